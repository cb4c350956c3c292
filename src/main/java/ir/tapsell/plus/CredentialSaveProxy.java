/*
 * Client-side proxy for the credential-saving binder service. Each method writes a result callback
 * and then a request into a parcel from obtainParcel, and sends it as a numbered transaction
 * through the base class.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;

public final class CredentialSaveProxy extends CredentialsProxyBase {
    public CredentialSaveProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    public final void savePassword(SavePasswordResultCallback savePasswordResultCallback, SavePasswordRequest savePasswordRequest) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeInterface(parcel, savePasswordResultCallback);
        ParcelWriter.writeParcelable(parcel, savePasswordRequest);
        // Password saves go out as transaction 2, with the callback interface written ahead of the
        // parcelable request.
        sendTransaction(2, parcel);
    }

    public final void saveAccountLinkingToken(SaveTokenResultCallback saveTokenResultCallback, SaveAccountLinkingTokenRequest saveAccountLinkingTokenRequest) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeInterface(parcel, saveTokenResultCallback);
        ParcelWriter.writeParcelable(parcel, saveAccountLinkingTokenRequest);
        // Account linking token saves use transaction 1, with the same callback-then-request
        // layout as savePassword.
        sendTransaction(1, parcel);
    }
}
