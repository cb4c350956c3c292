/*
 * Loads an app-open ad for one ad unit. load() asks the client factory for an ad manager and
 * applies the orientation unless it is 3. It then stamps the request with the start time, attaches
 * a listener that wraps the caller's callback, and finally sends the built request. If a
 * RemoteException occurs, it is logged and not rethrown.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzbc;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.client.zzei;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.client.zzy;
import com.google.android.gms.ads.internal.util.client.zzm;

public final class AppOpenAdLoader {
    public final Context context;
    public final String adUnitId;
    public final zzei request;
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final int orientation;
    public final zzr requestFactory;


    /**
     * Stays null until load() runs, and load() replaces it on every call.
     */
    public zzby adManager;

    public AppOpenAdLoader(Context context, String adUnitId, zzei request, @AppOpenAd.AppOpenAdOrientation int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
        this.requestFactory = zzr.zza;
    }

    public final void load() {
        final String adUnitId = this.adUnitId;
        final zzei request = this.request;
        final int orientation = this.orientation;
        final Context context = this.context;
        try {
            long startTime;
            // The time is captured before the manager is created so that the request records when
            // loading began.
            startTime = System.currentTimeMillis();
            final zzs adConfig = zzs.zzb();
            adManager = zzbc.zza().zze(context, adConfig, adUnitId, this.lock);
            if (adManager != null) {
                // An orientation value of 3 skips this step, so no orientation config is set on
                // the manager.
                if (orientation != 3) {
                    final zzy orientationConfig = new zzy(orientation);
                    adManager.zzI(orientationConfig);
                }
                request.zzq(startTime);
                // The listener is registered before the request is sent in the next step, so
                // results from that request have a listener to reach.
                adManager.zzH(new AppOpenAdListenerWrapper(this.callback, adUnitId));
                adManager.zzab(requestFactory.zza(context, request));
            }
        } catch (RemoteException e) {
            // Any remote failure is only logged here, and this method does not invoke the callback
            // on that path.
            zzm.zzl("#007 Could not call remote method.", e);
        }
    }
    /**
     * Instance field initializers run before the constructor body, so this factory already exists
     * when load() passes it to the manager factory.
     */
    public final AdapterFactory lock = new AdapterFactory(0);
}
