/*
 * Base for credentials API calls, bound to the credentials API and the given client. v casts the
 * holder to AuthServiceClient, reads its context, casts its service to CredentialsServiceProxy and
 * passes it to the subclass's handleService.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public abstract class AbstractServiceCallback extends com.google.android.gms.common.api.internal.b.a {
    public AbstractServiceCallback(ApiClient2 apiClient) {
        super(AuthApis.CREDENTIALS_API, apiClient);
    }

    @Override // com.google.android.gms.common.api.internal.b.a
    public final void v(ServiceApi.ApiCallbackHolder holder) throws RemoteException {
        AuthServiceClient client = (AuthServiceClient) holder;
        client.getContext();
        handleService((CredentialsServiceProxy) client.getService());
    }

    public abstract void handleService(CredentialsServiceProxy service) throws RemoteException;
}
