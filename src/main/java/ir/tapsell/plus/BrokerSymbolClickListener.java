/*
 * Lets one listener class serve several views of a BrokerSymbolFragment. The index fixed at
 * construction picks which static fragment handler receives the click, and the clicked view is
 * passed along with the fragment.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.broker.ui.BrokerSymbolFragment;

public final class BrokerSymbolClickListener implements View.OnClickListener {
    // Selects which of the fragment's click handlers this listener runs.
    public final int index;
    public final BrokerSymbolFragment fragment;

    public BrokerSymbolClickListener(BrokerSymbolFragment brokerSymbolFragment, int index) {
        this.index = index;
        this.fragment = brokerSymbolFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BrokerSymbolFragment.showAvgVolumeTooltip(this.fragment, view);
                return;
            case 1:
                BrokerSymbolFragment.onRetryClick(this.fragment, view);
                return;
            case 2:
                BrokerSymbolFragment.onBuyClick(this.fragment, view);
                return;
            // Any index other than 0, 1 or 2, including negative values, runs the sell handler.
            default:
                BrokerSymbolFragment.onSellClick(this.fragment, view);
                return;
        }
    }
}
