/*
 * Binder interface with one remote call, which can fail with RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

interface RemoteAdService2 extends IInterface {
    void invokeRemote() throws RemoteException;
}
