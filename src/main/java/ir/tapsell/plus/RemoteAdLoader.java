/*
 * Contract for an ad loader: loadAd takes load parameters, an ad unit id and two callbacks and
 * returns a boolean, and may throw RemoteException, while isReady reports whether the loader is
 * ready.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;

public interface RemoteAdLoader {
    boolean loadAd(zzm loadParams, String adUnitId, Options2 callback, LoadCallback downloadHandler) throws RemoteException;
    boolean isReady();
}
