package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.broker.ui.BrokerTodayOrdersFragment;

public final class TodayOrdersClickListener implements View.OnClickListener {
    public final int actionId;
    public final BrokerTodayOrdersFragment fragment;

    public TodayOrdersClickListener(BrokerTodayOrdersFragment brokerTodayOrdersFragment, int i) {
        this.actionId = i;
        this.fragment = brokerTodayOrdersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any nonzero id, unknown ones included, reaches onRetryClick.
        switch (this.actionId) {
            case 0:
                BrokerTodayOrdersFragment.onHistoryClick(this.fragment, view);
                return;
            default:
                BrokerTodayOrdersFragment.onRetryClick(this.fragment, view);
                return;
        }
    }
}
