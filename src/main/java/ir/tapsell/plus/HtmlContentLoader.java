/*
 * Loads a fixed HTML string into a freshly created web view and hands back a future for that view.
 * loadHtmlContent ignores its argument. It builds the view from the stored AdWebViewConfig with an
 * empty StateResult and the string native-omid, and wraps the view in a ValueHolder3 that the
 * view's load listener also receives. It then loads the markup either base64-encoded or as UTF-8
 * text, depending on a flag.
 */
package ir.tapsell.plus;

import android.util.Base64;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.zzv;
import com.google.common.util.concurrent.ListenableFuture;

public final class HtmlContentLoader implements ContentLoader {
    public final AdWebViewConfig adConfig;
    public final String html;

    public HtmlContentLoader(AdWebViewConfig adWebViewConfig, String str) {
        this.adConfig = adWebViewConfig;
        this.html = str;
    }

    @Override
    public final ListenableFuture loadHtmlContent(Object obj) throws AdLoadException {
        AdWebViewConfig adWebViewConfig = this.adConfig;
        String str = this.html;
        zzv.zzA();
        StateResult empty = StateResult.empty();
        ListenerC listener = adWebViewConfig.requestListener;
        WebView createWebView = WebViewFactory3.createWebView(adWebViewConfig.context, empty, "native-omid", false, false, adWebViewConfig.webViewSignals, null, adWebViewConfig.versionInfo, null, null, adWebViewConfig.dependencyProvider, adWebViewConfig.eventTracker, null, null, adWebViewConfig.eventLogger, listener);
        ValueHolder3 ValueHolder3 = new ValueHolder3(createWebView);
        // The listener is attached before loadData so the holder is in place for the load events
        // that follow.
        createWebView.getViewClient().setLoadListener(new WebViewLoadListener(ValueHolder3));
        // flag decides whether the markup is passed base64-encoded
        if (((Boolean) zzbe.zzc().a(AdFlags.loadHtmlAsBase64)).booleanValue()) {
            createWebView.loadData(Base64.encodeToString(str.getBytes(), 1), "text/html", "base64");
        } else {
            createWebView.loadData(str, "text/html", "UTF-8");
        }
        return ValueHolder3;
    }
}
