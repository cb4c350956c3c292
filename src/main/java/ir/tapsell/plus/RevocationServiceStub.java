/*
 * Binder stub for the IRevocationService interface that sends transaction code 1 to onCompleted
 * and code 2 to onCancelled, reporting both as handled.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RevocationServiceStub extends InterfaceBinder implements StatusCallback2 {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            onCompleted();
        } else if (code != 2) {
            // Any other code returns false, so the transaction counts as not handled.
            return false;
        } else {
            onCancelled();
        }
        return true;
    }
}
