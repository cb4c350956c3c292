/*
 * Passes the zza value of the wrapped zze object to the listener's notifyError each time send is
 * called.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class ClientSender implements ClientCallback {
    public final zze client;

    public ClientSender(zze client) {
        this.client = client;
    }

    @Override
    public final void send(Object listener) throws RemoteException {
        // The listener is cast to ErrorCodeListener, so any other listener type throws
        // ClassCastException.
        zze client = this.client;
        ((ErrorCodeListener) listener).notifyError(client.zza);
    }
}
