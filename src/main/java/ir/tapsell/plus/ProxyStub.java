/*
 * Acts as a client proxy that writes calls into parcels and sends them one-way over the binder and
 * descriptor given to the base class. Each call gets a request parcel, writes the callback
 * interface first, then any payload, and transacts with a fixed code: 1 for a proxy request, 3 for
 * unregistering a callback. The write order must match the order the receiving side reads in.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyStub extends AccountServiceBase {
    public final void unregisterCallback(ProxyCallback callback) throws RemoteException {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.writeInterface(requestParcel, callback);
        // One-way transactions return no reply parcel, so any answer has to arrive through the
        // callback.
        transactOneWay(3, requestParcel);
    }

    public final void performProxyRequest(ProxyCallback callback, ProxyRequest proxyRequest) throws RemoteException {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.writeInterface(requestParcel, callback);
        ParcelWriter.writeParcelable(requestParcel, proxyRequest);
        transactOneWay(1, requestParcel);
    }

    public ProxyStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
