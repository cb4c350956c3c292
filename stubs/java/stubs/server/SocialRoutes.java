package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's part for the social and user screens: registration by SMS code on the bourse server, and on
 * the social server the users' social names, follows, blocks and posts (feed, a user's posts).
 * Everything is computed from what the calls stored; the path id of "a/b/{id}" routes is read
 * with {@code r.param("{id}")}.
 */
final class SocialRoutes {

    /** A social user: the id is the bourse user's _id. */
    static final class Member {
        final String id;
        String username;
        final Date joined = new Date();
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();

        Member(String id, String username) {
            this.id = id;
            this.username = username;
        }
    }

    /** A post, written out under the keys of BourseApi.Chat. */
    static final class Post {
        int id;
        String user;
        String username;
        String text;
        String image = "";
        String avatar;
        List<String> tags = new ArrayList<>();
        String time;
        String edited_at;
        int likes;
        int dislikes;
        int comments;
        int replies;
        int post;
        Integer reply_to;
        String previous;
        /** Each user's vote (true: a dislike). */
        transient final Map<String, Boolean> votes = new ConcurrentHashMap<>();
    }

    private final SecureRandom random = new SecureRandom();
    /** Codes sent by SMS, by phone number, until they are used. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Member> members = new ConcurrentHashMap<>();
    final List<Post> posts = new CopyOnWriteArrayList<>();

    private SocialRoutes() {}

    static void register(StubServer server) {
        SocialRoutes social = new SocialRoutes();
        CreditRoutes.register(server);
        HomeRoutes.register(server);
        SocialMoreRoutes.register(server, social);

        // Registration: an SMS code for the phone number, then the code makes it the caller's number.
        server.route("POST", "v2/register/sms", r -> {
            String phone = r.param("phoneNumber");
            Map<String, Object> out = registerResult(phone != null && phone.matches("09\\d{9}"));
            if ((Boolean) out.get("result")) {
                social.smsCodes.put(phone, String.format("%05d", social.random.nextInt(100000)));
            }
            return out;
        });
        server.route("POST", "v2/register/verify", r -> {
            String phone = r.param("phoneNumber");
            String code = phone == null ? null : social.smsCodes.get(phone);
            Map<String, Object> out = new LinkedHashMap<>();
            if (code == null || !code.equals(r.param("smsCode")) || r.user == null) {
                out.put("result", false);
                out.put("error", code == null || r.user == null ? "expired" : "wrong");
                out.put("user", null);
                return out;
            }
            social.smsCodes.remove(phone);
            r.user.phone_number = phone;
            out.put("result", true);
            out.put("error", "");
            out.put("user", r.user);
            return out;
        });
        // For tests only: the code last sent to a phone number (what the user reads in the SMS).
        server.route("GET", "_stub/sms", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", social.smsCodes.get(r.param("phoneNumber")));
            return out;
        });

        // Social names.
        server.route("POST", "users", r -> {
            if (r.user == null) return null;
            Member member = social.members.computeIfAbsent(r.user._id, id -> new Member(id, r.param("username")));
            member.username = r.param("username");
            return chatUser(member);
        });
        server.route("GET", "users/{id}", r -> {
            Member member = social.members.get(r.param("{id}"));
            return member == null ? null : chatUser(member);
        });
        server.route("PATCH", "users/{id}", r -> {
            Member member = social.members.get(r.param("{id}"));
            if (member == null || r.user == null || !member.id.equals(r.user._id)) return null;
            member.username = r.param("username");
            return chatUser(member);
        });

        // Follows and blocks: the caller acts on the user of the path.
        server.route("POST", "relationship/follow/{id}", r -> social.act(r, true, m -> m.following));
        server.route("POST", "relationship/unfollow/{id}", r -> social.act(r, false, m -> m.following));
        server.route("POST", "relationship/block/{id}", r -> social.act(r, true, m -> m.blocked));
        server.route("POST", "relationship/unblock/{id}", r -> social.act(r, false, m -> m.blocked));
        server.route("GET", "relationship/status/{id}", r -> {
            Member me = social.me(r);
            String other = r.param("{id}");
            Member them = social.members.get(other);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_follower", me != null && them != null && them.following.contains(me.id));
            out.put("is_following", me != null && me.following.contains(other));
            return out;
        });
        server.route("GET", "relationship/info/{id}", r -> {
            String id = r.param("{id}");
            Member member = social.members.get(id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("follower", social.followersOf(id).size());
            out.put("following", member == null ? 0 : member.following.size());
            out.put("user_verified", false);
            return out;
        });
        server.route("GET", "relationship/follower/{id}", r ->
                social.users(r, social.followersOf(r.param("{id}"))));
        server.route("GET", "relationship/following/{id}", r -> {
            Member member = social.members.get(r.param("{id}"));
            return social.users(r, member == null ? List.of() : new ArrayList<>(member.following));
        });
        server.route("GET", "relationship/blocklist", r -> {
            Member me = social.me(r);
            return social.users(r, me == null ? List.of() : new ArrayList<>(me.blocked));
        });
        server.route("GET", "search/users", r -> {
            String name = r.param("username") == null ? "" : r.param("username");
            List<String> found = new ArrayList<>();
            for (Member member : social.members.values()) {
                if (member.username != null && member.username.contains(name)) found.add(member.id);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("results", social.users(r, found));
            out.put("count", found.size());
            out.put("next", null);
            out.put("previous", null);
            return out;
        });

        // Posts: sent as form fields or multipart parts; the feed is the posts of the users the
        // caller follows and the caller's own, newest first, less the users the caller blocked.
        server.route("POST", "posts", r -> {
            Member me = social.me(r);
            if (me == null) return null;
            Map<String, String> fields = r.params.isEmpty() ? multipartFields(r) : r.params;
            Post post = new Post();
            synchronized (social.posts) {
                post.id = social.posts.stream().mapToInt(p -> p.id).max().orElse(0) + 1;
            }
            post.user = me.id;
            post.username = me.username;
            post.text = fields.getOrDefault("text", "");
            // The image part: its file is kept under the address the app loads.
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"image\"; filename=\"([^\"]+)\"").matcher(r.body);
            if (file.find()) post.image = r.baseUrl + "/media/post/" + file.group(1);
            if (fields.get("tags") != null && !fields.get("tags").isEmpty()) post.tags.addAll(List.of(fields.get("tags").split("\n")));
            post.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            social.posts.add(post);
            return post;
        });
        server.route("GET", "feed", r -> {
            Member me = social.me(r);
            List<Post> out = new ArrayList<>();
            for (int i = social.posts.size() - 1; i >= 0; i--) {
                Post post = social.posts.get(i);
                if (me != null && !me.blocked.contains(post.user)
                        && (post.user.equals(me.id) || me.following.contains(post.user))) out.add(post);
            }
            return social.page(r, out);
        });
        server.route("GET", "v2/posts", r -> {
            Member me = social.me(r);
            String user = r.param("user");
            String tags = r.param("tags");
            boolean best = "true".equals(r.param("best"));
            List<Post> out = new ArrayList<>();
            for (int i = social.posts.size() - 1; i >= 0; i--) {
                Post post = social.posts.get(i);
                if (me != null && me.blocked.contains(post.user)) continue;
                if (user != null && !user.isEmpty() && !user.equals(post.user)) continue;
                if (tags != null && !tags.isEmpty() && !post.tags.contains(tags)) continue;
                if (best && post.likes <= post.dislikes) continue;
                out.add(post);
            }
            // The best posts: those liked more than disliked, the most liked first.
            if (best) out.sort((a, b) -> Integer.compare(b.likes - b.dislikes, a.likes - a.dislikes));
            return social.page(r, out);
        });
        server.route("GET", "v2/posts/{id}", r -> {
            for (Post post : social.posts) {
                if (String.valueOf(post.id).equals(r.param("{id}"))) return social.view(post, social.me(r));
            }
            return null;
        });
        // Reports of posts (and of comments, SocialMoreRoutes): kept with who sent them; the answer is the reported post.
        server.route("POST", "postreports", r -> social.report(r, r.param("reported_post"), social.posts));
        server.route("DELETE", "posts/{id}", r -> {
            Member me = social.me(r);
            boolean removed = me != null && social.posts.removeIf(p -> String.valueOf(p.id).equals(r.param("{id}")) && p.user.equals(me.id));
            return removed ? social.result(r.param("{id}")) : null;
        });
    }

    /** Reports sent: "reporter id:post or comment id" to the report's text; a second report of the same one answers 400. */
    final Map<String, String> reports = new ConcurrentHashMap<>();

    Object report(StubServer.Request r, String postId, List<Post> among) {
        Member me = me(r);
        if (me == null || postId == null) return null;
        for (Post post : among) {
            if (String.valueOf(post.id).equals(postId)) {
                if (reports.containsKey(me.id + ":" + postId)) return new StubServer.Status(400, Map.of("result", false));
                reports.put(me.id + ":" + postId, r.param("text") == null ? "" : r.param("text"));
                return post;
            }
        }
        return null;
    }

    private interface Edges {
        Set<String> of(Member member);
    }

    private Member me(StubServer.Request r) {
        return r.user == null ? null : members.get(r.user._id);
    }

    /** Follow/unfollow/block/unblock the path's user; one's own id and unknown users answer 404. */
    private Object act(StubServer.Request r, boolean add, Edges edges) {
        Member me = me(r);
        String other = r.param("{id}");
        if (me == null || other == null || other.equals(me.id) || !members.containsKey(other)) return null;
        if (add) edges.of(me).add(other);
        else edges.of(me).remove(other);
        return result(other);
    }

    Map<String, Object> result(String id) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", true);
        out.put("instrument", false);
        out.put("limit1", false);
        out.put("limit2", false);
        out.put("id", id);
        out.put("user", 0);
        return out;
    }

    private List<String> followersOf(String id) {
        List<String> out = new ArrayList<>();
        for (Member member : members.values()) {
            if (member.following.contains(id)) out.add(member.id);
        }
        return out;
    }

    /** The users of ids, a page of them (limit, offset), as BourseApi.FollowUsersResult. */
    private List<Map<String, Object>> users(StubServer.Request r, List<String> ids) {
        Member me = me(r);
        List<Map<String, Object>> out = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
        for (String id : slice(r, ids)) {
            Member member = members.get(id);
            if (member == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", member.id);
            row.put("username", member.username);
            row.put("time", format.format(member.joined));
            row.put("verified", false);
            row.put("avatar", null);
            row.put("my_follow", me != null && me.following.contains(member.id) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    private static <T> List<T> slice(StubServer.Request r, List<T> all) {
        int limit = r.param("limit") == null ? all.size() : Integer.parseInt(r.param("limit"));
        int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        return all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
    }

    /** A page of posts as BourseApi.ChatResult, as the caller sees them. */
    Map<String, Object> page(StubServer.Request r, List<Post> all) {
        List<Post> results = slice(r, all);
        int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> seen = new ArrayList<>();
        for (Post post : results) seen.add(view(post, me(r)));
        out.put("results", seen);
        out.put("count", all.size());
        out.put("next", offset + results.size() < all.size() ? r.baseUrl + "/" + r.path + "/?offset=" + (offset + results.size()) : null);
        out.put("previous", null);
        return out;
    }

    /** A post with the caller's vote (1 up, -1 down, 0 none) and follow of its author (1 each other, 2 followed by, 3 following, 0 none). */
    com.google.gson.JsonObject view(Post post, Member me) {
        com.google.gson.JsonObject out = new com.google.gson.GsonBuilder().serializeNulls().create().toJsonTree(post).getAsJsonObject();
        Boolean down = me == null ? null : post.votes.get(me.id);
        out.addProperty("my_vote", down == null ? 0 : down ? -1 : 1);
        boolean following = me != null && me.following.contains(post.user);
        boolean followed = me != null && members.containsKey(post.user) && members.get(post.user).following.contains(me.id);
        out.addProperty("my_follow", following ? (followed ? 1 : 3) : (followed ? 2 : 0));
        return out;
    }

    private static Map<String, Object> chatUser(Member member) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", member.id);
        out.put("username", member.username);
        out.put("reported", false);
        out.put("username_changed_at", null);
        out.put("blocked_until", null);
        return out;
    }

    private static Map<String, Object> registerResult(boolean ok) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", ok);
        out.put("invite_code_invalid", null);
        out.put("invite_code_used", null);
        out.put("invite_code_own", null);
        out.put("invite_code_user_exist", null);
        return out;
    }

    /** The text parts of a multipart body (name to value, a repeated name's values on lines; files are left out). */
    static Map<String, String> multipartFields(StubServer.Request r) {
        Map<String, String> out = new LinkedHashMap<>();
        String body = r.body;
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) return out;
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part.substring(0, head));
            if (!name.find() || part.substring(0, head).contains("filename=")) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.merge(name.group(1).replace("[]", ""), value, (first, next) -> first + "\n" + next);
        }
        return out;
    }
}
