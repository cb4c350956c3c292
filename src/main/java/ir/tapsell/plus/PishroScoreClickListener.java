/*
 * Sends a click to one of three static handlers on PishroScoreNewFragment, chosen by the type
 * given at construction, so one listener class can serve several buttons.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.pishro.PishroScoreNewFragment;

public final class PishroScoreClickListener implements View.OnClickListener {
    public final int type;
    public final PishroScoreNewFragment fragment;

    public PishroScoreClickListener(PishroScoreNewFragment pishroScoreNewFragment, int type) {
        this.type = type;
        this.fragment = pishroScoreNewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PishroScoreNewFragment.onHelpClick(this.fragment, view);
                break;
            case 1:
                PishroScoreNewFragment.onRegisterClick(this.fragment, view);
                break;
            // Any type other than 0 or 1 goes to onSendClick, not just 2.
            default:
                PishroScoreNewFragment.onSendClick(this.fragment, view);
                break;
        }
    }
}
