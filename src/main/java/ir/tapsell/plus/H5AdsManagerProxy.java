/*
 * Client-side binder proxy whose one call asks a remote creator for an H5 ads manager and turns
 * the returned binder into a usable H5AdsManager.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class H5AdsManagerProxy extends BinderProxy implements H5AdsManagerCreator {
    @Override
    public final H5AdsManager newAdsManager(ContextWrapper2 contextWrapper2, AdapterCreatorInterface adapterCreatorInterface, int i, ValueReceiver valueReceiver) throws RemoteException {
        H5AdsManager adsManager;
        // The write order (two interfaces, a fixed int, then the value receiver) must match what
        // the remote side reads for transaction 1.
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeInterface(newRequestParcel, contextWrapper2);
        ParcelHelper.writeInterface(newRequestParcel, adapterCreatorInterface);
        newRequestParcel.writeInt(243799000);
        ParcelHelper.writeInterface(newRequestParcel, valueReceiver);
        Parcel transactAndRead = transactAndRead(1, newRequestParcel);
        IBinder readStrongBinder = transactAndRead.readStrongBinder();
        // A null binder gives null. A same-process binder hands back its local object from
        // queryLocalInterface, and any other binder is wrapped in a new H5AdsManagerBinder.
        if (readStrongBinder == null) {
            adsManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsManager");
            if (queryLocalInterface instanceof H5AdsManager) {
                adsManager = (H5AdsManager) queryLocalInterface;
            } else {
                adsManager = new H5AdsManagerBinder(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        transactAndRead.recycle();
        return adsManager;
    }

    public H5AdsManagerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
