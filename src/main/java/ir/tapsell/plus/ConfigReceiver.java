/*
 * Client callback that casts its argument to IOnCreateCredentialsCallback and reports success on
 * it.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ConfigReceiver implements ClientCallback {

    public ConfigReceiver() {}

    @Override
    public final void invoke(Object ob) throws RemoteException  {
        ((IOnCreateCredentialsCallback)ob).onSuccess();
    }

    public ConfigReceiver(int i) {}
}
