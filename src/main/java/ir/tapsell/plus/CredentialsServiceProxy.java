/*
 * Sends credential operations to a remote service over a Binder. Each method gets a parcel from
 * the base class, writes the callback binder first and then any request object, and sends it with
 * a fixed transaction code. The remote side must read the arguments in that same order. The codes
 * are request 1, delete 2, save 3 and disable auto sign-in 4.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.internal.auth_api.zbp;
import com.google.android.gms.internal.auth_api.zbu;

public final class CredentialsServiceProxy extends CredentialsProxyBase {
    public CredentialsServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final void request(CredentialsCallback callback, CredentialRequest credentialRequest) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        ParcelHelper.writeParcelable(parcel, credentialRequest);
        transact(1, parcel);
    }

    /**
     * Save uses code 3 and delete uses code 2, so the codes do not follow the order of the methods
     * here; each code has to match what the remote service dispatches on.
     */
    public final void save(CredentialsCallback callback, zbp saveRequest) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        ParcelHelper.writeParcelable(parcel, saveRequest);
        transact(3, parcel);
    }

    public final void delete(CredentialsCallback callback, zbu deleteRequest) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        ParcelHelper.writeParcelable(parcel, deleteRequest);
        transact(2, parcel);
    }

    /**
     * Only the callback is written, with no request object, so the parcel for code 4 carries a
     * single argument.
     */
    public final void disableAutoSignIn(CredentialsCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        transact(4, parcel);
    }
}
