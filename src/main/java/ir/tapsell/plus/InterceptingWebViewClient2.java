package ir.tapsell.plus;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class InterceptingWebViewClient2 extends XhrInterceptingWebViewClient {
    public static final int DEFAULT_FLAGS = 0;

    // Script that reroutes every XMLHttpRequest outside the base URL through it
    @Override
    public final String buildInterceptScript() {
        // The original open is kept and still called. A URL u that does not start with baseUrl
        // becomes baseUrl + "?redirect=" + encodeURI(u) + "&mediation=StartIO".
        return BundleHelper.concat("(function (open) {XMLHttpRequest.prototype.open = function () {console.log(\"intercepted xml http request\",Array.prototype.slice.call(arguments));const baseUrl = \"", ProxyConfig.baseUrl, "\";const url = arguments[1];if (!url.startsWith(baseUrl)) {const newUrl =baseUrl + \"?redirect=\" +encodeURI(url) + \"&mediation=StartIO\";arguments[1] = newUrl;}return open.apply(this, arguments);};})(XMLHttpRequest.prototype.open);");
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
        // Runs on every resource load, so open can be wrapped several times. Each wrapper calls
        // the one it replaced.
        webView.evaluateJavascript(buildInterceptScript(), new ScriptResultCallback(4));
    }

    /**
     * Both overloads only delegate. Marking them final stops subclasses from changing
     * interception.
     */
    @RequiresApi(api = 21)
    @Nullable
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Nullable
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        return super.shouldInterceptRequest(webView, str);
    }
}
