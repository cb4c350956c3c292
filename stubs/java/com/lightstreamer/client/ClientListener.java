// Stand-in for the Lightstreamer client (com.lightstreamer.client): listener of a client.
package com.lightstreamer.client;

public interface ClientListener {
    default void onListenStart(LightstreamerClient client) {}

    default void onStatusChange(String status) {}

    default void onServerError(int errorCode, String errorMessage) {}
}
