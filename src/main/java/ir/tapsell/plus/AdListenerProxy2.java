/*
 * Client-side Binder proxy that reports the outcome of an adapter load to an AdapterLoadCallback
 * on the other end. Each method gets a parcel from newRequestParcel and writes its payload, if
 * any. It then blocks in transactAndWait with a fixed transaction code (2, 3 or 4), and the
 * receiving stub must dispatch on the same codes.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class AdListenerProxy2 extends BinderProxy implements AdapterLoadCallback {
    public AdListenerProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override // ir.tapsell.plus.AdapterLoadCallback
    public final void notifyAdapterNull(String str) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        parcelNewRequestParcel.writeString("Adapter returned null.");
        transactAndWait(3, parcelNewRequestParcel);
    }

    @Override // ir.tapsell.plus.AdapterLoadCallback
    public final void notifyLoaded() throws RemoteException {
        transactAndWait(2, newRequestParcel());
    }

    @Override // ir.tapsell.plus.AdapterLoadCallback
    public final void sendError(zze error) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // ParcelHelper writes the error object into the parcel before the transaction, so the
        // receiver reads it back from the same position.
        ParcelHelper.writeParcelable(parcelNewRequestParcel, error);
        transactAndWait(4, parcelNewRequestParcel);
    }
}
