/*
 * Routes clicks to one of three static handlers on GoldAuthenticationFragment, chosen by caseIndex
 * when the listener is built.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.ui.GoldAuthenticationFragment;

public final class GoldAuthenticationClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final GoldAuthenticationFragment fragment;

    public GoldAuthenticationClickListener(GoldAuthenticationFragment goldAuthenticationFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = goldAuthenticationFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment and the clicked view go to the handler; 0 picks the birth-date handler, 1
        // the save handler, and any other index the clear handler.
        switch (this.caseIndex) {
            case 0:
                GoldAuthenticationFragment.onBirthDateClick(this.fragment, view);
                return;
            case 1:
                GoldAuthenticationFragment.onSaveClick(this.fragment, view);
                return;
            default:
                GoldAuthenticationFragment.onClearClick(this.fragment, view);
                return;
        }
    }
}
