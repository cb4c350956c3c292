// Stand-in for the push-streaming client library (not served on Maven Central), polling the stand-in server.
package ir.tapsell.plus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands for the push-streaming client library's connection (the gold board's price stream, see
 * ir.lorritor.gold.TrackingManager). It asks the server at host:port for what happened since its
 * last look ("_stream/poll": the field updates of the items it is subscribed to, and the messages
 * sent to its channel since it connected) and hands them to its listeners on the main thread.
 */
public final class a45 {

    /** The connection's state; m is told when it connects or drops. */
    public static final class State {
        public volatile fc0 m;
        volatile boolean connected;
    }

    public final State a = new State();
    private final String host;
    private final int port;
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<o43> dataListeners = new CopyOnWriteArrayList<>();
    private final List<t43> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<String>> subscriptions = new LinkedHashMap<>();
    private volatile String channel;
    private volatile boolean running = true;
    private long since;
    private boolean started;

    public a45(String host, int port, Context context) {
        this.host = host;
        this.port = port;
        Thread thread = new Thread(this::loop, "a45-stream");
        thread.setDaemon(true);
        thread.start();
    }

    /** Listens on this channel for direct messages. */
    public void d(String channel) {
        this.channel = channel;
    }

    /** The keep-alive time (seconds); asking the server every second keeps the connection alive. */
    public void t(int seconds) {
    }

    public boolean j() {
        return a.connected;
    }

    public void b(o43 listener) {
        dataListeners.add(listener);
    }

    public void c(t43 listener) {
        messageListeners.add(listener);
    }

    public void n(o43 listener) {
        dataListeners.remove(listener);
    }

    public void o(t43 listener) {
        messageListeners.remove(listener);
    }

    /** Subscribes to these fields of the item. */
    public synchronized void u(String item, List<String> fields) {
        List<String> current = subscriptions.computeIfAbsent(item, k -> new ArrayList<>());
        for (String f : fields) if (!current.contains(f)) current.add(f);
    }

    public synchronized void y(String item, List<String> fields) {
        List<String> current = subscriptions.get(item);
        if (current != null) current.removeAll(fields);
    }

    /** Closes the connection. */
    public void h() {
        running = false;
        setConnected(false);
    }

    private void loop() {
        while (running) {
            try {
                poll();
                setConnected(true);
            } catch (Exception e) {
                setConnected(false);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void poll() throws Exception {
        HttpUrl.Builder url = new HttpUrl.Builder().scheme("http").host(host).port(port).addPathSegments("_stream/poll")
                .addQueryParameter("since", String.valueOf(since));
        String asked = channel;
        if (asked != null) url.addQueryParameter("channel", asked);
        try (Response response = http.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IllegalStateException("stream " + response.code());
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The first look connects: it hands on the fields' values so far, and the messages sent before it are not
            // this connection's. The channel was set while a later look was out: ask again from the same point with it,
            // else its messages of that time would be skipped.
            boolean first = !started;
            started = true;
            if (!first && !java.util.Objects.equals(asked, channel)) return;
            since = answer.get("seq").getAsLong();
            for (JsonElement e : answer.getAsJsonArray("updates")) deliver(e.getAsJsonObject());
            if (first) return;
            for (JsonElement e : answer.getAsJsonArray("messages")) {
                byte[] message = e.getAsString().getBytes(StandardCharsets.UTF_8);
                main.post(() -> {
                    for (t43 l : messageListeners) l.onDirectMsg(message);
                });
            }
        }
    }

    private void deliver(JsonObject update) {
        String item = update.get("item").getAsString();
        List<a61> fields = new ArrayList<>();
        synchronized (this) {
            List<String> wanted = subscriptions.get(item);
            if (wanted == null) return;
            for (Map.Entry<String, JsonElement> f : update.getAsJsonObject("fields").entrySet()) {
                if (wanted.contains(f.getKey())) fields.add(new a61(f.getKey(), f.getValue().getAsString()));
            }
        }
        if (fields.isEmpty()) return;
        c61 data = new c61(item, fields);
        main.post(() -> {
            for (o43 l : dataListeners) l.onData(data);
        });
    }

    private void setConnected(boolean connected) {
        if (a.connected == connected) return;
        a.connected = connected;
        fc0 listener = a.m;
        if (listener != null) main.post(() -> {
            if (connected) listener.onConnected();
            else listener.onDisconnected();
        });
    }
}
