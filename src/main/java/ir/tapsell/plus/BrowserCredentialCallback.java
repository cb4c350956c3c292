/*
 * Remote operation that sends browser credential request options to a FIDO service and reports
 * through a wrapped result callback.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;

public final class BrowserCredentialCallback implements RemoteOperation {
    public final CredentialClient client;
    public final BrowserPublicKeyCredentialRequestOptions options;

    public BrowserCredentialCallback(CredentialClient credentialClient, BrowserPublicKeyCredentialRequestOptions browserPublicKeyCredentialRequestOptions) {
        this.client = credentialClient;
        this.options = browserPublicKeyCredentialRequestOptions;
    }

    @Override // ir.tapsell.plus.RemoteOperation
    public final void requestSignIn(Object obj, Object obj2) throws RemoteException {
        FidoServiceClient serviceClient = (FidoServiceClient) obj;
        ResultCallback5 callback = (ResultCallback5) obj2;
        // The caller's callback is wrapped with the constant 1 before the service request is
        // issued.
        CredentialResultCallback resultCallback = new CredentialResultCallback(1, callback);
        ((FidoService) serviceClient.getService()).requestCredential(resultCallback, this.options);
    }
}
