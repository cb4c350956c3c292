/*
 * Forwards a click to one of two static methods on TapsellPrerollAd, chosen by the mode fixed at
 * construction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.tapsell.sdk.preroll.TapsellPrerollAd;

public final class PrerollClickListener implements View.OnClickListener {
    public final int mode;
    public final TapsellPrerollAd preroll;

    public PrerollClickListener(TapsellPrerollAd preroll, int mode) {
        this.mode = mode;
        this.preroll = preroll;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls b; any other value calls d.
        switch (this.mode) {
            case 0:
                TapsellPrerollAd.b(this.preroll, view);
                break;
            default:
                TapsellPrerollAd.d(this.preroll, view);
                break;
        }
    }

}
