/*
 * Dispatches a client callback by casting the given object to AdServiceListener and calling its
 * onStart method.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ClosingEventHandler implements ClientCallback {
    public ClosingEventHandler() {
    }

    @Override
    public final void dispatch(Object callback) throws RemoteException {
        ((AdServiceListener) callback).onStart();
    }

    public ClosingEventHandler(int i) {
    }
}
