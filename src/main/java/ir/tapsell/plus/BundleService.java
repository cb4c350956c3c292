/*
 * Binder interface with a single call that sends one Bundle and returns one Bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {
    Bundle transact(Bundle bundle) throws RemoteException;
}
