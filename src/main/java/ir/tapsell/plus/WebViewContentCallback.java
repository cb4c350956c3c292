/*
 * Receives the JSON string produced from a WebView page and feeds its text into the task's
 * PageContent. The content is marked processed first. The text field is then added with the view's
 * position and size, prefixed by the page title unless the extractor skips titles or the title is
 * empty. Once the content reports ready, it goes onto the extractor's queue.
 */
package ir.tapsell.plus;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzv;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewContentCallback implements ValueCallback {
    public final WebViewContentTask task;

    public WebViewContentCallback(WebViewContentTask task) {
        this.task = task;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        WebViewContentTask task = this.task;
        PageTextExtractor pageTextExtractor = task.extractor;
        String str = (String) obj;
        pageTextExtractor.getClass();
        PageContent content = task.content;
        content.markProcessed();
        try {
            // An empty or null result adds no text but still counts as processed, so it can still
            // complete the content.
            if (!TextUtils.isEmpty(str)) {
                String optString = new JSONObject(str).optString("text");
                WebView webView = task.webView;
                boolean z = task.enabled;
                if (pageTextExtractor.skipTitle || TextUtils.isEmpty(webView.getTitle())) {
                    content.addText(optString, z, webView.getX(), webView.getY(), webView.getWidth(), webView.getHeight());
                } else {
                    content.addText(webView.getTitle() + "\n" + optString, z, webView.getX(), webView.getY(), webView.getWidth(), webView.getHeight());
                }
            }
            if (content.isReady()) {
                pageTextExtractor.contentQueue.submit(content);
            }
        } catch (JSONException unused) {
            zzm.zze("Json string may be malformed.");
        } catch (Throwable th) {
            zzm.zzf("Failed to get webview content.", th);
            zzv.zzp().r(th, "ContentFetchTask.processWebViewContent");
        }
    }
}
