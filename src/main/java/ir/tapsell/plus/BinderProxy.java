/*
 * Wraps a remote IBinder and the descriptor of its interface, with helpers that build request
 * parcels and send transactions. Callers get a parcel from newRequestParcel, write their
 * arguments, then pass it with a transaction code to one of the three transact helpers. Each
 * helper recycles the request parcel, so the caller must not reuse it.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and no reply is read.
     */
    public final void transactOneWay(int code, Parcel parcel) throws RemoteException {
        try {
            this.remote.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The descriptor is written before any argument so the receiving side can check it first.
     */
    public final Parcel newRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    /**
     * The caller owns the returned reply and must recycle it; readException rethrows any exception
     * the remote side wrote, and on a RuntimeException the reply is recycled before rethrowing.
     */
    public final Parcel transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Like transactAndRead but drops the reply, recycling both parcels whether or not an exception
     * is raised.
     */
    public final void transactAndWait(int code, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
