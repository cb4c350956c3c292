/*
 * Client-side proxy that sends setListener across a binder. It writes the listener's interface
 * into a new request parcel and runs transaction code 1, waiting for the reply.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ProxyBinder extends RemoteInterfaceProxy implements ListenerRegistry {
    public ProxyBinder(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void setListener(RemoteListener listener) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeInterface(newRequestParcel, listener);
        transactAndWait(1, newRequestParcel);
    }
}
