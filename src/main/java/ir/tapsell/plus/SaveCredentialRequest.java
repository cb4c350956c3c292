/*
 * Saves one credential through the credentials service: handleService sends it wrapped in zbp with
 * a SaveCallback bound to this request, and convertStatus returns the Status itself as the
 * outcome.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbp;

public final class SaveCredentialRequest extends StatusTaskBase {
    public final Credential credential;

    public SaveCredentialRequest(ApiClient2 mGoogleApiClient, Credential credential) {
        super(mGoogleApiClient);
        this.credential = credential;
    }


    @Override
    public final void handleService(CredentialsServiceProxy service) throws RemoteException {
        service.save(new SaveCallback(this), new zbp(credential));
    }

    @Override
    public final Result2 convertStatus(Status status) {
        return status;
    }
}
