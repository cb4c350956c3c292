/*
 * A binder interface whose one method receives a CallbackResult and may throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback4 extends IInterface {
    void onResult(CallbackResult status) throws RemoteException;
}
