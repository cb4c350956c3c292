/*
 * Binder callback that signals completion, or failure with a message.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallbackService extends IInterface {
    void onComplete() throws RemoteException;

    void onFailure(String str) throws RemoteException;
}
