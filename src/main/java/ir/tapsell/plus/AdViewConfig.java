/*
 * Exposes an ad view's minimum height and width and whether it is fullscreen or interstitial.
 */
package ir.tapsell.plus;

public interface AdViewConfig extends ConfigSource2 {
    int getMinHeight();

    int getMinWidth();

    boolean isFullscreen();

    boolean isInterstitial();
}
