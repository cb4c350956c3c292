package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** What the stand-in server stores: the seed data (instruments, inbox) and the users it has met. */
public final class Store {

    /** A device's user, written out under the keys of the app's UserApi.User. */
    public static final class User {
        public String _id;
        public String token;
        public String username;
        public String phone_number;
        public Date created_date;
        public Date installed_date;
        // No membership, purchase or trial unless a test's own call sets one.
        public Date membership;
        public Integer membership_type;
        public boolean ipo_notif;
        public boolean alarm_sms;
        public Boolean block = false;
        public String block_message;
        public int credit;
        public Boolean no_ft;
        public Date old_membership;
        public Date membership_noads;
        public Date membership_option;
        transient String uniqueId;
        transient String device;
        transient String firebaseToken;
        transient final Set<String> seen = new HashSet<>();
        /** The user whose invite code this user registered. */
        transient String invitedBy;

        /**
         * A package's days after its own membership (or from now): no-ads (0) and option (10) their own, a tier (1-3)
         * the membership, whose remaining days of another tier are converted as MembershipTypeAdapter's confirm tells
         * (as the upgrade: halved a tier up, doubled a tier down).
         */
        void extendMembership(int days, int type) {
            long now = System.currentTimeMillis(), day = 24L * 3600L * 1000L;
            if (type == 0 || type == 10) {
                Date own = type == 0 ? membership_noads : membership_option;
                Date until = new Date(Math.max(now, own == null ? 0 : own.getTime()) + days * day);
                if (type == 0) membership_noads = until; else membership_option = until;
                return;
            }
            int from = membership_type == null ? 1 : membership_type;
            long left = membership == null || from < 1 || from > 3 ? 0 : Math.max(0, membership.getTime() - now);
            membership = new Date(now + (from > type ? left << (from - type) : left >> (type - from)) + days * day);
            membership_type = type;
        }
    }

    /** An inbox, FAQ or education item of the seed, with its date made from daysAgo. */
    public static final class Item {
        public final JsonObject fields;
        public final Date created;

        Item(JsonObject fields, long now) {
            this.fields = fields;
            this.created = new Date(now - fields.get("daysAgo").getAsLong() * 24L * 3600L * 1000L);
        }

        public String id() {
            return fields.get("_id").getAsString();
        }
    }

    public final JsonObject app;
    public final List<JsonObject> instruments = new ArrayList<>();
    public final List<Item> inbox = new ArrayList<>();
    public final List<Item> faq = new ArrayList<>();
    public final List<Item> education = new ArrayList<>();
    /** Contact messages and ratings the app sent. */
    public final List<Map<String, Object>> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The users' answers to the poll (by user id), as the app sent them. */
    public final Map<String, JsonArray> pollVotes = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, User> byUniqueId = new ConcurrentHashMap<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** Guests named so far (each guest's name and invite code come from it). */
    private int guests;
    /** Filter runs earned by watched rewarded ads, by "user id:day" (Tehran), as FilterRoutes counts a day's runs. */
    private final Map<String, Integer> adRuns = new ConcurrentHashMap<>();

    private Store(JsonObject seed) {
        long now = System.currentTimeMillis();
        app = seed.getAsJsonObject("app");
        for (JsonElement e : seed.getAsJsonArray("instruments")) instruments.add(e.getAsJsonObject());
        fill(seed.getAsJsonArray("inbox"), inbox, now);
        fill(seed.getAsJsonArray("faq"), faq, now);
        fill(seed.getAsJsonArray("education"), education, now);
    }

    private static void fill(JsonArray from, List<Item> into, long now) {
        for (JsonElement e : from) into.add(new Item(e.getAsJsonObject(), now));
    }

    public static Store load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(reader, JsonObject.class));
        }
    }

    public User userByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** A session token handed out before any user is loaded (v2/users/server); register binds it. */
    public synchronized String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.add(token);
        return token;
    }

    /**
     * The user of a device (by its unique id), made on its first call. It takes the caller's session
     * token when that one is still unbound or already the user's, else a new token.
     */
    public synchronized User register(String uniqueId, String device, String firebaseToken, String sessionToken) {
        User user = byUniqueId.get(uniqueId);
        // A reload by the user's own session keeps its token: the app learns tokens only from v2/users/server.
        boolean ownSession = user != null && sessionToken != null && sessionToken.equals(user.token);
        // A device whose user logged out (no token) loads as a new guest.
        if (user == null || user.token == null) {
            user = new User();
            user._id = UUID.randomUUID().toString();
            user.username = "user" + (++guests);
            user.created_date = new Date();
            user.installed_date = user.created_date;
            user.uniqueId = uniqueId;
            byUniqueId.put(uniqueId, user);
        } else if (!ownSession) {
            byToken.remove(user.token);
        }
        user.device = device;
        user.firebaseToken = firebaseToken;
        if (!ownSession)
            user.token = sessionToken != null && sessions.remove(sessionToken) ? sessionToken : UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user;
    }

    /** The user of the name (any case), or null. */
    public User userByName(String name) {
        for (User user : byUniqueId.values()) if (name.equalsIgnoreCase(user.username)) return user;
        return null;
    }

    private static String today(String userId) {
        return userId + ":" + java.time.LocalDate.now(java.time.ZoneId.of("Asia/Tehran"));
    }

    /** One more filter run today for a rewarded ad the user watched. */
    public void addAdRun(String userId) {
        adRuns.merge(today(userId), 1, Integer::sum);
    }

    /** The filter runs the user earned today by watching ads. */
    public int adRunsToday(User user) {
        return user == null ? 0 : adRuns.getOrDefault(today(user._id), 0);
    }

    public synchronized void logout(User user) {
        byToken.remove(user.token);
        user.token = null;
    }

    public JsonObject instrument(String id) {
        for (JsonObject i : instruments) {
            if (i.get("id").getAsString().equals(id) || i.get("sc").getAsString().equals(id)) return i;
        }
        return null;
    }

    /** Items the user has not been shown (the app's date parameter only keeps answers out of caches). */
    public int notSeen(List<Item> items, User user) {
        int count = 0;
        for (Item item : items) {
            if (user == null || !user.seen.contains(item.id())) count++;
        }
        return count;
    }
}
