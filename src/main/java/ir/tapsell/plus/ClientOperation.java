/*
 * Runs a remote call on a Client's service with a Callback2 tied to this operation and the
 * client's request; a failure Status is returned as the result itself.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ClientOperation extends BaseOperation {
    public ClientOperation(ApiClient2 apiClient2) {
        super(apiClient2);
    }

    @Override
    public final Result2 createFailedResult(Status status) {
        return status;
    }

    @Override
    public final void doExecute(ApiDescriptor.ApiCallbackHolder anyClient) throws RemoteException {
        // The holder must be a Client and its service a ServiceInterface, or the casts throw
        // ClassCastException.
        Client client = (Client) anyClient;
        ((ServiceInterface) client.getService()).invoke(new Callback2(this, 2), client.request);
    }
}
