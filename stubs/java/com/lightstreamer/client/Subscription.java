// Stand-in for the Lightstreamer client (com.lightstreamer.client): a subscription to items and
// fields; active while its client holds it, which polls its item (see LightstreamerClient).
package com.lightstreamer.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscription {
    private final String mode;
    final String[] items;
    private final String[] fields;
    private final List<SubscriptionListener> listeners = new CopyOnWriteArrayList<>();
    private String dataAdapter;
    String requestedSnapshot = "no";
    boolean active;
    /** The server polled for the item (see LightstreamerClient.subscribe). */
    volatile String server;
    /** The number of the item's updates received (-1: none asked for yet). */
    volatile int since = -1;

    public Subscription(String mode, String item, String[] fields) {
        this.mode = mode;
        this.items = new String[] {item};
        this.fields = fields;
    }

    public void addListener(SubscriptionListener listener) {
        listeners.add(listener);
        listener.onListenStart(this);
    }

    public void setDataAdapter(String dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    public void setRequestedSnapshot(String requestedSnapshot) {
        this.requestedSnapshot = requestedSnapshot;
    }

    public boolean isActive() {
        return active;
    }

    void onSubscription() {
        for (SubscriptionListener listener : listeners) listener.onSubscription();
    }

    /** Hands an update to the listeners; a listener that throws does not stop the others or the client. */
    void deliver(String item, Map<String, String> fields) {
        ItemUpdate update = new ItemUpdate() {
            @Override
            public String getItemName() {
                return item;
            }

            @Override
            public Map<String, String> getChangedFields() {
                return fields;
            }
        };
        for (SubscriptionListener listener : listeners) {
            try {
                listener.onItemUpdate(update);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        return "Subscription(" + mode + " " + Arrays.toString(items) + " " + Arrays.toString(fields) + ")";
    }
}
