/*
 * A click listener that forwards each click to one of two static handlers on a
 * GoldHistoryOrdersFragment, chosen by the type fixed at construction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.ui.GoldHistoryOrdersFragment;

public final class GoldHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final GoldHistoryOrdersFragment fragment;

    public GoldHistoryClickListener(GoldHistoryOrdersFragment goldHistoryOrdersFragment, int i) {
        this.type = i;
        this.fragment = goldHistoryOrdersFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls onPrimaryClick; any other value, negatives included, calls
        // onSecondaryClick.
        switch (this.type) {
            case 0:
                GoldHistoryOrdersFragment.onPrimaryClick(this.fragment, view);
                break;
            default:
                GoldHistoryOrdersFragment.onSecondaryClick(this.fragment, view);
                break;
        }
    }
}
