/*
 * One OnClickListener class serving several views: the actionId fixed at construction picks which
 * static ResSupFragment handler receives the fragment and the clicked view. Ids 0, 1 and 2 go to
 * the first, second and third actions; any other id, negative ones included, goes to
 * onDefaultAction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.ressup.ResSupFragment;

public final class ResSupClickListener implements View.OnClickListener {
    public final int actionId;
    public final ResSupFragment fragment;

    public ResSupClickListener(ResSupFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ResSupFragment.onFirstAction(this.fragment, view);
                return;
            case 1:
                ResSupFragment.onSecondAction(this.fragment, view);
                return;
            case 2:
                ResSupFragment.onThirdAction(this.fragment, view);
                return;
            default:
                ResSupFragment.onDefaultAction(this.fragment, view);
                return;
        }
    }
}
