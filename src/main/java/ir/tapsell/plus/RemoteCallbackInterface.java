/*
 * Declares the calls a binder-based callback receives: completion, raw bytes, a result with a
 * string, a code, an id array and a status. Each may throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackInterface extends IInterface {
    void onComplete() throws RemoteException;

    void sendBytes(byte[] bytes) throws RemoteException;

    void sendResult(ContextWrapper2 contextWrapper2, String str) throws RemoteException;

    void setCode(int code) throws RemoteException;

    void setIds(int[] ids) throws RemoteException;

    void setStatus(int status) throws RemoteException;
}
