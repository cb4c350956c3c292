/*
 * Client builder whose buildClient casts the options to BasicOptions, which fails for any other
 * type, then ignores them and returns a ServiceClient built from the context, looper, settings and
 * both connection callbacks.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory3 extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ApiClient.ConnectedCallbacks connectedCallbacks, ApiClient.ConnectionFailedCallbacks connectionFailedCallbacks) {
        Api.Options.BasicOptions options = (Api.Options.BasicOptions) obj;
        return new ServiceClient(context, looper, clientSettings, connectedCallbacks, connectionFailedCallbacks);
    }

    public ClientFactory3() {
        super(0);
    }
}
