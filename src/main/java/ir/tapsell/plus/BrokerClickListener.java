/*
 * Routes a click to one of two static handlers on MainBrokerActivity, chosen by the mode fixed at
 * construction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.broker.MainBrokerActivity;

public final class BrokerClickListener implements View.OnClickListener {
    public final MainBrokerActivity activity;
    public final int mode;

    public BrokerClickListener(MainBrokerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls retryOnNoConnectionClick; any other value, not just 1, calls
        // exitOnNoConnectionClick.
        switch (this.mode) {
            case 0:
                MainBrokerActivity.retryOnNoConnectionClick(this.activity, view);
                break;
            default:
                MainBrokerActivity.exitOnNoConnectionClick(this.activity, view);
                break;
        }
    }
}
