/*
 * Defines the full contract of an ad-hosting web view. It merges many listener and provider
 * interfaces and adds methods for ad state, overlays, measurement sessions, JavaScript and event
 * handlers, and native ad holders. Several methods match the signatures of android.webkit.WebView
 * and View, such as loadUrl, goBack, measure, getWidth and setWebViewClient. A WebView subclass
 * that implements this interface inherits those methods from its superclass.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzn;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@WebViewMarker
public interface WebView2 extends com.google.android.gms.ads.internal.client.zza, LifecycleListener2, SourceProvider,
        AdViewEvents, AdStateListener, AdLifecycleCallbacks, AdLoadCallbacks, AdEventListener,
        OverlayCallbacks, zzn, MetadataProvider, AdInteractionListener, AdMetricsReporter,
        AdSizeProvider {
    void setAdFlags(int adFlags);

    boolean isAdReady();

    void setOverlayShown(boolean shown);

    void setAdConfiguration(AdConfiguration configuration, AdResponseInfo responseInfo);

    void setTransparentBackground(boolean transparent);

    void setOverlayInfo(zzm overlayInfo);

    boolean isTransparent();

    void setRefreshEnabled(boolean enabled);

    void setMeasurementSession(MeasurementSession session);

    boolean isLoaded();

    ListenableFuture getReadyFuture();

    void reloadAd();

    void setMeasurementSessionInfo(MeasurementSessionInfo sessionInfo);

    void setOverlay(zzm overlay);

    List getRawSources();

    void setClickable(boolean clickable);

    /**
     * Returns whether the load was attempted. The flag and duration control how the change is
     * presented.
     */
    boolean tryLoadAd(boolean withAnimation, int duration);

    boolean isOverlayShown();

    boolean isFinished();

    /**
     * Handler removal by filter is separate from removeJsHandler, which needs the exact name and
     * handler instance.
     */
    void removeHandlersMatching(String name, HandlerFilter filter);

    void setAdSize(WebViewAdSize adSize);

    void setInterstitialMode(boolean interstitial);

    boolean canGoBack();

    /**
     * Redeclared here with the same signature as in a superinterface.
     */
    @Override
    void registerEventHandler(String name, AdEventHandler handler);

    void destroy();

    @Override
    AdMetrics getAdMetrics();

    boolean isDestroyed();

    @Override
    AdConfiguration getAdConfiguration();

    @Override
    Context getContext();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * Same contract as View.getLocationOnScreen: the caller passes an int array of at least two
     * elements, which receives the x and then the y screen coordinate.
     */
    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    void goBack();

    @Override
    AdResponseInfo getAdResponseInfo();

    void setUserInteracted(boolean userInteracted);

    @Override
    View getView();

    boolean isAttachedToWindow();

    WebView getWebView();

    void setAppContext(Context context);

    AdChoicesInfo getAdChoicesInfo();

    MeasurementSessionInfo getMeasurementSessionInfo();

    void loadData(String data, String mimeType, String encoding);

    /**
     * Argument order follows WebView.loadDataWithBaseURL: base URL, data, MIME type, encoding,
     * then history URL.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    MeasurementSession getMeasurementSession();

    /**
     * Both arguments are View.MeasureSpec-encoded values, as in View.measure. The getMeasuredWidth
     * and getMeasuredHeight results reflect the last measure pass.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void notifyAdShown();

    String getRequestId();

    /**
     * Same names as WebView.onPause and onResume, so a WebView subclass satisfies both through
     * inheritance.
     */
    void onPause();

    void onResume();

    void reportAdLoaded();

    void reportAdClicked();

    void setVisibilityState(int state);

    void addJsHandler(String name, JsHandler jsHandler);

    @Override
    void setWebViewState(WebViewState state);

    void removeJsHandler(String name, JsHandler jsHandler);

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener clickListener);

    void setOnTouchListener(View.OnTouchListener touchListener);

    void setWebChromeClient(WebChromeClient chromeClient);

    void setWebViewClient(WebViewClient viewClient);

    AdPlacement getAdPlacement();

    void stopLoading();

    void setAdChoicesInfo(AdChoicesInfo adChoicesInfo);

    void setNativeAdListener(NativeAdListener listener);

    void setNativeAdHolder(NativeAdHolder holder);

    void loadDataWithEncoding(String data, String mime, String encoding);

    void setVisible(boolean visible);

    Context getAppContext();

    WebViewClient getWebViewClient();

    NativeAdHolder getNativeAdHolder();

    zzm getOverlay();

    zzm getOverlayInfo();

    AdWebViewClient getAdWebViewClient();

    @Override
    WebViewAdSize getAdSize();

    void reportAdPlayed();

    void reportAdDismissed();

    void onAdPlayed();

    @Override
    Activity getActivity();

    @Override
    com.google.android.gms.ads.internal.zza getAdController();

    @Override
    AdStatistics getAdStatistics();

    @Override
    VersionInfoParcel getVersionInfo();

    @Override
    WebViewState getWebViewState();
}
