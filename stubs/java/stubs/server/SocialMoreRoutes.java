package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * More of the social server (SocialApi): a user's profile card (v2/users/info) and bio, and the
 * direct messages between two users (v2/chat). Computed from what {@link SocialRoutes} stores
 * (members, follows, blocks, posts) and the messages sent here.
 */
final class SocialMoreRoutes {

    /** A direct message; the conversation ("relation") of two users has one id for both. */
    static final class Message {
        int id;
        int relation;
        String from;
        String to;
        String text;
        Integer reply;
        long time;
    }

    private final SocialRoutes social;
    final Map<String, String> bios = new java.util.concurrent.ConcurrentHashMap<>();
    final List<Message> messages = new CopyOnWriteArrayList<>();
    /** Relation ids by the two users' ids ("a|b", a before b). */
    final Map<String, Integer> relations = new java.util.concurrent.ConcurrentHashMap<>();
    /** The time up to which a user has read a relation's messages ("user:relation"). */
    final Map<String, Long> readUpTo = new java.util.concurrent.ConcurrentHashMap<>();

    private SocialMoreRoutes(SocialRoutes social) {
        this.social = social;
    }

    static void register(StubServer server, SocialRoutes social) {
        SocialMoreRoutes more = new SocialMoreRoutes(social);

        // The profile card: counts of posts (personal ones without a tag, analyses with one), of
        // followers and followings; relation 1 when the caller follows the user, 4 when blocked.
        server.route("GET", "v2/users/info/{id}", r -> {
            SocialRoutes.Member member = social.members.get(r.param("{id}"));
            if (member == null) return null;
            SocialRoutes.Member me = r.user == null ? null : social.members.get(r.user._id);
            int feed = 0;
            int analysis = 0;
            for (SocialRoutes.Post post : social.posts) {
                if (!post.user.equals(member.id)) continue;
                if (post.tags.isEmpty()) feed++;
                else analysis++;
            }
            int followers = 0;
            for (SocialRoutes.Member m : social.members.values()) {
                if (m.following.contains(member.id)) followers++;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("a", member.id);
            out.put("b", feed);
            out.put("c", analysis);
            out.put("d", followers);
            out.put("e", member.following.size());
            out.put("g", member.username);
            out.put("h", false);
            out.put("f", more.bios.get(member.id));
            out.put("i", null);
            out.put("j", member.joined.getTime() / 1000);
            out.put("k", me == null ? 0 : me.blocked.contains(member.id) ? 4 : me.following.contains(member.id) ? 1 : 0);
            out.put("l", 0);
            out.put("m", me != null && me.id.equals(member.id) ? more.unread(me.id) : 0);
            out.put("mem", 0);
            return out;
        });
        server.route("PATCH", "v2/users/bio", r -> {
            if (r.user == null || !social.members.containsKey(r.user._id)) return null;
            JsonObject body = r.json();
            more.bios.put(r.user._id, body.has("d") ? body.get("d").getAsString() : "");
            return Map.of("result", true, "id", r.user._id);
        });

        // Direct messages: a user may not write to one who blocked them (403).
        server.route("POST", "v2/chat", r -> {
            JsonObject body = r.json();
            SocialRoutes.Member me = r.user == null ? null : social.members.get(r.user._id);
            String target = body.has("target") ? body.get("target").getAsString() : null;
            SocialRoutes.Member them = target == null ? null : social.members.get(target);
            if (me == null || them == null || them.id.equals(me.id)) return null;
            if (them.blocked.contains(me.id)) return new StubServer.Status(403, Map.of("result", false));
            Message message = new Message();
            synchronized (more.messages) {
                message.id = more.messages.size() + 1;
                message.relation = more.relation(me.id, them.id);
                message.from = me.id;
                message.to = them.id;
                message.text = body.has("message") ? body.get("message").getAsString() : "";
                message.reply = body.has("reply") && !body.get("reply").isJsonNull() ? body.get("reply").getAsInt() : null;
                message.time = System.currentTimeMillis() / 1000;
                more.messages.add(message);
            }
            return Map.of("t", message.time);
        });
        // The caller's conversations, the newest first, each with its last message.
        server.route("GET", "v2/chat/list", r -> {
            if (r.user == null) return null;
            String me = r.user._id;
            Map<Integer, Message> last = new LinkedHashMap<>();
            for (int i = more.messages.size() - 1; i >= 0; i--) {
                Message m = more.messages.get(i);
                if ((m.from.equals(me) || m.to.equals(me)) && !last.containsKey(m.relation)) last.put(m.relation, m);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : last.values()) {
                SocialRoutes.Member other = social.members.get(m.from.equals(me) ? m.to : m.from);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Userid", other.id);
                row.put("Username", other.username);
                row.put("AvatarUrl", null);
                row.put("Verified", false);
                row.put("ChatRelationID", m.relation);
                row.put("TextStatus", 0);
                row.put("LastText", m.text);
                row.put("LastTime", m.time);
                row.put("isNew", !m.from.equals(me) && m.time > more.readUpTo.getOrDefault(me + ":" + m.relation, 0L));
                rows.add(row);
            }
            return page(r, rows);
        });
        // One conversation, by the other user or by its relation id: newest first; reading it marks it read.
        server.route("GET", "v2/chat/user/{id}", r -> r.user == null || !social.members.containsKey(r.param("{id}")) ? null
                : more.thread(r, more.relation(r.user._id, r.param("{id}"))));
        server.route("GET", "v2/chat/{id}", r -> r.user == null ? null : more.thread(r, Integer.parseInt(r.param("{id}"))));
    }

    private int relation(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        synchronized (relations) {
            return relations.computeIfAbsent(key, k -> relations.size() + 1);
        }
    }

    /** The number of conversations with a message to the user not read yet. */
    private int unread(String user) {
        java.util.Set<Integer> out = new java.util.HashSet<>();
        for (Message m : messages) {
            if (m.to.equals(user) && m.time > readUpTo.getOrDefault(user + ":" + m.relation, 0L)) out.add(m.relation);
        }
        return out.size();
    }

    private Object thread(StubServer.Request r, int relation) {
        String me = r.user._id;
        List<Map<String, Object>> rows = new ArrayList<>();
        long seen = 0;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.relation != relation) continue;
            if (!m.from.equals(me) && !m.to.equals(me)) return new StubServer.Status(403, Map.of("result", false));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", m.id);
            row.put("reply", m.reply);
            row.put("Text", m.text);
            row.put("Time", m.time);
            row.put("Status", 0);
            row.put("IsMe", m.from.equals(me) ? 1 : 0);
            rows.add(row);
            if (!m.from.equals(me)) seen = Math.max(seen, m.time);
        }
        if (seen > 0) readUpTo.merge(me + ":" + relation, seen, Math::max);
        Map<String, Object> out = page(r, rows);
        String other = null;
        for (Map.Entry<String, Integer> e : relations.entrySet()) {
            if (e.getValue() == relation) other = e.getKey().replace(me, "").replace("|", "");
        }
        out.put("seen", other == null ? 0L : readUpTo.getOrDefault(other + ":" + relation, 0L));
        out.put("deliver", out.get("seen"));
        return out;
    }

    private static Map<String, Object> page(StubServer.Request r, List<Map<String, Object>> all) {
        int limit = r.param("limit") == null ? all.size() : Integer.parseInt(r.param("limit"));
        int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        List<Map<String, Object>> results = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("results", results);
        out.put("count", all.size());
        out.put("next", offset + results.size() < all.size() ? "offset=" + (offset + results.size()) : null);
        out.put("previous", null);
        return out;
    }
}
