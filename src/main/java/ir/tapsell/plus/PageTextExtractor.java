/*
 * A Runnable that asks a WebView for its page's visible body text through JavaScript. The result
 * goes to a WebViewContentCallback built around this object, which gets this object and so can
 * reach the listener, owner and enabled flag exposed as fields.
 */
package ir.tapsell.plus;

import android.webkit.WebView;

public final class PageTextExtractor implements Runnable {
    public final boolean enabled;
    public final PageTextListener listener;
    public final xm6 object;
    public final WebView webView;
    public final WebViewContentCallback valueCallback;

    public PageTextExtractor(xm6 owner, PageTextListener listener, WebView webView, boolean enabled) {
        this.listener = listener;
        this.webView = webView;
        this.enabled = enabled;
        this.object = owner;
        // One callback is created per extractor and reused on every run.
        this.valueCallback = new WebViewContentCallback(this);
    }

    @Override
    public final void run() {
        WebViewContentCallback valueCallback = this.valueCallback;
        WebView webView = this.webView;
        // When JavaScript is disabled nothing runs, and the callback is never invoked.
        if (webView.getSettings().getJavaScriptEnabled()) {
            try {
                // The script returns an object with a text field; evaluateJavascript delivers it
                // to the callback later as a JSON string.
                webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", valueCallback);
                return;
            } catch (Throwable th) {
                // If evaluateJavascript throws, the callback gets an empty string at once in place
                // of the page text.
                valueCallback.onReceiveValue("");
                return;
            }
        }
    }
}
