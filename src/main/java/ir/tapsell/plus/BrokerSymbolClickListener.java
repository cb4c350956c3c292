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
                BrokerSymbolFragment.showAvgVolumeTooltip$lambda$18(this.fragment, view);
                return;
            case 1:
                BrokerSymbolFragment.onCreateView$lambda$6(this.fragment, view);
                return;
            case 2:
                BrokerSymbolFragment.onViewCreated$lambda$12(this.fragment, view);
                return;
            default:
                BrokerSymbolFragment.onViewCreated$lambda$13(this.fragment, view);
                return;
        }
    }
}
