/*
 * Binder stub registered under the SMS retriever result callback descriptor. It handles
 * transaction code 1 by reading a Status from the parcel and passing it to onStatus. Any other
 * code returns false, leaving that transaction unhandled.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class SmsRetrieverResultStub extends BaseBinderStub implements SmsResultCallback {
    public SmsRetrieverResultStub() {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
            ParcelReader.finishReading(parcel);
            onStatus(status);
            return true;
        }
        return false;
    }
}
