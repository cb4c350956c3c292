/*
 * Binder listener that turns a result Bundle into an OverlayStatus for its StatusListener and, on
 * one status code, unbinds the overlay service. The status code defaults to 8150 when the bundle
 * lacks it. A session token, when present, becomes the status message.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class LmdStatusCallback extends LmdOverlayServiceListenerStub {
    public final OverlayServiceBridge bridge;
    public final StatusListener listener;

    public LmdStatusCallback(OverlayServiceBridge bridge, StatusListener listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public final void onBundleResult(Bundle bundle) {
        int statusCode = bundle.getInt("statusCode", 8150);
        String sessionToken = bundle.getString("sessionToken");
        StatusBuilder builder = OverlayStatus.builder();
        builder.withSize(statusCode);
        if (sessionToken != null) {
            ((StatusBuilderImpl) builder).message = sessionToken;
        }
        OverlayStatus status = builder.build();
        this.listener.onStatus(status);
        // Only status 8157 triggers the unbind, posted as an UnbindTask on the bridge's connection
        // and only while that connection is set.
        if (statusCode == 8157) {
            OverlayConnection connection = this.bridge.connection;
            if (connection != null) {
                Object[] args = new Object[0];
                OverlayServiceBridge.LOGGER.log("unbind LMD display overlay service", args);
                connection.post(new UnbindTask(connection));
            }
        }
    }
}
