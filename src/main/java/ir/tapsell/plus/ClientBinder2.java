/*
 * Implements ClientCallback by casting the given object to zzbl and calling its zzh method;
 * neither constructor stores any state.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbl;

public final class ClientBinder2 implements ClientCallback {
    public ClientBinder2() {
    }

    @Override // ir.tapsell.plus.ClientCallback
    public final void bindClient(Object obj) throws RemoteException {
        ((zzbl) obj).zzh();
    }

    public ClientBinder2(int i) {
    }
}
