/*
 * accept casts its two arguments to a client and a result callback, wraps the callback in a
 * CallbackWrapper, and passes it to the call method of the client's service.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ClientBinder implements ApiCallback {
    public final ResultHolder holder;

    public ClientBinder(ResultHolder resultHolder) {
        this.holder = resultHolder;
    }

    @Override
    public final void accept(Object realClient, Object callback) throws RemoteException {
        BaseRemoteClient remoteClient = (RemoteClient) realClient;
        ResultCallback5 resultCallback5 = (ResultCallback5) callback;
        CallbackWrapper callbackWrapper = new CallbackWrapper(resultCallback5);
        ((RemoteService) remoteClient.getService()).call(callbackWrapper);
    }
}
