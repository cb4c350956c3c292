/*
 * Media player completion listener bound to a preroll ad. The mode value chosen at construction
 * decides which static TapsellPrerollAd entry point receives the ad and the finished player.
 */
package ir.tapsell.plus;

import android.media.MediaPlayer;

import ir.tapsell.sdk.preroll.TapsellPrerollAd;

public final class PrerollCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TapsellPrerollAd ad;
    public final int mode;

    public PrerollCompletionListener(TapsellPrerollAd tapsellPrerollAd, int i) {
        this.mode = i;
        this.ad = tapsellPrerollAd;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Mode 0 goes to TapsellPrerollAd.c; any other value, not just 1, goes to
        // TapsellPrerollAd.a.
        switch (this.mode) {
            case 0:
                TapsellPrerollAd.c(this.ad, mediaPlayer);
                return;
            default:
                TapsellPrerollAd.a(this.ad, mediaPlayer);
                return;
        }
    }
}
