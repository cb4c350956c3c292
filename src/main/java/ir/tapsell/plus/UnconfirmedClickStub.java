/*
 * Binder stub that decodes incoming transactions for the interface descriptor passed to its base
 * class. Transaction code 1 reads one string and reports it to onFailure. Code 2 calls onComplete.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnconfirmedClickStub extends BinderStub implements ICallbackService {
    public UnconfirmedClickStub() {
        super("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                // Unknown codes return false without writing a reply.
                return false;
            }
            this.onComplete();
        } else {
            String string = parcel.readString();
            // Checks that the request holds no unread data before the callback runs.
            ParcelHelper.checkFullyRead(parcel);
            this.onFailure(string);
        }
        // Both handled codes write the no-exception marker and report the transaction as handled.
        parcel2.writeNoException();
        return true;
    }
}
