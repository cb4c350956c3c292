/*
 * Wraps a RemoteAdLoader for one ad unit ID and keeps the latest loaded ad info. loadAd clears the
 * stored response before asking the adapter to load and passes a ReleaseCallback tied to this
 * object. Both ID getters read that response under the same lock and return null while none is
 * stored.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.util.client.zzm;

public final class RemoteAdLoader2 {
    public final RemoteAdLoader adapter;
    public final String adUnitId;
    public LoadedAdInfo response;

    public RemoteAdLoader2(RemoteAdLoader remoteAdLoader, String str) {
        this.adapter = remoteAdLoader;
        this.adUnitId = str;
    }

    @Nullable
    public final synchronized String getResponseId() {
        String str;
        try {
            // Keeps the RemoteException handler valid at compile time.
            if (false) {
                throw (RemoteException) null;
            }
            LoadedAdInfo info = this.response;
            str = info != null ? info.id : null;
        } catch (RemoteException e) {
            zzm.zzl("#007 Could not call remote method.", e);
            return null;
        }
        return str;
    }

    @Nullable
    public final synchronized String getResponseToken() {
        String str;
        try {
            // Keeps the RemoteException handler valid at compile time.
            if (false) {
                throw (RemoteException) null;
            }
            LoadedAdInfo info = this.response;
            str = info != null ? info.id : null;
        } catch (RemoteException e) {
            zzm.zzl("#007 Could not call remote method.", e);
            return null;
        }
        return str;
    }

    public final synchronized void loadAd(com.google.android.gms.ads.internal.client.zzm zzmVar, int i) throws RemoteException {
        // Clearing first makes the getters return null while this load is pending instead of
        // reporting the previous ad.
        this.response = null;
        this.adapter.loadAd(zzmVar, this.adUnitId, new LoadOptions(i), new ReleaseCallback(this, 5));
    }

    public final synchronized boolean isAdLoaded() throws RemoteException {
        // Readiness comes from the adapter, not from whether a response is stored.
        return this.adapter.isReady();
    }
}
