/*
 * Binder interface with one call, dispatchRequest, which takes a ContextWrapper2, returns a
 * boolean and may throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequestHandler extends IInterface {
    boolean dispatchRequest(ContextWrapper2 contextWrapper2) throws RemoteException;
}
