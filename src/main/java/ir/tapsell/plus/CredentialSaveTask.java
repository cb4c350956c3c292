/*
 * Service task bound to an API client that, once the credentials service is reached, asks the
 * proxy to delete the stored credential and reports back through a SaveCallback.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbu;

public final class CredentialSaveTask extends AbstractServiceCallback {
    public final Credential credential;

    public CredentialSaveTask(ApiClient2 apiClient, Credential credential) {
        super(apiClient);
        this.credential = credential;
    }

    @Override
    public final Result2 createFailedResult(Status status) {
        // The failure Status itself is returned as the result.
        return status;
    }

    @Override
    public final void handleService(CredentialsServiceProxy credentialsServiceProxy) throws RemoteException {
        credentialsServiceProxy.delete(new SaveCallback(this), new zbu(this.credential));
    }
}
