/*
 * Sends WebView resource requests on API 21+ through the base client's interceptRequest, passing
 * the URL string together with the request's headers.
 */
package ir.tapsell.plus;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * Overrides shouldInterceptRequest(WebView, WebResourceRequest), which is only available on
 * API 21+, so that {@link WebResourceRequest#getRequestHeaders()} can be passed along.
 */
@TargetApi(21)
public final class InterceptingWebViewClient extends BaseAdWebViewClient {

  public InterceptingWebViewClient(WebView2 IApp, Bridge adWebViewClient,
                                   boolean customCloseOn, @Nullable Settings3 settings) {
    super(IApp, adWebViewClient, customCloseOn, settings);
  }

  @Nullable
  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
    // A missing request or URL returns null, which leaves the WebView to load the resource
    // normally.
    if (request == null || request.getUrl() == null) {
      return null;
    }

    // Headers come only from this request type, which is why this override needs API 21.
    return interceptRequest(
        webView,
        request.getUrl().toString(),
        request.getRequestHeaders());
  }

  public InterceptingWebViewClient(WebView2 IApp, Bridge adWebViewClient,
                                   boolean customCloseOn, Settings3 settings, int variant) {
    super(IApp, adWebViewClient, customCloseOn, settings);
  }
}
