package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The main bourse server's endpoints that the start of the app calls (ir.lorritor.bourse.calls). */
final class BourseRoutes {

    private BourseRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // UserApi.getServer: the server to use from now on (this one), the session token (the user's
        // own once loaded) and whether the caller is blocked.
        server.route("GET", "v2/users/server", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("server", Map.of("u", r.baseUrl, "t", r.user != null ? r.user.token : store.issueToken()));
            out.put("d", r.user != null && Boolean.TRUE.equals(r.user.block) ? block(r.user) : null);
            return out;
        });

        // UserApi.registerDevice: loads (or makes) the device's user and the app's settings.
        server.route("POST", "v2/users", r -> {
            String uniqueId = r.param("uniqueId");
            if (uniqueId == null || uniqueId.isEmpty()) return result(false, "uniqueId is required");
            Store.User user = store.register(uniqueId, r.param("device"), r.param("firebaseToken"), r.token);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("user", user);
            out.put("datetime", new Date());
            out.put("settings", settings(store));
            out.put("market", market());
            out.put("watcher", server.watchers.shown(user));
            out.put("watcherGroups", server.watchers.groupsOf(user));
            out.put("contest", Map.of("show", false, "open", false, "banner", ""));
            out.put("gold", Map.of("show", false, "open", false, "banner", ""));
            // The popup of the day, when the app data holds one (its id tells the app whether it was shown).
            out.put("alert", store.app.get("alert"));
            // The start tab's banners of the app data, each image a path of this server.
            out.put("banners", banners(store.app, r.baseUrl));
            out.put("broker", false);
            // Whether the app reports its broker events (the app data's "brokerl").
            out.put("brokerl", store.app.has("brokerl") && store.app.get("brokerl").getAsBoolean());
            return out;
        });

        // The banners' placeholder images: solid colours (channels under 128, so the BMP's bytes go out as the
        // text of a Raw answer).
        server.route("GET", "banners/{id}", r -> {
            int[] rgb = Map.of("gold.bmp", new int[] {127, 96, 0}, "broker.bmp", new int[] {0, 64, 127}).get(r.param("{id}"));
            if (rgb == null) return null;
            StringBuilder bmp = new StringBuilder();
            // 4x1 pixels, 24 bits: file size 66, pixels at 54, info header 40 bytes.
            for (int c : new int[] {'B', 'M', 66, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 4, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0}) bmp.append((char) c);
            bmp.append("\0".repeat(24));
            for (int i = 0; i < 4; i++) bmp.append((char) rgb[2]).append((char) rgb[1]).append((char) rgb[0]);
            return new StubServer.Raw(bmp.toString(), "image/bmp");
        });

        server.route("POST", "v2/users/logout", r -> {
            if (r.user == null) return result(false, "not logged in");
            store.logout(r.user);
            return result(true, null);
        });

        // InboxService.getNotSeenCount
        server.route("GET", "v2/inbox/count/notseen", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count_inbox", store.notSeen(store.inbox, r.user));
            out.put("count_faq", store.notSeen(store.faq, r.user));
            out.put("count_education", store.notSeen(store.education, r.user));
            out.put("count_buysignal", 0);
            return out;
        });

        // InboxService.getInboxes: the messages of one type (1 public, 2 personal; all when absent),
        // 10 a page (page from 1); they count as seen.
        server.route("GET", "v2/inbox/type", r -> {
            Integer type = r.param("type") == null ? null : Integer.valueOf(r.param("type"));
            int page = r.param("page") == null ? 0 : Math.max(0, Integer.parseInt(r.param("page")) - 1);
            List<Map<String, Object>> list = new ArrayList<>();
            int publicCount = 0;
            int personalCount = 0;
            for (Store.Item item : store.inbox) {
                if (ScreenRoutes.deleted(server, r.user, item.id())) continue;
                int itemType = item.fields.get("type").getAsInt();
                boolean seen = r.user != null && r.user.seen.contains(item.id());
                if (!seen && itemType == 1) publicCount++;
                if (!seen && itemType == 2) personalCount++;
                if (type == null || type == itemType) list.add(inboxItem(item, seen));
            }
            List<Map<String, Object>> pageItems = list.subList(Math.min(page * 10, list.size()), Math.min(page * 10 + 10, list.size()));
            if (r.user != null) for (Map<String, Object> item : pageItems) r.user.seen.add((String) item.get("_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("inbox", new ArrayList<>(pageItems));
            out.put("notSeenCountPublic", publicCount);
            out.put("notSeenCountPersonal", personalCount);
            return out;
        });

        // ContactApi.contact / rate: stored for the user (or the anonymous caller).
        server.route("POST", "v2/contact", r -> {
            if (r.param("message") == null || r.param("message").isEmpty()) return Map.of("result", false);
            store.messages.add(Map.of("user", r.user == null ? "" : r.user._id, "name", String.valueOf(r.param("name")),
                    "phone", String.valueOf(r.param("phone")), "message", r.param("message")));
            return Map.of("result", true);
        });

        server.route("POST", "v2/contact/rate", r -> {
            int stars = Integer.parseInt(r.param("stars"));
            if (stars < 1 || stars > 5) return Map.of("result", false);
            store.messages.add(Map.of("user", r.user == null ? "" : r.user._id, "stars", stars, "comment", String.valueOf(r.param("comment"))));
            return Map.of("result", true);
        });

        // MembershipApi.fetchDiscount: the user's own code to share with the app link.
        server.route("GET", "v2/membership/discount", r -> {
            if (r.user == null) return result(false, "not logged in");
            String code = r.user.username.toUpperCase();
            Map<String, Object> out = result(true, null);
            out.put("code", code);
            out.put("share_text", "کد معرف: " + code);
            return out;
        });

        // MembershipApi.membershipStatus: what the store holds for the user; nothing is granted here.
        server.route("GET", "v2/membership/status", r -> {
            if (r.user == null) return result(false, "not logged in");
            return membership(r.user, true, null);
        });

        // For tests only: the one way a user gets a membership here (user token, until as epoch ms, type).
        server.route("POST", "_stub/membership", r -> {
            Store.User user = store.userByToken(r.param("token"));
            if (user == null) return result(false, "no such user");
            user.membership = new Date(Long.parseLong(r.param("until")));
            user.membership_type = r.param("type") == null ? null : Integer.valueOf(r.param("type"));
            return result(true, null);
        });
    }

    static Map<String, Object> result(boolean ok, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", ok);
        out.put("message", message);
        return out;
    }

    /** MembershipApi.MembershipResponse: the result and the user's memberships. */
    static Map<String, Object> membership(Store.User user, boolean ok, String message) {
        Map<String, Object> out = result(ok, message);
        out.put("membership", user == null ? null : user.membership);
        out.put("membership_type", user == null ? null : user.membership_type);
        out.put("membership_noads", user == null ? null : user.membership_noads);
        out.put("membership_option", user == null ? null : user.membership_option);
        return out;
    }

    private static Map<String, Object> block(Store.User user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("b", true);
        out.put("m", user.block_message);
        return out;
    }

    /** The app data's banners, each image (a path of this server) made a URL of this server. */
    private static JsonArray banners(JsonObject app, String baseUrl) {
        JsonArray out = new JsonArray();
        if (app.has("banners")) for (JsonElement e : app.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("image", baseUrl + "/" + banner.get("image").getAsString());
            out.add(banner);
        }
        return out;
    }

    private static Map<String, Object> settings(Store store) {
        JsonObject app = store.app;
        Map<String, Object> version = Map.of("name", app.get("versionName").getAsString(), "code", app.get("versionCode").getAsInt(), "type", "normal");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("enableDiscountCode", app.has("enableDiscountCode") && app.get("enableDiscountCode").getAsBoolean());
        // The operator's ad settings (off unless the app data sets them): switch, provider, chance per screen.
        config.put("ad", app.has("ad") && app.get("ad").getAsBoolean());
        config.put("adt", app.has("adt") ? app.get("adt").getAsInt() : 0);
        config.put("ads", app.get("ads"));
        // The hub streams the watchlist's and the portfolio's prices (HubStreamRoutes).
        config.put("streamWatcher", true);
        config.put("streamPortfolio", true);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("version", version);
        out.put("version_gp", null);
        out.put("version_mk", null);
        // The server is down for maintenance while the app data holds a maintenance message.
        out.put("maintenance", Map.of("mode", app.has("maintenance"), "message", app.has("maintenance") ? app.get("maintenance").getAsString() : ""));
        out.put("config", config);
        return out;
    }

    /** The Tehran market: open Saturday to Wednesday, 09:00 to 12:30. */
    private static Map<String, Object> market() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Tehran"));
        boolean tradingDay = now.getDayOfWeek() != DayOfWeek.THURSDAY && now.getDayOfWeek() != DayOfWeek.FRIDAY;
        LocalTime time = now.toLocalTime();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("open", tradingDay && !time.isBefore(LocalTime.of(9, 0)) && time.isBefore(LocalTime.of(12, 30)));
        out.put("holiday", !tradingDay);
        out.put("last", new Date());
        return out;
    }

    private static Map<String, Object> inboxItem(Store.Item item, boolean seen) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("_id", item.id());
        out.put("title", item.fields.get("title").getAsString());
        out.put("message", item.fields.get("message").getAsString());
        out.put("image_url", "");
        out.put("links", new ArrayList<>());
        out.put("seen", seen);
        out.put("created_date", item.created);
        out.put("type", item.fields.get("type").getAsInt());
        out.put("question", "");
        out.put("supporter_name", "");
        out.put("vote", 0);
        out.put("vote_up_count", 0);
        out.put("vote_down_count", 0);
        out.put("membership", false);
        out.put("tags", "");
        out.put("hide_vote", false);
        out.put("extend_membership", false);
        out.put("discount_code", null);
        out.put("pishro", false);
        out.put("campaign", false);
        return out;
    }
}
