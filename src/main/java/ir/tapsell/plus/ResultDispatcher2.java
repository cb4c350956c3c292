/*
 * Runnable that passes the initializer's adapter status list to a result listener. A
 * RemoteException from either call is logged with zzm.zzh and not rethrown, so the task finishes
 * normally.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzm;

public final class ResultDispatcher2 implements Runnable {
    public final MobileAdsInitializer callback;
    public final AdResultListener result;

    public ResultDispatcher2(MobileAdsInitializer callback, AdResultListener result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {

        MobileAdsInitializer callback = this.callback;
        AdResultListener result = this.result;
        try {
            // The status list is fetched inside the same try, so a failure there also skips the
            // listener call.
            result.onResult(callback.getAdapterStatusesList());
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }
    }
}
