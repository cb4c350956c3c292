/*
 * Click listener that forwards each click to one of two static handlers on
 * GoldHistoryTransactionsFragment, chosen by the type given at construction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.ui.GoldHistoryTransactionsFragment;

public final class FragmentClickListener2 implements View.OnClickListener {

    public final int type;

    public final GoldHistoryTransactionsFragment fragment;

    public FragmentClickListener2(GoldHistoryTransactionsFragment goldHistoryTransactionsFragment, int i) {
        this.type = i;
        this.fragment = goldHistoryTransactionsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the profile; every other value, not only 1, runs the retry handler.
        switch (this.type) {
            case 0:
                GoldHistoryTransactionsFragment.openProfile(this.fragment, view);
                return;
            default:
                GoldHistoryTransactionsFragment.onRetryClick(this.fragment, view);
                return;
        }
    }
}
