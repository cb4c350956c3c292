/*
 * Declares the remote calls of an ad adapter service: loading banner, interstitial, native and
 * rewarded ads from a list with a callback, generating and requesting signals, setting adapter
 * options, and showing and destroying an ad. Because it extends IInterface, every method declares
 * RemoteException, so callers must be ready for a failed cross-process call.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzbzl;

import java.util.List;

public interface AdRequestService extends IInterface {
    void destroyAd(ContextWrapper2 context) throws RemoteException;

    ContextWrapper2 generateSignals(ContextWrapper2 context, ContextWrapper2 context2, String str, ContextWrapper2 context3) throws RemoteException;

    /**
     * The four load methods share one shape: a list, a context wrapper and an UpdateUrlsCallback.
     */
    void loadBannerAds(List list, ContextWrapper2 context, UpdateUrlsCallback updateUrlsCallback) throws RemoteException;

    void loadInterstitialAds(List list, ContextWrapper2 context, UpdateUrlsCallback updateUrlsCallback) throws RemoteException;

    void loadNativeAds(List list, ContextWrapper2 context, UpdateUrlsCallback updateUrlsCallback) throws RemoteException;

    void loadRewardedAds(List list, ContextWrapper2 context, UpdateUrlsCallback updateUrlsCallback) throws RemoteException;

    void requestQuerySignals(ContextWrapper2 context, zzbzl parcel, SignalCallback signalCallback) throws RemoteException;

    void setAdapterOptions(zzbue options) throws RemoteException;


    void showAd(ContextWrapper2 context) throws RemoteException;
}
