/*
 * Implements ClientCallback by casting the handled object to zzbo and calling its zzc method. Both
 * constructors do nothing.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbo;

public final class ClientCallbackAdapter implements ClientCallback {
    public ClientCallbackAdapter() {
    }

    @Override
    public final void handle(Object obj) throws RemoteException {
        ((zzbo) obj).zzc();
    }

    public ClientCallbackAdapter(int i) {
    }
}
