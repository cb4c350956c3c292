/*
 * Callback that delivers one stored ad request to the client object it is handed.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class AdRequestConsumer implements ClientCallback {

    public final zze request;

    public AdRequestConsumer(zze request) {
        this.request = request;
    }

    @Override
    public final void accept(Object client) throws RemoteException {

        // The client must be a ClientAdLoader, or this cast throws ClassCastException.
        ClientAdLoader clientAdLoader = (ClientAdLoader) client;
        clientAdLoader.deliver(request);

    }

}
