/*
 * Binder interface for completion and cancellation notices, either of which may throw
 * RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback2 extends IInterface {
    void onCompleted() throws RemoteException;

    void onCancelled() throws RemoteException;
}
