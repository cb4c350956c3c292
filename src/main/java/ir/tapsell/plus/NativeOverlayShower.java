/*
 * On each event, logs a message, makes the web view visible and marks the controller's overlay
 * state as shown.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.Map;

/**
 * Listener for the native ads overlay.
 */
public final class NativeOverlayShower implements NativeOverlayListener {
    public final OverlayController overlayHolder;

    public NativeOverlayShower(OverlayController overlayController) {
        this.overlayHolder = overlayController;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        OverlayController overlayController = this.overlayHolder;
        // The event object must be a WebView2 or the cast throws.
        WebView2 webView = (WebView2) obj;
        zzm.zzi("Showing native ads overlay.");
        // 0 is View.VISIBLE; the view is shown before the state flag is set.
        webView.getView().setVisibility(0);
        overlayController.state.shown = true;
    }
}
