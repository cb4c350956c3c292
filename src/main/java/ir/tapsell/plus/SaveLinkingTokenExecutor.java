/*
 * Performs a save-account-linking-token call. execute casts the given client and callback objects,
 * wraps the ResultCallback in a LinkingTokenCallback, and sends the stored request with it to the
 * client's CredentialSaveProxy service.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

public final class SaveLinkingTokenExecutor implements ApiCallback {
    public final ApiClient3 api;
    public final SaveAccountLinkingTokenRequest request;

    public SaveLinkingTokenExecutor(ApiClient3 apiClient, SaveAccountLinkingTokenRequest saveAccountLinkingTokenRequest) {
        this.api = apiClient;
        this.request = saveAccountLinkingTokenRequest;
    }

    @Override // ir.tapsell.plus.ApiCallback
    public final void execute(Object clientObject, Object callbackObject) throws RemoteException {
        SaveAccountLinkingTokenRequest request = this.request;
        AuthClient client = (AuthClient) clientObject;
        ResultCallback resultCallback = (ResultCallback) callbackObject;
        LinkingTokenCallback linkingTokenCallback = new LinkingTokenCallback(resultCallback);
        CredentialSaveProxy service = (CredentialSaveProxy) client.getService();
        Preconditions3.checkNotNull(request);
        service.saveAccountLinkingToken(linkingTokenCallback, request);
    }
}
