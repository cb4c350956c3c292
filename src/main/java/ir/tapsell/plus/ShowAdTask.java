/*
 * Runnable that prepares a web view for display, applies the holder's overlay settings, then may
 * pause the view.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzga;

public final class ShowAdTask implements Runnable {
    public final AdHolder holder;
    public final WebView2 webView;

    public ShowAdTask(AdHolder holder, WebView2 webView){
        this.holder = holder;
        this.webView = webView;
    }

    @Override
    public final void run() {
        AdHolder holder = this.holder;
        WebView2 webView = this.webView;
        webView.prepareForDisplay();
        OverlayHandler overlayHandler = webView.getOverlayHandler();
        zzga zzga = holder.config.overlaySettings;
        // The settings are applied only when both the config's overlaySettings and the view's
        // overlay handler are non-null.
        if (zzga != null && overlayHandler != null) {
            overlayHandler.applySettings(zzga);
        }
        FlagDefinition flagDefinition = AdFlags.pauseDetachedWebView;
        // When the value obtained for AdFlags.pauseDetachedWebView is true and the view is not
        // attached to a window, the view is paused and flagged as paused.
        if (((Boolean) zzbe.zzc().a(flagDefinition)) && !webView.isAttachedToWindow()) {
            webView.onPause();
            webView.setPaused(true);
        }
    }
}
