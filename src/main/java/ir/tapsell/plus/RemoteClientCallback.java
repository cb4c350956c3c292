/*
 * ClientCallback that casts the received object to zzbl and calls its zzf method with the zze
 * client captured at construction; any other object type throws ClassCastException.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbl;
import com.google.android.gms.ads.internal.client.zze;

public final class RemoteClientCallback implements ClientCallback {
    public final zze client;

    public RemoteClientCallback(zze zzeVar) {
        this.client = zzeVar;
    }

    @Override // ir.tapsell.plus.ClientCallback
    public final void invoke(Object obj) throws RemoteException {
        ((zzbl) obj).zzf(this.client);
    }
}
