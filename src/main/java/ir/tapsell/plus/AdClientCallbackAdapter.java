/*
 * Adapts a stored zzu client to ClientCallback: accept casts its argument to zzdr and calls zze
 * with that client, so a RemoteException from zze reaches the caller.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.internal.client.zzu;

public final class AdClientCallbackAdapter implements ClientCallback {
    public final zzu client;

    public AdClientCallbackAdapter(zzu client) {
        this.client = client;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((zzdr) obj).zze(client);
    }
}
