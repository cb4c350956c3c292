/*
 * Receiving side of a binder callback: handleTransaction unpacks an incoming call and hands its
 * data to writeList or writeText. asInterface turns an IBinder into an UpdateUrlsCallback for the
 * sending side.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public abstract class UpdateUrlsCallbackStub extends RemoteStubBase implements UpdateUrlsCallback {
    public UpdateUrlsCallbackStub() {
        super("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    public static UpdateUrlsCallback asInterface(IBinder iBinder) {
        // Returns null for a null binder, the local object when one is registered for this
        // descriptor, and otherwise an UpdateUrlsCallbackProxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
        if (queryLocalInterface instanceof UpdateUrlsCallback) {
            return (UpdateUrlsCallback) queryLocalInterface;
        }
        return new UpdateUrlsCallbackProxy(iBinder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 carries a typed list of Uri and code 2 a string; any other code returns false, so
        // the call is reported as unhandled.
        if (i == 1) {
            ArrayList<Uri> createTypedArrayList = parcel.createTypedArrayList(Uri.CREATOR);
            ParcelHelper.checkRead(parcel);
            writeList(createTypedArrayList);
        } else if (i != 2) {
            return false;
        } else {
            String readString = parcel.readString();
            ParcelHelper.checkRead(parcel);
            writeText(readString);
        }
        // Reached only after a handled code, and writes the success header into the reply.
        parcel2.writeNoException();
        return true;
    }
}
