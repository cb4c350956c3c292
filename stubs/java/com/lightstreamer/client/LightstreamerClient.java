// Stand-in for the Lightstreamer client (com.lightstreamer.client). It talks to the stand-in
// server's push routes (stubs.server.BrokerStreamRoutes) at the address the system property
// "bourse.server" names when the subscription is made (the app's server setting takes the place of
// the given address; a subscription of an earlier session stays with that session's server);
// without it no update ever arrives. A daemon thread polls every active subscription's
// item for the updates after the last it got (a MERGE item asked for a snapshot gets its current
// state first) and hands each to the subscription's listeners, on that thread.
package com.lightstreamer.client;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LightstreamerClient {
    public final ConnectionDetails connectionDetails;
    private final List<ClientListener> listeners = new ArrayList<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private String status = "DISCONNECTED";
    private Thread poller;

    public LightstreamerClient(String serverAddress, String adapterSet) {
        connectionDetails = new ConnectionDetails(serverAddress, adapterSet);
    }

    public void addListener(ClientListener listener) {
        listeners.add(listener);
        listener.onListenStart(this);
    }

    public synchronized void connect() {
        setStatus("CONNECTING");
        if (poller != null) return;
        poller = new Thread(this::poll, "lightstreamer-poll");
        poller.setDaemon(true);
        poller.start();
    }

    public void subscribe(Subscription subscription) {
        subscription.since = -1;
        subscription.server = System.getProperty("bourse.server");
        subscriptions.add(subscription);
        subscription.active = true;
    }

    public void unsubscribe(Subscription subscription) {
        if (subscriptions.remove(subscription)) {
            subscription.active = false;
        }
    }

    private void poll() {
        while (true) {
            for (Subscription s : subscriptions) {
                if (s.server != null) fetch(s.server, s);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One poll of a subscription's item; a server that can't be reached is tried again next time. */
    private void fetch(String server, Subscription s) {
        try {
            String item = s.items[0];
            URL url = new URL(server + "/lightstreamer/updates?item=" + URLEncoder.encode(item, "UTF-8")
                    + "&since=" + s.since + "&snapshot=" + s.requestedSnapshot);
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setConnectTimeout(1000);
            http.setReadTimeout(1000);
            JsonObject answer;
            try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                answer = new Gson().fromJson(in, JsonObject.class);
            }
            if (!status.startsWith("CONNECTED")) setStatus("CONNECTED:HTTP-POLLING");
            boolean first = s.since < 0;
            s.since = answer.get("seq").getAsInt();
            if (first) s.onSubscription();
            for (JsonElement u : answer.getAsJsonArray("updates")) {
                Map<String, String> fields = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : u.getAsJsonObject().entrySet()) {
                    fields.put(f.getKey(), f.getValue().isJsonNull() ? null : f.getValue().getAsString());
                }
                if (subscriptions.contains(s)) s.deliver(item, fields);
            }
        } catch (Exception e) {
            // not reachable now
        }
    }

    private void setStatus(String newStatus) {
        status = newStatus;
        for (ClientListener listener : new ArrayList<>(listeners)) {
            listener.onStatusChange(newStatus);
        }
    }
}
