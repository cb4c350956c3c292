/*
 * Builds the client by casting the options object to ClientOptions and passing it, along with the
 * other arguments, to a new ClientImpl.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ClientApi.AbstractClientBuilder {
    @Override
    public final ClientApi.Client createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new ClientImpl(context, looper, (ClientOptions) obj, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    public ClientFactory() {
        super(0);
    }
}
