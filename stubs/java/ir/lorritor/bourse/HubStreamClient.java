// Stand-in for the streaming hub's connection (its stream server can't be had here), polling the stand-in server.
package ir.lorritor.bourse;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ir.tapsell.plus.a61;
import ir.tapsell.plus.c61;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stands for the stream connection that BourseHub.subscriber.client holds (MainActivity makes it once the user and
 * the settings are loaded, with the settings' stream address). It talks to the stand-in server's hub routes
 * (stubs.server.HubStreamRoutes) at the address the system property "bourse.server" names, read at each call in
 * place of the given one (without it nothing is sent or heard): what is published goes out in order, and a daemon
 * thread asks every 200 ms for what was published since its last look on the tags and channels the hub holds
 * (BourseHub.Subscriber.subscriptions), which it hands to the hub on the main thread, with the counts of the live room
 * channels among them. It stops once the hub holds another client.
 */
public final class HubStreamClient implements BourseHub.Client {
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private final String id = UUID.randomUUID().toString();
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "hub-publish");
        thread.setDaemon(true);
        return thread;
    });
    private String server;
    private long since;

    public HubStreamClient(String address) {
        Thread thread = new Thread(this::loop, "hub-stream");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void publish(String topic, byte[] payload) {
        String at = System.getProperty("bourse.server");
        if (at == null) return;
        HttpUrl url = HttpUrl.get(at).newBuilder().addPathSegments("_hub/publish")
                .addQueryParameter("topic", topic).addQueryParameter("client", id).build();
        send(url, Base64.getEncoder().encodeToString(payload));
    }

    @Override
    public void member(String channel, String action) {
        String at = System.getProperty("bourse.server");
        if (at == null) return;
        send(HttpUrl.get(at).newBuilder().addPathSegments("_hub/member").addQueryParameter("channel", channel)
                .addQueryParameter("client", id).addQueryParameter("action", action).build(), "");
    }

    /** Posts the text to the server, after what was sent before. */
    private void send(HttpUrl url, String text) {
        RequestBody body = RequestBody.create(text, TEXT);
        sender.execute(() -> {
            try (Response ignored = http.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            } catch (Exception e) {
                // not reachable now: the frame is lost, as on a dropped connection
            }
        });
    }

    private void loop() {
        boolean held = false;
        while (true) {
            BourseHub.Client current = BourseHub.subscriber.getClient();
            if (current == this) held = true;
            else if (held || current != null) return;
            try {
                poll();
            } catch (Exception e) {
                // not reachable now: asked again next time
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void poll() throws Exception {
        String at = System.getProperty("bourse.server");
        if (at == null) return;
        // Another server (a new start) numbers its own list from the beginning.
        if (!at.equals(server)) {
            server = at;
            since = 0;
        }
        StringBuilder topics = new StringBuilder();
        for (String topic : BourseHub.subscriber.getSubscriptions().keySet()) topics.append(topic).append('\n');
        HttpUrl url = HttpUrl.get(at).newBuilder().addPathSegments("_hub/poll")
                .addQueryParameter("since", String.valueOf(since)).addQueryParameter("client", id).build();
        try (Response response = http.newCall(new Request.Builder().url(url).post(RequestBody.create(topics.toString(), TEXT)).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return;
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            since = answer.get("seq").getAsLong();
            for (JsonElement e : answer.getAsJsonArray("updates")) {
                JsonObject update = e.getAsJsonObject();
                List<a61> fields = new ArrayList<>();
                for (Map.Entry<String, JsonElement> f : update.getAsJsonObject("fields").entrySet()) {
                    fields.add(new a61(f.getKey(), f.getValue().getAsString()));
                }
                c61 data = new c61(update.get("item").getAsString(), fields);
                main.post(() -> BourseHub.subscriber.deliver(data));
            }
            for (JsonElement e : answer.getAsJsonArray("frames")) {
                String channel = e.getAsJsonObject().get("channel").getAsString();
                byte[] frame = Base64.getDecoder().decode(e.getAsJsonObject().get("frame").getAsString());
                main.post(() -> BourseHub.subscriber.receive(channel, frame));
            }
            for (JsonElement e : answer.getAsJsonArray("channels")) {
                JsonObject c = e.getAsJsonObject();
                int[] known = {c.get("members").getAsInt(), c.get("seconds").getAsInt(), c.get("most").getAsInt(), c.get("joined").getAsInt()};
                main.post(() -> BourseHub.subscriber.count(c.get("channel").getAsString(), known));
            }
        }
    }
}
