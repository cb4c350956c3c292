/*
 * Client-side binder proxy: sendRequest writes the callback binder and then the string into a new
 * request parcel, and sends it as transaction code 1 through transactAndWait.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertificateRequestProxy extends BinderProxy implements CertificateRequester {
    @Override
    public final void sendRequest(RequestCallback callback, String str) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeInterface(parcelNewRequestParcel, callback);
        parcelNewRequestParcel.writeString(str);
        transactAndWait(1, parcelNewRequestParcel);
    }

    public CertificateRequestProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
