/*
 * A task that parses a stored URL string into a Uri and hands it to the AdWebViewClient of the
 * holder's web view. If there is no client, it logs a message instead.
 */
package ir.tapsell.plus;

import android.net.Uri;

import com.google.android.gms.ads.internal.util.client.zzm;

public final class GmsgDispatchTask implements Runnable {
    public final String url;
    public final WebViewHolder holder;

    public GmsgDispatchTask(WebViewHolder webViewHolder, String url) {
        this.holder = webViewHolder;
        this.url = url;
    }

    @Override
    public final void run() {
        WebViewHolder webViewHolder = this.holder;
        String url = this.url;
        // Throws NullPointerException at once if the holder is null, before any parsing.
        webViewHolder.getClass();
        Uri parse = Uri.parse(url);
        // Assumes the container's web view is an AdWebViewHolder; any other type causes a
        // ClassCastException.
        AdWebViewClient adWebViewClient = ((AdWebViewHolder) webViewHolder.container.webView).webViewClient;
        if (adWebViewClient == null) {
            zzm.zzg("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
        } else {
            adWebViewClient.dispatchGmsg(parse);
        }
    }
}
