/*
 * Binder proxy for ICallbackService. onFailure sends the message string as transaction code 1, and
 * onComplete sends an empty request as code 2, so the receiving side must use the same codes.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteAdServiceProxy extends BinderProxy implements ICallbackService {

    public RemoteAdServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onFailure(String str) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeString(str);
        transactAndWait(1, parcel);
    }

    @Override
    public final void onComplete() throws RemoteException {
        transactAndWait(2, newRequestParcel());
    }
}
