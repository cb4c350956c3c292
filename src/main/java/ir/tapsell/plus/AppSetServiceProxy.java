/*
 * Marshals an app set request plus a callback binder into a parcel from obtainParcel and sends it
 * through BinderProxyBase as transaction code 1.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppSetServiceProxy extends BinderProxyBase {
    public AppSetServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final void sendAppSetResult(com.google.android.gms.appset.zza request, AppSetIdCallback appSetIdCallback) throws RemoteException {
        Parcel data = obtainParcel();
        int marker = ParcelConstants.MARKER;
        // Non-null marker written before the parcelable.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        // The callback is cast to IBinder, so the object passed in must itself be a binder or this
        // throws ClassCastException.
        data.writeStrongBinder((IBinder) appSetIdCallback);
        sendTransaction(1, data);
    }
}
