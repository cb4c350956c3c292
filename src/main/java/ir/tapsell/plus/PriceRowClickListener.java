package ir.tapsell.plus;

import android.view.View;

/** Clicks on the settings icon or title of the price row (kind 16): the listener gets null. */
public final class PriceRowClickListener implements View.OnClickListener {
    public final LegendClickListener listener;
    public final int kind;

    public PriceRowClickListener(LegendClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(null);
    }
}
