/*
 * Turns a web view page-load result into a ResultSink outcome. Success calls onSuccess with null,
 * and failure calls onFailure with an exception carrying the error code, description and failing
 * URL.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbe;

public final class WebViewLoadCallback implements PageLoadListener {
    public final Bundle extras;
    public final ResultSink listener;

    public WebViewLoadCallback(Bundle extras, ResultSink listener) {
        this.extras = extras;
        this.listener = listener;
    }

    @Override
    public final void onPageLoaded(boolean succeeded, int i, String description, String failingUrl) {
        ResultSink listener = this.listener;
        if (succeeded) {
            // The load-end event code is added to extras only when this flag reads true, and that
            // happens before the sink hears of success.
            if (((Boolean) zzbe.zzc().getValue(AdFlags.webViewLoadFlag)).booleanValue()) {
                BundleHelper.addEvent(extras, ResponseEvent.RENDERING_WEBVIEW_LOAD_HTML_END.getCode());
            }
            listener.onSuccess(null);
        } else {
            listener.onFailure(new Exception("Ad Web View failed to load. Error code: " + i + ", Description: " + description + ", Failing URL: " + failingUrl));
        }
    }
}
