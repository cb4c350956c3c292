/*
 * Binder interface for a remote ad adapter; it extends IInterface, so every method declares
 * RemoteException. Most load methods take a wrapped object as ContextWrapper2, a zzm request, one
 * or two strings and a callback, and three of them also take a zzs size. Other methods show,
 * pause, resume, destroy, start and stop a loaded ad. The getters return extras bundles, native
 * mapper objects, ad choices and video controller data.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzeb;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.zzbfn;
import com.google.android.gms.internal.ads.zzbru;

import java.util.List;

public interface IRemoteAdLoader extends IInterface {
    void registerNativeAdsExtras(ContextWrapper2 wrapper, AdapterCallback adapterCallback, List list) throws RemoteException;

    boolean isReady() throws RemoteException;

    void pause() throws RemoteException;

    void resume(ContextWrapper2 wrapper) throws RemoteException;

    void loadInterstitialAd(ContextWrapper2 wrapper, zzm adRequest, String str, AdListenerCallback callback) throws RemoteException;

    void loadAdWithListener(ContextWrapper2 wrapper, zzs adSize, zzm adRequest, String str, String str2, AdListenerCallback callback) throws RemoteException;

    /**
     * Takes only the request and a string, with no wrapper or callback. loadRewardedAd has the
     * same shape plus a second string.
     */
    void loadAppOpenAd(zzm adRequest, String str) throws RemoteException;

    void registerNativeAdMapper(ContextWrapper2 wrapper, ResultCallback8 resultCallback, List list) throws RemoteException;

    void initialize(ContextWrapper2 wrapper) throws RemoteException;

    IProxyService getNativeAdMapper() throws RemoteException;

    zzeb getAdSize() throws RemoteException;

    void loadInterscrollerAd(ContextWrapper2 wrapper, zzs adSize, zzm adRequest, String str, AdListenerCallback callback) throws RemoteException;

    Bundle getMediationExtras() throws RemoteException;

    void showInterstitialAd(ContextWrapper2 wrapper) throws RemoteException;

    Bundle getAdMetadata() throws RemoteException;

    void onStart() throws RemoteException;

    void loadRewardedInterstitialAd(ContextWrapper2 wrapper, zzm adRequest, String str, String str2, AdListenerCallback callback) throws RemoteException;

    AdChoicesInfo getAdChoices() throws RemoteException;

    zzbru getNativeAdapter() throws RemoteException;

    void setImmersiveMode(boolean z) throws RemoteException;

    Result4 getVideoController() throws RemoteException;

    /**
     * Has the same parameter list as loadAdWithListener, so the method called, not its arguments,
     * tells the two apart.
     */
    void loadBannerAd(ContextWrapper2 wrapper, zzs adSize, zzm adRequest, String str, String str2, AdListenerCallback callback) throws RemoteException;

    void onStop() throws RemoteException;

    void loadSecondaryAd(ContextWrapper2 wrapper, zzm adRequest, String str, AdListenerCallback callback) throws RemoteException;

    void destroyNative() throws RemoteException;

    void loadRewardedAd(zzm adRequest, String str, String str2) throws RemoteException;

    Session getAdListener() throws RemoteException;

    void loadNativeAdWithOptions(ContextWrapper2 wrapper, zzm adRequest, String str, AdapterCallback adapterCallback, String str2) throws RemoteException;

    void destroy() throws RemoteException;

    /**
     * The widest load. Beyond the usual arguments it takes zzbfn options and a list.
     * loadNativeAdWithOptions instead takes an AdapterCallback and no listener callback.
     */
    void loadNativeAdMapper(ContextWrapper2 wrapper, zzm adRequest, String str, String str2, AdListenerCallback callback, zzbfn options, List list) throws RemoteException;

    zzbru getAdChoicesContent() throws RemoteException;

    ContextWrapper2 getNativeAdView() throws RemoteException;

    boolean isLoading() throws RemoteException;

    void showVideo(ContextWrapper2 wrapper) throws RemoteException;

    void loadNativeAd(ContextWrapper2 wrapper, zzm adRequest, String str, AdListenerCallback callback) throws RemoteException;

    void showAd(ContextWrapper2 wrapper, zzm adRequest, String str, AdListenerCallback callback) throws RemoteException;

    Bundle getExtras() throws RemoteException;

    VideoControllerInfo getVideoControllerInfo() throws RemoteException;
}
