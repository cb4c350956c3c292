/*
 * Builds this API's client. The options must be NoOptions, and the result is a RemoteServiceClient
 * wired to the given context, looper, settings and both listeners.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class ConnectionClientFactory extends ClientApi.ClientBuilder {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectedListener connectedListener, FailedListener failedListener) {
        // The cast rejects options of any other type
        ClientApi.Options.NoOptions options = (ClientApi.Options.NoOptions) obj;
        return new RemoteServiceClient(context, looper, settings, connectedListener, failedListener);
    }

    public ConnectionClientFactory() {
        super(0);
    }
}
