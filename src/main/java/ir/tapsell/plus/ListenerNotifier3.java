/*
 * Listener call that invokes onPause on the object it is given, which must be an
 * AdServiceListener. The int constructor ignores its argument.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ListenerNotifier3 implements ListenerCall {
    public ListenerNotifier3() {
    }

    @Override
    public final void dispatch(Object obj) throws RemoteException {
        ((AdServiceListener) obj).onPause();
    }

    public ListenerNotifier3(int unused) {
    }
}
