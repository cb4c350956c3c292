/*
 * Callback whose accept casts its argument to AdServiceListener and calls onResume. Neither
 * constructor keeps any state.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class FlushingConsumer implements ClientCallback {
    public FlushingConsumer() {}

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((AdServiceListener) obj).onResume();
    }

    public FlushingConsumer(int i) {}
}
