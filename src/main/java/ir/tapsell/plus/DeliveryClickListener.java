/*
 * Click listener whose position field picks which static GoldDeliveriesFragment handler runs: 0
 * calls onRetryClicked, and any other value calls onCreateDeliveryClicked, each given the fragment
 * and the clicked view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.ui.GoldDeliveriesFragment;

public final class DeliveryClickListener implements View.OnClickListener {
    /**
     * Acts as a selector rather than a list position; only 0 is handled apart.
     */
    public final int position;
    public final GoldDeliveriesFragment fragment;

    public DeliveryClickListener(GoldDeliveriesFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                GoldDeliveriesFragment.onRetryClicked(this.fragment, view);
                break;
            default:
                GoldDeliveriesFragment.onCreateDeliveryClicked(this.fragment, view);
                break;
        }
    }
}
