/*
 * Binder stub for the LMD overlay service listener: transaction code 1 reads a Bundle from the
 * parcel and passes it to onBundleResult, which is declared by LmdOverlayServiceListener.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LmdOverlayServiceListenerStub extends RemoteStubBase implements LmdOverlayServiceListener {
    public LmdOverlayServiceListenerStub() {
        super("com.google.android.play.core.lmd.protocol.ILmdOverlayServiceListener");
    }

    @Override // ir.tapsell.plus.RemoteStubBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                // The parcel is checked after the Bundle is read and before the callback runs; any
                // other code returns false, reporting it as not handled.
                ParcelHelper.checkFullyRead(parcel);
                onBundleResult(bundle);
                return true;
            default:
                return false;
        }
    }
}
