package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The social server's live broadcasts (ir.tapsell.plus.SocialLiveApi): each user's running live (channel id,
 * live id, start time, last image), kept by user id.
 */
final class LiveRoutes {
    /** The running lives by their user's id (SocialMoreRoutes sends a followed user's with its stories). */
    final Map<String, Map<String, Object>> lives = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    private LiveRoutes() {
    }

    static LiveRoutes register(StubServer server) {
        LiveRoutes routes = new LiveRoutes();

        // SocialLiveApi.startLive: the user's running live, or a new one.
        server.route("POST", "v2/live", r -> {
            if (r.user == null) return null;
            return routes.lives.computeIfAbsent(r.user._id, id -> {
                int lid = routes.lastId.incrementAndGet();
                Map<String, Object> live = new LinkedHashMap<>();
                live.put("cid", "live_" + lid);
                live.put("lid", lid);
                live.put("image", null);
                live.put("created", (int) (System.currentTimeMillis() / 1000));
                live.put("message", null);
                return live;
            });
        });

        // SocialLiveApi.addImage: the sent file's name becomes the live's image (the user's own live only).
        server.route("POST", "v2/live/image", r -> {
            Map<String, Object> live = r.user == null ? null : routes.lives.get(r.user._id);
            if (live == null || !live.get("cid").equals(r.param("cid"))) return null;
            Matcher file = Pattern.compile("filename=\"([^\"]+)\"").matcher(r.body);
            live.put("image", file.find() ? file.group(1) : null);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("image", live.get("image"));
            return out;
        });

        // SocialLiveApi.endLive: ends the user's live of that channel.
        server.route("DELETE", "v2/live/{id}", r -> {
            if (r.user == null) return null;
            Map<String, Object> live = routes.lives.get(r.user._id);
            boolean ended = live != null && live.get("cid").equals(r.param("{id}"))
                    && routes.lives.remove(r.user._id, live);
            return Map.of("result", ended);
        });
        return routes;
    }
}
