/*
 * Builds a ServiceWrapper client. d casts the options argument to yhc and passes it to the new
 * wrapper along with the context, looper, settings and both callback objects; options of any other
 * type fail the cast.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory4 extends t6.a {
    @Override
    public final t6.f d(Context context, Looper looper, z40 settings, Object options, ApiClient2.ConnectedCallbacks connectedCallbacks, ApiClient2.ConnectionFailedCallbacks connectionFailedCallbacks) {
        yhc accountTransferOptions = (yhc) options;
        return new ServiceWrapper(context, looper, settings, accountTransferOptions, connectedCallbacks, connectionFailedCallbacks);
    }

    public ClientFactory4() {
        super(0);
    }
}
