package ir.tapsell.plus;

import com.lightstreamer.client.ClientListener;
import com.lightstreamer.client.LightstreamerClient;

/**
 * The broker stream's connection listener (MarketDataStreamManager): logs the client's status
 * changes and server errors, as LightstreamerLogListener logs the subscriptions.
 */
public final class LightstreamerConnectionListener implements ClientListener {

    @Override
    public void onListenStart(LightstreamerClient client) {
        System.out.println("onListenStart: " + client);
    }

    @Override
    public void onStatusChange(String status) {
        System.out.println("onStatusChange: " + status);
    }

    @Override
    public void onServerError(int errorCode, String errorMessage) {
        System.out.println("onServerError: " + errorCode + " " + errorMessage);
    }
}
