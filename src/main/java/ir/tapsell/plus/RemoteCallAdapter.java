/*
 * Adapter that submits a request to a connected client's service, passing the result callback
 * wrapped in a CallbackStub. A RemoteException from submit propagates to the caller.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class RemoteCallAdapter implements ApiCallback {
    public final ClientConnection client;

    public RemoteCallAdapter(ClientConnection clientConnection) {
        this.client = clientConnection;
    }

    @Override // ir.tapsell.plus.ApiCallback
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ((ClientService) ((ClientImpl) obj).getService()).submit(new CallbackStub((ResultCallback5) obj2));
    }
}
