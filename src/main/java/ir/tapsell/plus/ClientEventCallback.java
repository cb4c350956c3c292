/*
 * Client callback that casts its argument to zzbl and calls zzc on it; neither constructor keeps
 * state, and the int is ignored.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbl;

public final class ClientEventCallback implements ClientCallback {
    public ClientEventCallback() {
    }

    @Override
    public final void invoke(Object t) throws RemoteException {
        ((zzbl) t).zzc();
    }

    public ClientEventCallback(int variant) {
    }
}
