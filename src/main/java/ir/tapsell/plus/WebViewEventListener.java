/*
 * Runs each H5 ads event string as JavaScript in the held WebView and discards the result, since
 * no callback is passed.
 */
package ir.tapsell.plus;

import android.webkit.WebView;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;

public final class WebViewEventListener implements OnH5AdsEventListener {

  public final WebView webView;

  public WebViewEventListener(WebView webview) {
    this.webView = webview;
  }

  @Override
  public final void onH5AdsEvent(String gmsgStr) {
    int mode = H5AdsBridge.mode;
    webView.evaluateJavascript(gmsgStr, null);
  }
}
