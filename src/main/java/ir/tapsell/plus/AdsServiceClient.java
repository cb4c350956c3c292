/*
 * Connects to the ads service through ServiceClientBase, supplying its bind action and interface
 * descriptor, and turns the bound IBinder into an AdsService. getAdsService casts whatever
 * getService returns.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

public final class AdsServiceClient extends ServiceClientBase {
    public AdsServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // Uses the application context when there is one, and falls back to the given context only
        // when getApplicationContext returns null.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context, looper, 8, connectionCallbacks, connectionFailedListener, null);

    }

    public final AdsService getAdsService() throws DeadObjectException {
        return (AdsService) getService();
    }

    @Override
    @VisibleForTesting
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(getInterfaceDescriptor());
        // When the binder is local and registered for this descriptor, queryLocalInterface gives
        // its AdsService object, which is used directly; otherwise an AdsServiceProxy forwards
        // calls over the binder.
        if (queryLocalInterface instanceof AdsService) {
            return (AdsService) queryLocalInterface;
        }
        return new AdsServiceProxy(iBinder, getInterfaceDescriptor());
    }

    @Override
    @VisibleForTesting
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdsService";
    }

    @Override
    @VisibleForTesting
    public final String getServiceAction() {
        return "com.google.android.gms.ads.service.ADS";
    }

}
