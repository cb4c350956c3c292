/*
 * Callback run against a connected Fido2ServiceClient: it wraps the result callback it receives
 * and asks the service for a browser sign request using the options captured at construction.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;

public final class PublicKeyCredentialDispatcher implements ApiCallback {
    public final BrowserPublicKeyCredentialRequestOptions options;
    public final FidoClient taskSource;

    public PublicKeyCredentialDispatcher(FidoClient fidoClient, BrowserPublicKeyCredentialRequestOptions browserPublicKeyCredentialRequestOptions) {
        this.taskSource = fidoClient;
        this.options = browserPublicKeyCredentialRequestOptions;
    }

    @Override // ir.tapsell.plus.ApiCallback
    public final void accept(Object obj, Object obj2) throws RemoteException {
        BrowserPublicKeyCredentialRequestOptions options = this.options;
        GmsClientBase client = (Fido2ServiceClient) obj;
        ResultCallback5 callback = (ResultCallback5) obj2;
        // The incoming callback is wrapped in a FidoResultCallback tagged 3 before being sent; a
        // RemoteException from the service call propagates to the caller.
        FidoResultCallback resultCallback = new FidoResultCallback(3, callback);
        ((Fido2Service) client.getService()).requestBrowserSign(resultCallback, options);
    }
}
