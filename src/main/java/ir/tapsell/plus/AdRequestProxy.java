/*
 * Client side of a binder interface with one call: sendRequest packs two binder objects into a
 * request parcel and performs transaction 1, waiting for it to finish.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzby;

public final class AdRequestProxy extends RemoteProxyBase implements AdRequestClient {
    public  AdRequestProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override   
    public final void sendRequest(zzby request, ContextWrapper2 wrapper) throws RemoteException {
        // Parcels are read in write order, so the receiving side must take the request binder
        // before the wrapper.
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeBinder(parcel, request);
        ParcelHelper.writeBinder(parcel, wrapper);
        transactAndWait(1, parcel);
    }
}
