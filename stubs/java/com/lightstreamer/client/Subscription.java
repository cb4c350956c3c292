// Stand-in for the Lightstreamer client (com.lightstreamer.client): a subscription to items and
// fields; active while its client holds it.
package com.lightstreamer.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Subscription {
    private final String mode;
    private final String[] items;
    private final String[] fields;
    private final List<SubscriptionListener> listeners = new ArrayList<>();
    private String dataAdapter;
    private String requestedSnapshot;
    boolean active;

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

    @Override
    public String toString() {
        return "Subscription(" + mode + " " + Arrays.toString(items) + " " + Arrays.toString(fields) + ")";
    }
}
