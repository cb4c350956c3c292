/*
 * Casts the received object to RemoteAdService2 and calls trigger on it. A RemoteException from
 * trigger propagates to the caller.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ResultConsumer implements ClientCallback {
    public ResultConsumer() {
    }

    @Override // ir.tapsell.plus.ClientCallback
    public final void accept(Object obj) throws RemoteException {
        ((RemoteAdService2) obj).trigger();
    }

    public ResultConsumer(int i) {
    }
}
