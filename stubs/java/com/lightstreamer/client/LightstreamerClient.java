// Stand-in for the Lightstreamer client (com.lightstreamer.client). There is no Lightstreamer
// server here, so connect() only reports the status change and no item update ever arrives;
// subscriptions are kept and marked active until unsubscribed.
package com.lightstreamer.client;

import java.util.ArrayList;
import java.util.List;

public class LightstreamerClient {
    public final ConnectionDetails connectionDetails;
    private final List<ClientListener> listeners = new ArrayList<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private String status = "DISCONNECTED";

    public LightstreamerClient(String serverAddress, String adapterSet) {
        connectionDetails = new ConnectionDetails(serverAddress, adapterSet);
    }

    public void addListener(ClientListener listener) {
        listeners.add(listener);
        listener.onListenStart(this);
    }

    public void connect() {
        setStatus("CONNECTING");
    }

    public void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
        subscription.active = true;
    }

    public void unsubscribe(Subscription subscription) {
        if (subscriptions.remove(subscription)) {
            subscription.active = false;
        }
    }

    private void setStatus(String newStatus) {
        status = newStatus;
        for (ClientListener listener : new ArrayList<>(listeners)) {
            listener.onStatusChange(newStatus);
        }
    }
}
