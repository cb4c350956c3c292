/*
 * Builds configured ad web views on demand: the constructor stores the collaborators, and each
 * create call wraps an AdWebViewHolder in a WebViewImpl, then attaches a web view client from
 * zzv.zzr().zzc and a ChromeClient. Network traffic from the calling thread carries a stats tag
 * while the view is built, and the tag is cleared afterwards whether or not building succeeds.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.TrafficStats;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzn;
import com.google.android.gms.ads.internal.zzv;

public final class WebViewFactoryImpl implements WebViewFactory2 {
    public final StateResult adRequest;
    public final VersionInfoParcel versionInfo;
    public final Bridge clientFactory;
    public final zzn adsManager;
    public final com.google.android.gms.ads.internal.zza adsFacade;
    /**
     * Holds the constructor argument named settings, not settings3.
     */
    public final AdSettings bridge;
    public final AdConfig config;
    public final ListenerA listenerA;
    public final ListenerB listenerB;
    public final ListenerC listenerC;
    /**
     * Comes from connectionFlag and is used only for the web view client, while flagOne goes to
     * the holder.
     */
    public final boolean flagTwo;
    /**
     * Holds the constructor argument settings3.
     */
    public final Settings3 settings;
    public final Context context;
    public final String baseUrl;
    public final boolean flagOne;

    public WebViewFactoryImpl(
            Context context,
            StateResult adRequest,
            String baseUrl,
            boolean flagOne,
            boolean connectionFlag,
            AdSettings settings,
            AdConfig config,
            VersionInfoParcel versionInfo,
            AdOptions options,
            zzn adsManager,
            com.google.android.gms.ads.internal.zza adsFacade,
            Bridge clientFactory,
            ListenerA listenerA,
            ListenerB listenerB,
            ListenerC listenerC,
            Settings3 settings3) {
        this.context = context;
        this.adRequest = adRequest;
        this.baseUrl = baseUrl;
        this.flagOne = flagOne;
        this.flagTwo = connectionFlag;
        this.bridge = settings;
        this.config = config;
        this.versionInfo = versionInfo;
        this.adsManager = adsManager;
        this.adsFacade = adsFacade;
        this.clientFactory = clientFactory;
        this.listenerA = listenerA;
        this.listenerB = listenerB;
        this.listenerC = listenerC;
        this.settings = settings3;
    }

    @Override
    public final Object create() {
        WebView2 result = null;
        try {
            // Tags sockets opened on this thread with 264 for traffic accounting while the view is
            // built.
            TrafficStats.setThreadStatsTag(264);
            // Reading the static field initializes AdWebViewHolder before it is used.
            int marker = AdWebViewHolder.marker;
            WebView2 webView = new WebViewImpl(
                    new AdWebViewHolder(
                            new WebViewBuilder(this.context),
                            this.adRequest,
                            this.baseUrl,
                            this.flagOne,
                            this.bridge,
                            this.config,
                            this.versionInfo,
                            this.adsManager,
                            this.adsFacade,
                            this.clientFactory,
                            this.listenerA,
                            this.listenerB,
                            this.listenerC));
            // The client is attached only after construction because zzc takes the finished web
            // view as its first argument.
            webView.setWebViewClient(zzv.zzr().zzc(webView, this.clientFactory, this.flagTwo, this.settings));
            webView.setWebChromeClient(new ChromeClient(webView));
            result = webView;
        } finally {
            // Cleared in finally so the tag never outlives this call on the thread; if building
            // throws, the exception propagates and nothing is returned.
            TrafficStats.clearThreadStatsTag();
        }
        return result;
    }
}
