/*
 * Client builder that ignores the options it is given and returns a RemoteServiceClient for the
 * looper and settings, with extras taken from the settings and both connection callbacks passed
 * through.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory2 extends ClientApi.BaseClientBuilder {
    public ClientFactory2() {
        super(0);
    }

    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ApiClient.ConnectedCallbacks connectedCallbacks,
            ApiClient.ConnectionFailedCallbacks connectionFailedCallbacks) {
        ClientOptions clientOptions = (ClientOptions) options;
        return new RemoteServiceClient(context, looper, true, settings, RemoteServiceClient.getExtras(settings),
                connectedCallbacks, connectionFailedCallbacks);
    }
}
