/*
 * Client-side Binder proxy for one interface descriptor. Requests are built with obtainParcel,
 * which writes the interface token first, then passed to one of the three transact methods; each
 * recycles the data parcel, so it must not be reused afterwards.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;


    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final void sendOneway(int transactionCode, Parcel data) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY: no reply parcel, and the call does not wait for the remote
            // side.
            binder.transact(transactionCode, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * The caller owns the returned reply and must recycle it; readException rethrows an exception
     * written by the remote side, and the reply is recycled before that RuntimeException
     * propagates.
     */
    public final Parcel transactWithReply(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException reflectionError) {
            reply.recycle();
            throw reflectionError;
        } finally {
            data.recycle();
        }
    }

    public final void transactByCode(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    private static class Server {

        private static final int TRANSACTION_TRANSACT_CONTROL = 2;

    }

}
