/*
 * Handles a script message by loading the message's overlayHtml into the web view, after attaching
 * a listener that reports back to the overlay controller.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

import java.util.Map;

public final class OverlayHtmlHandler implements JsHandler
{
    public final OverlayController webViewBridge;
    
    public OverlayHtmlHandler(final OverlayController webViewBridge) {
        this.webViewBridge = webViewBridge;
    }
    
    @Override
    public final void handle(final Object o, final Map map) {
        final WebView2 webView2 = (WebView2)o;
        // The listener is attached before any load starts, so it is already in place when the load
        // completes.
        webView2.getClient().setLoadListener(new HtmlLoadedNotifier(this.webViewBridge, map));
        final String s = (String)map.get("overlayHtml");
        final String s2 = (String)map.get("baseUrl");
        // A null or empty baseUrl loads the HTML with no base. Otherwise relative references in
        // the HTML resolve against baseUrl.
        if (TextUtils.isEmpty(s2)) {
            webView2.loadData(s, "text/html", "UTF-8");
            return;
        }
        webView2.loadDataWithBaseURL(s2, s, "text/html", "UTF-8", null);
    }
}
