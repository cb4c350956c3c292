/*
 * Receives the result of a save-password call through Binder under the stated interface
 * descriptor. Only transaction code 1 is handled: it reads a Status and then a SavePasswordResult,
 * checks the parcel, and hands both to onSavePasswordResult.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;

public abstract class SavePasswordCallbackStub extends InterfaceBinder implements SavePasswordResultCallback {
    public SavePasswordCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback");
    }

    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, Parcel parcel2, final int n2) throws RemoteException {
        if (n == 1) {
            final Status status = (Status) ParcelHelper.readTypedObject(parcel, Status.CREATOR);
            // The two reads must stay in this order to match the order in which the sender wrote
            // them.
            final SavePasswordResult result = (SavePasswordResult) ParcelHelper.readTypedObject(parcel, SavePasswordResult.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            onSavePasswordResult(status, result);
            return true;
        }
        // Any other transaction code is reported as unhandled.
        return false;
    }
}
