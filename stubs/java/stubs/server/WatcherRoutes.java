package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The watchlist endpoints of the main bourse server (WatcherApi): each user's watcher groups and
 * the symbols watched in them, shown with the seed's last day.
 */
final class WatcherRoutes {

    /** Groups a user may keep, and symbols per group, without an active membership and with one. */
    static final int FREE_GROUPS = 3;
    static final int MEMBER_GROUPS = 20;
    static final int FREE_SYMBOLS = 10;
    static final int MEMBER_SYMBOLS = 100;

    private final Store store;
    private final Map<String, List<Map<String, Object>>> watchers = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> groups = new ConcurrentHashMap<>();

    private WatcherRoutes(Store store) {
        this.store = store;
    }

    static WatcherRoutes register(StubServer server) {
        WatcherRoutes routes = new WatcherRoutes(server.store);

        server.route("GET", "v2/watcher", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("watcher", r.user == null ? new ArrayList<>() : routes.shown(r.user));
            out.put("watcherGroups", r.user == null ? new ArrayList<>() : routes.groupsOf(r.user));
            return out;
        });

        server.route("GET", "v2/watcher/group", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("watcherGroups", r.user == null ? new ArrayList<>() : routes.groupsOf(r.user));
            return out;
        });

        server.route("POST", "v2/watcher", r -> routes.add(r.user, r.json()));

        server.route("DELETE", "v2/watcher", r -> {
            if (r.user == null) return result(false, "not logged in");
            boolean removed = routes.watchersOf(r.user).removeIf(w -> w.get("_id").equals(r.param("watcherId")));
            return result(removed, removed ? null : "no such watcher");
        });

        // A new group, or a rename when _id names one of the caller's groups.
        server.route("POST", "v2/watcher/group", r -> routes.saveGroup(r.user, r.json()));

        // Removing a group removes the symbols watched in it.
        server.route("DELETE", "v2/watcher/group", r -> {
            if (r.user == null) return result(false, "not logged in");
            String id = r.param("watcherGroupId");
            boolean removed = routes.groupsOf(r.user).removeIf(g -> g.get("_id").equals(id));
            if (removed) routes.watchersOf(r.user).removeIf(w -> id.equals(w.get("group_id")));
            return result(removed, removed ? null : "no such group");
        });

        // The groups (PATCH) and the watched symbols (order) in the order of the ids sent.
        server.route("PATCH", "v2/watcher/group", r -> r.user == null ? result(false, "not logged in") : routes.reorder(routes.groupsOf(r.user), r.body));
        server.route("POST", "v2/watcher/order", r -> r.user == null ? result(false, "not logged in") : routes.reorder(routes.watchersOf(r.user), r.body));
        return routes;
    }

    private List<Map<String, Object>> watchersOf(Store.User user) {
        return watchers.computeIfAbsent(user._id, k -> new ArrayList<>());
    }

    List<Map<String, Object>> groupsOf(Store.User user) {
        return groups.computeIfAbsent(user._id, k -> new ArrayList<>());
    }

    /** A symbol into a group (a null group_id is the default group); once per group. */
    private Map<String, Object> add(Store.User user, JsonObject in) {
        if (user == null) return result(false, "not logged in");
        JsonObject instrument = SignalRoutes.instrumentByKey(store, SignalRoutes.string(in, "instrument_id"));
        if (instrument == null) {
            Map<String, Object> out = result(false, null);
            out.put("instrument", true);
            return out;
        }
        String groupId = SignalRoutes.string(in, "group_id");
        String instrumentId = instrument.get("id").getAsString();
        List<Map<String, Object>> list = watchersOf(user);
        synchronized (list) {
            int inGroup = 0;
            for (Map<String, Object> w : list) {
                if (java.util.Objects.equals(w.get("group_id"), groupId)) {
                    if (w.get("instrument_id").equals(instrumentId)) {
                        Map<String, Object> out = result(false, null);
                        out.put("exist", true);
                        return out;
                    }
                    inGroup++;
                }
            }
            if (inGroup >= (SignalRoutes.member(user) ? MEMBER_SYMBOLS : FREE_SYMBOLS)) {
                Map<String, Object> out = result(false, null);
                out.put("limit", true);
                return out;
            }
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("_id", UUID.randomUUID().toString());
            w.put("instrument_id", instrumentId);
            w.put("group_id", groupId);
            w.put("created_date", new Date());
            list.add(w);
            Map<String, Object> out = result(true, null);
            out.put("id", w.get("_id"));
            out.put("irid", instrumentId);
            return out;
        }
    }

    private Map<String, Object> saveGroup(Store.User user, JsonObject in) {
        if (user == null) return result(false, "not logged in");
        String name = SignalRoutes.string(in, "name");
        if (name == null || name.isBlank()) return result(false, "name is required");
        String id = SignalRoutes.string(in, "_id");
        List<Map<String, Object>> list = groupsOf(user);
        synchronized (list) {
            Map<String, Object> group = null;
            for (Map<String, Object> g : list) {
                if (g.get("_id").equals(id)) {
                    group = g;
                } else if (g.get("name").equals(name.trim())) {
                    Map<String, Object> out = result(false, null);
                    out.put("exist", true);
                    return out;
                }
            }
            if (group == null) {
                if (list.size() >= (SignalRoutes.member(user) ? MEMBER_GROUPS : FREE_GROUPS)) {
                    Map<String, Object> out = result(false, null);
                    out.put("limit", true);
                    return out;
                }
                group = new LinkedHashMap<>();
                group.put("_id", UUID.randomUUID().toString());
                group.put("created_date", new Date());
                list.add(group);
            }
            group.put("name", name.trim());
            Map<String, Object> out = result(true, null);
            out.put("id", group.get("_id"));
            return out;
        }
    }

    /**
     * The user's watched symbols with the instrument's last day: prices from its last bar, the day
     * before's close and the allowed range 5% either side of it, the month's average volume, the queues.
     */
    List<Map<String, Object>> shown(Store.User user) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : watchersOf(user)) {
            JsonObject instrument = store.instrument((String) w.get("instrument_id"));
            double[] close = SignalRoutes.series(instrument, "close");
            double[] volume = SignalRoutes.series(instrument, "volume");
            int t = close.length - 1;
            int last = (int) close[t];
            double previous = t > 0 ? close[t - 1] : close[t];
            Map<String, Object> p = new LinkedHashMap<>(w);
            p.put("instrument_name", instrument.get("name").getAsString());
            p.put("instrument_fname", instrument.get("title").getAsString());
            p.put("instrument_irid", instrument.get("id").getAsString());
            p.put("instrument_fp", last);
            p.put("instrument_ltp", last);
            p.put("instrument_p", (int) previous);
            p.put("instrument_op", (int) SignalRoutes.series(instrument, "open")[t]);
            p.put("instrument_hp", (int) SignalRoutes.series(instrument, "high")[t]);
            p.put("instrument_lp", (int) SignalRoutes.series(instrument, "low")[t]);
            p.put("instrument_hap", (int) Math.round(previous * 1.05));
            p.put("instrument_lap", (int) Math.round(previous * 0.95));
            p.put("instrument_vol", (long) volume[t]);
            p.put("instrument_baseVolume", 0L);
            p.put("instrument_avgVol1m", SignalRoutes.mean(volume, t, Math.min(volume.length, 22)));
            // The month's return, from the past prices the instrument's day works out, over the month's closes (the bars
            // held, a month's sessions at most: the row shows the return only with them).
            p.put("instrument_E30", InstrumentRoutes.day(store, instrument).get("E30"));
            List<Long> times = InstrumentRoutes.barTimes(close.length).subList(Math.max(0, t - 21), t + 1);
            p.put("instrument_chart30", Map.of("time", times.stream().map(time -> time / 1000).toList(),
                    "price", java.util.Arrays.stream(close, Math.max(0, t - 21), t + 1).boxed().toList()));
            p.put("instrument_bazar", InstrumentRoutes.market(instrument, false));
            p.put("instrument_state", true);
            p.put("instrument_modified_date", new Date());
            // The last day's buy and sell queues (stubs/server/instrument_day.json), the bars scaled to the largest.
            JsonObject day = InstrumentSheetRoutes.days().getAsJsonObject(instrument.get("id").getAsString());
            List<Map<String, Object>> bq = queue(day, "buyQueue"), sq = queue(day, "sellQueue");
            p.put("instrument_bq", bq);
            p.put("instrument_sq", sq);
            p.put("instrument_qmaxvol", java.util.stream.Stream.concat(bq.stream(), sq.stream()).mapToLong(l -> (Long) l.get("volume")).max().orElse(0));
            p.put("instrument_state_code", 0);
            out.add(p);
        }
        return out;
    }

    /** A side's queue levels (count, volume, price) as InstrumentService.DepthLevel; none without the day's data. */
    private static List<Map<String, Object>> queue(JsonObject day, String side) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (day == null) return out;
        for (com.google.gson.JsonElement e : day.getAsJsonArray(side)) {
            com.google.gson.JsonArray l = e.getAsJsonArray();
            out.add(Map.of("num", l.get(0).getAsInt(), "volume", l.get(1).getAsLong(), "value", l.get(2).getAsInt()));
        }
        return out;
    }

    /** Puts the listed ids first, in the order sent (form field ids, repeated). */
    private Map<String, Object> reorder(List<Map<String, Object>> list, String body) {
        List<String> ids = new ArrayList<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8).startsWith("ids")) {
                ids.add(java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        synchronized (list) {
            list.sort((a, b) -> {
                int ia = ids.indexOf((String) a.get("_id"));
                int ib = ids.indexOf((String) b.get("_id"));
                return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
            });
        }
        return result(true, null);
    }

    private static Map<String, Object> result(boolean ok, String message) {
        Map<String, Object> out = SignalRoutes.signalResult(ok, message);
        out.remove("membership");
        out.put("id", null);
        out.put("irid", null);
        return out;
    }
}
