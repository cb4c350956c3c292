/*
 * Receiving side of the FIDO2 privileged callback binder interface. dispatchTransaction unpacks
 * transaction 1 into a Status and a PendingIntent and passes them to the subclass's onResult.
 */
package ir.tapsell.plus;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class Fido2PrivilegedCallbackStub extends BinderStub implements Fido2PrivilegedCallbacks {
    public Fido2PrivilegedCallbackStub() {
        super("com.google.android.gms.fido.fido2.internal.privileged.IFido2PrivilegedCallbacks");
    }

    // Transaction 1 delivers a status and a pending intent
    @Override  
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, leaving that transaction unhandled here.
        if (code != 1) {
            return false;
        }
        // The status is read before the intent, matching the order the sender wrote them, and
        // finishReading runs before the callback.
        Status status = (Status) ParcelCodec.readTyped(data, Status.CREATOR);
        PendingIntent intent = (PendingIntent) ParcelCodec.readTyped(data, PendingIntent.CREATOR);
        ParcelCodec.finishReading(data);
        onResult(status, intent);
        return true;
    }
}
