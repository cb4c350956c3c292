/*
 * Server-side binder base for the install-referrer service interface: the constructor registers
 * this object under the interface descriptor, and onTransact checks each application call's
 * descriptor before passing it to handleTransaction, which subclasses override.
 */
package ir.tapsell.plus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerStub extends Binder implements IInterface {

    public InstallReferrerStub() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, which the Binder base
        // handles. Only the ones it does not handle reach handleTransaction.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller wrote a different
            // descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.handleTransaction(code, data, reply);
    }

    /** Handles an incoming call; subclasses provide the implementation. */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }
}
