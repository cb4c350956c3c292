package ir.tapsell.plus;

/**
 * This class loads html data into the webview contained by the WebViewHolder object passed to it
 * in its constructor.
 */
public final class WebViewDataLoader implements Runnable {
    /**
     * Passed unchanged to loadData as text/html in UTF-8.
     */
    public final String html;
    public final WebViewHolder webView;

    public WebViewDataLoader(WebViewHolder webView, String html) {
        this.webView = webView;
        this.html = html;
    }

    /**
     * WebView methods must be called on the thread that created the view, so this Runnable is
     * meant to be posted there.
     */
    @Override
    public final void run() {
        webView.webView.loadData(html, "text/html", "UTF-8");
    }
}
