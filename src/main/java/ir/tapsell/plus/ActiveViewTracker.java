/*
 * Connects an AdWebView to active-view tracking. trackView gives the holder's view to the shared
 * ActiveViewSource and registers state, update and click listeners on it, all to run on the given
 * executor. When a flag allows it, trackView also attaches the visibility tracker to the web view
 * client. Finally it registers handlers for the track and untrack unit messages on the holder.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.Executor;

public final class ActiveViewTracker {
    public final Executor executor;
    public final ActiveViewSource adWebView;
    public final ActiveViewClickListener clickListener;
    public final VisibilityTracker visibilityTracker;

    public ActiveViewTracker(Executor executor, ActiveViewClickListener clickListener, ActiveViewSource adWebView,
                             VisibilityTracker visibilityTracker) {
        this.executor = executor;
        this.adWebView = adWebView;
        this.clickListener = clickListener;
        this.visibilityTracker = visibilityTracker;
    }

    /**
     * A null holder is ignored. The click listener is shared and its webView field is overwritten
     * on each call, so after several holders are tracked it points at the most recently tracked
     * one.
     */
    public final void trackView(AdWebView adHolder) {
        if (adHolder == null) {
            return;
        }
        View view = adHolder.getView();
        this.adWebView.setTrackedView(view);

        WebViewStateListener stateListener = new WebViewStateListener(adHolder);
        this.adWebView.addListener(stateListener, this.executor);

        WebViewUpdateListener updateListener = new WebViewUpdateListener(adHolder);
        this.adWebView.addListener(updateListener, this.executor);

        this.adWebView.addListener(this.clickListener, this.executor);
        this.clickListener.webView = adHolder;
        AdWebViewClient adWebViewClient = adHolder.getWebViewClient();

        AdFlag trackingFlag = AdFlags.activeViewUnitTracking;
        // The visibility tracker is attached only when the activeViewUnitTracking flag is on and
        // the holder has a web view client.
        if ((Boolean) zzbe.zzc().a(trackingFlag) && adWebViewClient != null) {
            adWebViewClient.setVisibilityTracker(this.visibilityTracker);
            adWebViewClient.addVisibilityTracker(this.visibilityTracker, null, null);
        }
        adHolder.registerHandler("/trackActiveViewUnit", new TrackActiveViewHandler(this));
        adHolder.registerHandler("/untrackActiveViewUnit", new UntrackActiveViewHandler(this));
    }
}
