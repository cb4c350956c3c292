/*
 * Binder stub for the ads initialization callback interface. An incoming transaction with code 1
 * is unpacked into a list of status objects and passed to onInitialized, which a subclass
 * provides. asInterface turns an IBinder into an AdResultListener, returning a same-process
 * implementation directly and otherwise wrapping the binder in a proxy with the same descriptor.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzblp;

import java.util.ArrayList;

public abstract class InitializationCallbackStub extends RemoteStubBase implements AdResultListener {
    public static AdResultListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local implementation is only found when the binder lives in this process. Otherwise
        // calls must be marshalled through the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        if (queryLocalInterface instanceof AdResultListener) {
            return (AdResultListener) queryLocalInterface;
        }
        return new InitializationCallbackProxy(iBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    public InitializationCallbackStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled here. Any other code returns false, reporting that it
        // was not handled.
        if (i != 1) {
            return false;
        }
        // Elements are rebuilt with zzblp.CREATOR, so the sender must have written a typed list of
        // that type.
        ArrayList statuses = parcel.createTypedArrayList(zzblp.CREATOR);
        ParcelHelper.checkConsumed(parcel);
        onInitialized(statuses);
        // The no-exception reply is written only after onInitialized returns. If that call throws,
        // this line is never reached.
        parcel2.writeNoException();
        return true;
    }
}
