/*
 * Serves the IInstreamAd binder interface. dispatchTransaction reads the transaction code and
 * arguments, calls the matching abstract method, and writes a no-exception header plus any
 * returned interface into the reply. Codes 3 and 7 return interfaces, and code 4 takes no
 * arguments. Code 6 reads a context wrapper, and code 5 reads one plus an optional callback. Any
 * other code returns false, reporting the transaction as not handled.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzeb;

public abstract class InstreamAdStub extends RemoteStubBase implements InstreamAdInterface {
    public InstreamAdStub() {
        // This descriptor names the interface this stub answers to.
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 3) {
            zzeb result = zzb();
            parcel2.writeNoException();
            ParcelHelper.writeInterface(parcel2, result);
            return true;
        } else if (i == 4) {
            zzd();
            parcel2.writeNoException();
            return true;
        } else if (i != 5) {
            if (i == 6) {
                ContextWrapper2 wrapper = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
                // enforceNoDataAvail runs only after every argument has been read from the
                // request.
                ParcelHelper.enforceNoDataAvail(parcel);
                zze(wrapper);
                parcel2.writeNoException();
                return true;
            } else if (i != 7) {
                return false;
            } else {
                InstreamAdContent content = zzc();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, content);
                return true;
            }
        } else {
            ContextWrapper2 wrapper2 = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
            IBinder readStrongBinder = parcel.readStrongBinder();
            InstreamAdCallback callback = null;
            // A null binder leaves the callback null. An object in the same process that already
            // implements the interface is used directly; otherwise the binder is wrapped in a
            // proxy.
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
                if (queryLocalInterface instanceof InstreamAdCallback) {
                    callback = (InstreamAdCallback) queryLocalInterface;
                } else {
                    callback = new InstreamAdCallbackProxy(readStrongBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
                }
            }
            ParcelHelper.enforceNoDataAvail(parcel);
            attachView(wrapper2, callback);
            parcel2.writeNoException();
            return true;
        }
    }
}
