/*
 * Holds a U2F sign request to run later against a connected client: invoke takes the client and a
 * task holder, wraps the holder in a StatusTaskBridge and passes it with the request to the
 * client's service.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

public final class SignRequestExecutor implements RemoteInvocation {
    public final U2fClient authClient;
    public final SignRequestParams requestParams;

    public SignRequestExecutor(U2fClient authClient, SignRequestParams requestParams) {
        this.authClient = authClient;
        this.requestParams = requestParams;
    }

    @Override
    public final void invoke(Object service, Object clientCallback) throws RemoteException {
        // service must be a U2fApiClient and clientCallback a TaskCompletionHolder; other types
        // throw ClassCastException.
        SignRequestParams params = this.requestParams;
        U2fApiClient client = (U2fApiClient) service;
        TaskCompletionHolder callback = (TaskCompletionHolder) clientCallback;
        StatusTaskBridge requestBridge = new StatusTaskBridge(1, callback);
        U2fService targetService = (U2fService) client.getService();
        // A RemoteException from sign propagates to the caller.
        targetService.sign(requestBridge, params);
    }
}
