/*
 * Forwards an ad event's bounds to the WebView2's client as a position change, passing the
 * rectangle's left and top with false.
 */
package ir.tapsell.plus;

import android.graphics.Rect;

public final class ViewportChangeListener implements AdEventListener {
    public final WebView2 adManager;

    public ViewportChangeListener(WebView2 adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdEvent(AdEvent2 adEvent) {
        AdWebViewClient client = adManager.getClient();
        Rect rect = adEvent.bounds;
        client.onPositionChanged(rect.left, rect.top, false);
    }
}
