package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * More of the social server (SocialApi): a user's profile card (v2/users/info), bio and avatar, the
 * comments of posts, votes on posts and comments and their edits, stories and their reports, and the
 * direct messages between two users (v2/chat). Computed from what {@link SocialRoutes} stores
 * (members, follows, blocks, posts) and what is sent here.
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

    /** A story: an image (its file name) and perhaps a poll; who saw it. */
    static final class Story {
        int id;
        String user;
        String file;
        long time;
        Map<String, Object> poll;
        final java.util.Set<String> seenBy = java.util.concurrent.ConcurrentHashMap.newKeySet();
        final Map<String, Integer> answers = new java.util.concurrent.ConcurrentHashMap<>();
    }

    final List<Story> stories = new CopyOnWriteArrayList<>();
    private final SocialRoutes social;
    final Map<String, String> bios = new java.util.concurrent.ConcurrentHashMap<>();
    final List<Message> messages = new CopyOnWriteArrayList<>();
    final List<SocialRoutes.Post> comments = new CopyOnWriteArrayList<>();
    /** Relation ids by the two users' ids ("a|b", a before b). */
    final Map<String, Integer> relations = new java.util.concurrent.ConcurrentHashMap<>();
    /** The users' avatars (their files) and the story reports ("user:story" to the report). */
    final Map<String, String> avatars = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, String> storyReports = new java.util.concurrent.ConcurrentHashMap<>();
    /** The time up to which a user has read a relation's messages ("user:relation"). */
    final Map<String, Long> readUpTo = new java.util.concurrent.ConcurrentHashMap<>();

    private SocialMoreRoutes(SocialRoutes social) {
        this.social = social;
    }

    static void register(StubServer server, SocialRoutes social) {
        SocialMoreRoutes more = new SocialMoreRoutes(social);

        // The profile card: counts of posts (personal ones tagged «شخصی», analyses «تحلیل»), of
        // followers and followings; relation 1 when the caller follows the user, 4 when blocked.
        server.route("GET", "v2/users/info/{id}", r -> {
            SocialRoutes.Member member = social.members.get(r.param("{id}"));
            if (member == null) return null;
            SocialRoutes.Member me = r.user == null ? null : social.members.get(r.user._id);
            int feed = 0;
            int analysis = 0;
            for (SocialRoutes.Post post : social.posts) {
                if (!post.user.equals(member.id)) continue;
                if (post.tags.contains("شخصی")) feed++;
                if (post.tags.contains("تحلیل")) analysis++;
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
            out.put("i", more.avatars.get(member.id));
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

        // A comment on a post (or a reply to one of its comments): kept apart from the posts; the post counts it.
        server.route("POST", "comments", r -> {
            SocialRoutes.Member me = r.user == null ? null : social.members.get(r.user._id);
            SocialRoutes.Post parent = null;
            for (SocialRoutes.Post post : social.posts) {
                if (String.valueOf(post.id).equals(r.param("post"))) parent = post;
            }
            if (me == null || parent == null || me.blocked.contains(parent.user)) return null;
            SocialRoutes.Post comment = new SocialRoutes.Post();
            synchronized (more.comments) {
                comment.id = more.comments.stream().mapToInt(c -> c.id).max().orElse(1_000_000) + 1;
                more.comments.add(comment);
            }
            comment.user = me.id;
            comment.username = me.username;
            comment.text = r.param("text") == null ? "" : r.param("text");
            comment.post = parent.id;
            comment.reply_to = r.param("reply_to") == null ? null : Integer.valueOf(r.param("reply_to"));
            comment.time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            parent.comments++;
            return comment;
        });

        // A post's comments (and replies), in the order written.
        server.route("GET", "comments", r -> {
            List<SocialRoutes.Post> out = new ArrayList<>();
            for (SocialRoutes.Post comment : more.comments) {
                if (String.valueOf(comment.post).equals(r.param("post"))) out.add(comment);
            }
            return social.page(r, out);
        });
        // A comment's report: as SocialRoutes' report of a post.
        server.route("POST", "commentreports", r -> social.report(r, r.param("reported_comment"), more.comments));
        // Edits of one's own post or comment: the new text (a form field or a multipart part).
        server.route("PATCH", "posts/{id}", r -> more.edit(r, social.posts));
        server.route("PATCH", "comments/{id}", r -> more.edit(r, more.comments));
        // Deletion of one's own comment, as SocialRoutes' of a post; its post counts one less.
        server.route("DELETE", "comments/{id}", r -> {
            for (SocialRoutes.Post comment : more.comments) {
                if (!String.valueOf(comment.id).equals(r.param("{id}")) || r.user == null || !comment.user.equals(r.user._id)) continue;
                more.comments.remove(comment);
                for (SocialRoutes.Post post : social.posts) if (post.id == comment.post) post.comments--;
                return social.result(r.param("{id}"));
            }
            return null;
        });
        // Votes on a post or comment, one a user (is_down: a dislike): PUT turns it, DELETE takes it back.
        for (String kind : new String[] {"post", "comment"}) {
            server.route("POST", kind + "votes", r -> more.vote(r, kind, false));
            server.route("PUT", kind + "votes", r -> more.vote(r, kind, false));
            server.route("DELETE", kind + "votes", r -> more.vote(r, kind, true));
        }
        // The avatar: an image part "image", whose file the profile card names.
        server.route("PATCH", "v2/users/avatar", r -> {
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"image\"; filename=\"([^\"]+)\"").matcher(r.body);
            if (r.user == null || !social.members.containsKey(r.user._id) || !file.find()) return null;
            more.avatars.put(r.user._id, "avatar/" + file.group(1));
            return Map.of("result", true, "id", r.user._id);
        });
        // A story's report: one a user (a second answers 400), not of one's own story.
        server.route("POST", "v2/story/report", r -> {
            Story story = more.story(r.json().get("id").getAsString());
            if (story == null || r.user == null || story.user.equals(r.user._id)) return null;
            if (more.storyReports.putIfAbsent(r.user._id + ":" + story.id, r.json().get("text").getAsString()) != null)
                return new StubServer.Status(400, Map.of("result", false));
            return Map.of("result", true);
        });

        // Stories: an image part "image" and, for a poll, its JSON part "p" (text, options, answer, type).
        server.route("POST", "v2/story", r -> {
            SocialRoutes.Member me = r.user == null ? null : social.members.get(r.user._id);
            if (me == null) return null;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"image\"; filename=\"([^\"]+)\"").matcher(r.body);
            java.util.regex.Matcher poll = java.util.regex.Pattern.compile("name=\"p\"\r\n(?:[^\r\n]+\r\n)*\r\n(\\{.*?\\})\r\n--", java.util.regex.Pattern.DOTALL).matcher(r.body);
            boolean hasPoll = poll.find();
            boolean hasFile = file.find();
            if (!hasFile && !hasPoll) return new StubServer.Status(400, Map.of("result", 0));
            Story story = new Story();
            synchronized (more.stories) {
                story.id = more.stories.stream().mapToInt(s -> s.id).max().orElse(0) + 1;
                more.stories.add(story);
            }
            story.user = me.id;
            story.file = hasFile ? "story/" + file.group(1) : "";
            story.time = System.currentTimeMillis() / 1000;
            if (hasPoll) {
                JsonObject p = com.google.gson.JsonParser.parseString(poll.group(1)).getAsJsonObject();
                story.poll = new LinkedHashMap<>();
                story.poll.put("a", story.id);
                story.poll.put("b", p.get("text").getAsString());
                story.poll.put("c", p.has("answer") && !p.get("answer").isJsonNull() ? p.get("answer").getAsString() : "");
                story.poll.put("e", p.get("type").getAsInt());
                List<String> options = new ArrayList<>();
                for (com.google.gson.JsonElement o : p.getAsJsonArray("options")) options.add(o.getAsString());
                story.poll.put("options", options);
            }
            return Map.of("result", story.id);
        });
        server.route("GET", "v2/story/user/{id}", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Story story : more.stories) {
                if (story.user.equals(r.param("{id}"))) rows.add(Map.of("a", story.id, "b", r.user != null && story.seenBy.contains(r.user._id)));
            }
            return page(r, rows);
        });
        // The stories of the users the caller follows (the app puts the caller's own row first itself).
        server.route("GET", "v2/story/followings", r -> {
            SocialRoutes.Member me = r.user == null ? null : social.members.get(r.user._id);
            if (me == null) return null;
            List<String> users = new ArrayList<>(me.following);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : users) {
                List<Map<String, Object>> own = new ArrayList<>();
                for (Story story : more.stories) {
                    if (story.user.equals(id)) own.add(Map.of("a", story.id, "b", story.seenBy.contains(me.id)));
                }
                Map<String, Object> live = server.live.lives.get(id);
                if (own.isEmpty() && live == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("a", id);
                row.put("b", social.members.get(id).username);
                row.put("c", null);
                row.put("d", own);
                row.put("e", live);
                rows.add(row);
            }
            return page(r, rows);
        });
        // One story; another user's look counts as a view.
        server.route("GET", "v2/story/id/{id}", r -> {
            Story story = more.story(r.param("{id}"));
            if (story == null || r.user == null) return null;
            if (!story.user.equals(r.user._id)) story.seenBy.add(r.user._id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("a", story.id);
            out.put("b", story.seenBy.size());
            out.put("c", story.file);
            out.put("d", story.time);
            out.put("e", story.poll == null ? null : more.poll(story, r.user._id));
            return out;
        });
        server.route("DELETE", "v2/story", r -> {
            Story story = more.story(r.json().get("a").getAsString());
            boolean own = story != null && r.user != null && story.user.equals(r.user._id);
            if (own) more.stories.remove(story);
            return own ? Map.of("result", true) : null;
        });
        // A poll answer: one per user, not on one's own poll.
        server.route("POST", "v2/poll/answer", r -> {
            Story story = more.story(r.json().get("pid").getAsString());
            if (story == null || story.poll == null || r.user == null || story.user.equals(r.user._id)) return null;
            int answer = r.json().get("aid").getAsInt();
            if (answer < 1 || answer > ((List<?>) story.poll.get("options")).size()) return null;
            return Map.of("result", story.answers.putIfAbsent(r.user._id, answer) == null);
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

    private Object edit(StubServer.Request r, List<SocialRoutes.Post> posts) {
        String text = (r.params.containsKey("text") ? r.params : SocialRoutes.multipartFields(r)).get("text");
        for (SocialRoutes.Post post : posts) {
            if (!String.valueOf(post.id).equals(r.param("{id}"))) continue;
            if (r.user == null || !post.user.equals(r.user._id) || text == null) return null;
            post.text = text;
            post.edited_at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            return post;
        }
        return null;
    }

    private Object vote(StubServer.Request r, String kind, boolean remove) {
        Map<String, String> fields = r.params.containsKey(kind) ? r.params : SocialRoutes.multipartFields(r);
        SocialRoutes.Post target = null;
        for (SocialRoutes.Post post : kind.equals("post") ? social.posts : comments) {
            if (String.valueOf(post.id).equals(fields.get(kind))) target = post;
        }
        if (target == null || r.user == null || !social.members.containsKey(r.user._id)) return null;
        Boolean down = "true".equals(fields.get("is_down"));
        Boolean old = remove ? target.votes.remove(r.user._id) : target.votes.put(r.user._id, down);
        if (old != null && old) target.dislikes--;
        else if (old != null) target.likes--;
        if (!remove && down) target.dislikes++;
        else if (!remove) target.likes++;
        return social.result(String.valueOf(target.id));
    }

    private Story story(String id) {
        for (Story story : stories) {
            if (String.valueOf(story.id).equals(id)) return story;
        }
        return null;
    }

    /** A story's poll as SocialApi.StoryPoll: options numbered from 1 with their answer counts. */
    private Map<String, Object> poll(Story story, String user) {
        Map<String, Object> out = new LinkedHashMap<>(story.poll);
        List<?> texts = (List<?>) out.remove("options");
        List<Map<String, Object>> options = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            int n = i + 1;
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("a", n);
            option.put("b", texts.get(i));
            option.put("c", (int) story.answers.values().stream().filter(v -> v == n).count());
            options.add(option);
        }
        out.put("d", story.answers.containsKey(user) ? String.valueOf(texts.get(story.answers.get(user) - 1)) : null);
        out.put("f", options);
        return out;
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
