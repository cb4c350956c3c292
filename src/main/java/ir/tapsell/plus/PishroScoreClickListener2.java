/*
 * Routes a click to one of two static PishroScoreFragment handlers, passing the fragment and the
 * clicked view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.pishro.PishroScoreFragment;

public final class PishroScoreClickListener2 implements View.OnClickListener {
    public final int action;
    public final PishroScoreFragment fragment;

    public PishroScoreClickListener2(PishroScoreFragment pishroScoreFragment, int i) {
        this.action = i;
        this.fragment = pishroScoreFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 means retry; every other value, such as 1, goes to onHistoryClick.
        switch (this.action) {
            case 0:
                PishroScoreFragment.onRetryClick(this.fragment, view);
                return;
            default:
                PishroScoreFragment.onHistoryClick(this.fragment, view);
                return;
        }
    }
}
