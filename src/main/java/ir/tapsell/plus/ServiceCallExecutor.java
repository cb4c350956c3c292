/*
 * Runs one remote call: it treats the client as an AuthServiceClient, gets its service as
 * AccountServiceProxy2, and calls subscribeEvents with the stored request and a
 * ResultCallbackBinder wrapping the given ResultCallback.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.internal.auth.zzbw;

public final class ServiceCallExecutor implements ApiCallback {
    public final ApiHost callback;
    public final zzbw request;

    public ServiceCallExecutor(ApiHost callback, zzbw request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void execute(Object client, Object callback) throws RemoteException {
        zzbw request = this.request;
        // Both casts throw ClassCastException if the caller passes other types, and a
        // RemoteException from the service propagates out.
        ServiceClientBase serviceClient = (AuthServiceClient) client;
        ResultCallback resultCallback = (ResultCallback) callback;
        ((AccountServiceProxy2) serviceClient.getService()).subscribeEvents(new ResultCallbackBinder(resultCallback), request);
    }
}
