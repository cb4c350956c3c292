/*
 * Binder interface whose single call returns an AdRequestService and may throw RemoteException
 * when the binder call fails.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdService extends IInterface {
    AdRequestService createAdResponse(ContextWrapper2 contextWrapper2, AdapterCreatorInterface adapterCreatorInterface, int i) throws RemoteException;
}
