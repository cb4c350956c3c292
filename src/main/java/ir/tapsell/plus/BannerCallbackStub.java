/*
 * Abstract binder stub that decodes incoming transactions for a banner callback interface and
 * forwards each one to an abstract handler. The descriptor string given to the superclass names
 * the interface. For codes 1 to 4, onTransact reads the argument, calls finishRead, calls the
 * handler, then writes a no-exception reply.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public abstract class BannerCallbackStub extends BinderStub implements BannerCallback {
    public BannerCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            ContextWrapper2 asInterface = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
            ParcelHelper.finishRead(parcel);
            onContextReceived(asInterface);
        } else if (i == 2) {
            String readString = parcel.readString();
            ParcelHelper.finishRead(parcel);
            onErrorMessage(readString);
        } else if (i != 3) {
            if (i != 4) {
                return false;
            }
            IProxyService asInterface2 = ProxyStub.asInterface(parcel.readStrongBinder());
            ParcelHelper.finishRead(parcel);
            onProxyReceived(asInterface2);
        } else {
            zze adError = (zze) ParcelHelper.readParcelable(parcel, zze.CREATOR);
            ParcelHelper.finishRead(parcel);
            onAdError(adError);
        }
        // Reached only after one of the four handlers has run.
        parcel2.writeNoException();
        return true;
    }
}
