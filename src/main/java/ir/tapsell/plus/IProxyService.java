/*
 * Binder interface with two calls, fetching the proxy and checking the connection, and either may
 * throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface IProxyService extends IInterface {

    ContextWrapper2 getProxy() throws RemoteException;

    boolean isConnected() throws RemoteException;
}
