/*
 * Binder interface that reports an outcome: success, or failure with a string.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback8 extends IInterface {
    void onFailure(String str) throws RemoteException;

    void onSuccess() throws RemoteException;
}
