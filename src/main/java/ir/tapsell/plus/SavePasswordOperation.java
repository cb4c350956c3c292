/*
 * API call step that sends the stored SavePasswordRequest to the auth client's service and wraps
 * the result callback in a SavePasswordCallback so the outcome is reported back.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;

public final class SavePasswordOperation implements ApiCallback {
    public final ApiClient3 client;

    public final SavePasswordRequest request;

    public SavePasswordOperation(ApiClient3 client, SavePasswordRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void execute(Object param1, Object param2) throws RemoteException {
        SavePasswordRequest request = this.request;
        AuthClient authClient = (AuthClient) param1;
        ResultCallback5 callback = (ResultCallback5) param2;
        SavePasswordCallback savePasswordCallback = new SavePasswordCallback(callback);
        // The first parameter must be an AuthClient and the second a ResultCallback5, or the casts
        // throw ClassCastException; the request is checked before the service call.
        CredentialSaveProxy service = (CredentialSaveProxy) authClient.getService();
        Preconditions2.checkNotNull(request);
        service.savePassword(savePasswordCallback, request);
    }
}
