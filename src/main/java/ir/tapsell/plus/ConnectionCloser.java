/*
 * Callback that casts its argument to a remote client and disconnects it; it holds no state.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ConnectionCloser implements ClientCallback {
    public ConnectionCloser() {}

    @Override // ir.tapsell.plus.ClientCallback
    public final void accept(Object obj) throws RemoteException {
        ((RemoteClient) obj).disconnect();
    }

    public ConnectionCloser(int i) {}
}
