/*
 * Adapts GmsClient2 to a measurement service. It supplies the service descriptor, start action and
 * minimum APK version, and turns a returned binder into a MeasurementService interface.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class MeasurementServiceClient extends GmsClient2 {

    public MeasurementServiceClient(Context context, Looper looper, GmsClient2.ConnectionCallbacks connectionCallbacks, GmsClient2.ConnectionFailedListener connectionFailedListener) {
        // The fixed 93 and a trailing null are passed to GmsClient2 along with the caller's
        // callbacks.
        super(context, looper, 93, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // queryLocalInterface finds an implementation in the same process. If that is a
        // MeasurementService it is used directly; otherwise calls go through a
        // MeasurementServiceProxy over the binder.
        return queryLocalInterface instanceof MeasurementService ? (MeasurementService) queryLocalInterface : new MeasurementServiceProxy(iBinder);
    }
}
