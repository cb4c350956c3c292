/*
 * Sends a request object and a callback binder to a remote service as a one-way binder
 * transaction.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzblc;

public final class AdRequestProxy2 extends BinderProxy {
    public AdRequestProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final void sendRequest(zzblc zzblcVar, RequestCallback requestCallback) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, zzblcVar);
        // The parcelable is written before the binder, so the receiver must read them in that
        // order.
        ParcelHelper.writeBinder(parcelNewRequestParcel, requestCallback);
        // One-way means no reply parcel is read and the call returns without waiting.
        transactOneWay(2, parcelNewRequestParcel);
    }
}
