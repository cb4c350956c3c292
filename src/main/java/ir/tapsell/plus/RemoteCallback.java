/*
 * ClientCallback that casts its argument to the zzbl client and calls its zzk method. Any other
 * argument type fails with ClassCastException. The int constructor ignores its argument.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbl;

public final class RemoteCallback implements ClientCallback {
    public RemoteCallback() {}

    @Override // ir.tapsell.plus.ClientCallback
    public final void callRemote(Object obj) throws RemoteException {
        ((zzbl) obj).zzk();
    }

    public RemoteCallback(int i) {}
}
