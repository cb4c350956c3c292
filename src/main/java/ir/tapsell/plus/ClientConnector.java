/*
 * Builds a connect request that carries this app's own package name and a nested event naming the
 * target package. It then hands the request to a new ClientConnectionController and starts that
 * controller's availability check and connection.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

@PublicApi
public final class ClientConnector {
    public final Context context;
    public final Looper looper;

    public ClientConnector(@NonNull Context context, @NonNull Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public final void connect(@NonNull String packageName) {
        ConnectRequestBuilder requestBuilder = ConnectRequest.newBuilder();
        requestBuilder.setPackageName(this.context.getPackageName());
        requestBuilder.setType(2);
        ConnectEventBuilder eventBuilder = ConnectEvent.newBuilder();
        eventBuilder.setPackageName(packageName);
        eventBuilder.setType(2);
        requestBuilder.setEvent(eventBuilder);
        ConnectRequest request = (ConnectRequest) requestBuilder.build();

        ClientConnectionController controller = new ClientConnectionController(this.context, this.looper, request);
        // The flag is tested and set under the controller's lock, so checkAvailabilityAndConnect
        // runs at most once for this controller even if another thread reaches it.
        synchronized (controller.lock) {
            if (!controller.connecting) {
                controller.connecting = true;
                controller.client.checkAvailabilityAndConnect();
            }
        }
    }
}
