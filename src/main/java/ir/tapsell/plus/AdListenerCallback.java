/*
 * Declares the callback surface a remote ad listener exposes over Binder, with one method per ad
 * lifecycle event: load, show, pause, resume, reward, impression and the several failure paths.
 * The interface extends IInterface, so an implementation can sit on either side of a process
 * boundary. For that reason every method declares RemoteException, and callers must handle it even
 * when a call stays in-process.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbwv;

public interface AdListenerCallback extends IInterface {
    void onAdClicked(zzbwv item) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdCompleted() throws RemoteException;

    void onAdDismissed() throws RemoteException;

    void onAdError(String message) throws RemoteException;

    void onAdFailed(int code) throws RemoteException;

    void onAdImpression(zze error) throws RemoteException;

    void onAdLoaded(LoadedAdData data) throws RemoteException;

    void onAdMetadata(String key, String value) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdPaused() throws RemoteException;

    void onAdPrepared() throws RemoteException;

    void onAdReady() throws RemoteException;

    void onAdRequestFailed(zze error) throws RemoteException;

    void onAdResumed() throws RemoteException;

    void onAdReset() throws RemoteException;

    void onAdRewarded(RewardData reward, String value) throws RemoteException;

    void onAdShowFailed(int code, String message) throws RemoteException;

    void onAdShown() throws RemoteException;

    void onAdStarted() throws RemoteException;

    void onErrorCode(int code) throws RemoteException;
}
