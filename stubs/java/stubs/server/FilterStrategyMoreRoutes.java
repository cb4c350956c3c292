package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * More filter-model, strategy and option endpoints of the main server, over the models that
 * FilterRoutes stores:
 * live runs (CallFilterModel.liveFilterModel, CallStrategy.liveStrategy) are kept in the model's
 * "lives", and their history is what the last of the seed's days changed: a live filter reports
 * the instruments that came to meet all its conditions that day (is_buy) or stopped meeting them;
 * a live strategy reports, on each instrument it watches, an entry or exit on that day (run as
 * FilterRoutes' back-test runs it). The share lists (v2/filtermodel/share, v2/strategy/share) are the caller's shares
 * with the copies bought of each. A strategy's share details add its back-test over all the
 * instruments: trades, mean return per trade (efficiency, in percent) and the instruments, best
 * first. The option membership is the user's membership_option; a trial of TRIAL_DAYS days is
 * given once.
 */
final class FilterStrategyMoreRoutes {
    static final int TRIAL_DAYS = 3;
    private static final int PAGE = 20;

    private final FilterRoutes models;
    private final Store store;
    private final Set<String> trialUsed = new HashSet<>();

    private FilterStrategyMoreRoutes(FilterRoutes models, Store store) {
        this.models = models;
        this.store = store;
    }

    static void register(StubServer server, FilterRoutes models) {
        FilterStrategyMoreRoutes routes = new FilterStrategyMoreRoutes(models, server.store);
        server.route("POST", "v2/filterlive", r -> routes.live(models.filterModels, r, "filtermodel_id", null));
        server.route("DELETE", "v2/filterlive", r -> routes.stop(models.filterModels, r, r.param("filterModelId"), r.param("filterModelLiveId")));
        server.route("GET", "v2/filterlive/history", r -> routes.filterHistory(r));
        server.route("POST", "v2/strategylive", r -> routes.live(models.strategies, r, "strategy_id", r.body));
        server.route("DELETE", "v2/strategylive", r -> routes.stop(models.strategies, r, r.param("strategyId"), r.param("strategyLiveId")));
        server.route("GET", "v2/strategylive/history", r -> routes.strategyHistory(r));
        server.route("GET", "v2/filtermodel/share", r -> routes.myShares(r, models.filterModels, "F", "filterModelShares"));
        server.route("GET", "v2/strategy/share", r -> routes.myShares(r, models.strategies, "S", "strategyShares"));
        server.route("POST", "v2/strategy/share/verify", r -> routes.strategyDetails(r));
        server.route("GET", "v2/option/membership", r -> routes.optionMembership(r.user));
        server.route("POST", "v2/option/trial", r -> routes.optionTrial(r.user));
    }

    private JsonObject find(Map<String, List<JsonObject>> all, Store.User user, String id) {
        for (JsonObject o : models.of(all, user)) {
            if (o.get("_id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** Starts a live run of one of the caller's models (a strategy: one per instrument sent, "ins"). */
    private Map<String, Object> live(Map<String, List<JsonObject>> all, StubServer.Request r, String key, String form) {
        JsonObject model = find(all, r.user, r.param("id"));
        if (model == null) return result(false, "not found");
        if (!model.has("lives") || !model.get("lives").isJsonArray()) model.add("lives", new JsonArray());
        List<String> instruments = new ArrayList<>();
        if (form == null) instruments.add(null);
        else for (String pair : form.split("&")) {
            if (pair.startsWith("ins=")) instruments.add(java.net.URLDecoder.decode(pair.substring(4), java.nio.charset.StandardCharsets.UTF_8));
        }
        for (String instrument : instruments) {
            JsonObject live = new JsonObject();
            live.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            live.addProperty(key, model.get("_id").getAsString());
            if (instrument != null) live.addProperty("instrument", instrument);
            live.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date()));
            live.addProperty("time_frame", r.param("tf") == null ? 0 : Integer.parseInt(r.param("tf")));
            live.addProperty("frequency", r.param("fr") == null ? 0 : Integer.parseInt(r.param("fr")));
            model.getAsJsonArray("lives").add(live);
        }
        return result(true, "");
    }

    private Map<String, Object> stop(Map<String, List<JsonObject>> all, StubServer.Request r, String modelId, String liveId) {
        JsonObject model = find(all, r.user, modelId);
        JsonArray lives = model == null || !model.has("lives") ? null : model.getAsJsonArray("lives");
        if (lives != null) {
            for (JsonElement live : lives) {
                if (live.getAsJsonObject().get("_id").getAsString().equals(liveId)) {
                    lives.remove(live);
                    return result(true, "");
                }
            }
        }
        return result(false, "not found");
    }

    private static boolean live(JsonObject model) {
        return model.has("lives") && model.get("lives").isJsonArray() && model.getAsJsonArray("lives").size() > 0;
    }

    private Map<String, Object> filterHistory(StubServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject model : models.of(models.filterModels, r.user)) {
            if (!live(model)) continue;
            for (JsonObject instrument : store.instruments) {
                int last = FilterRoutes.series(instrument, "close").length - 1;
                boolean now = FilterRoutes.all(model.getAsJsonArray("filters"), instrument, last);
                if (now == FilterRoutes.all(model.getAsJsonArray("filters"), instrument, last - 1)) continue;
                Map<String, Object> n = notification(instrument, now, last);
                n.put("filtermodel_name", model.get("name").getAsString());
                n.put("filtermodel_id", model.get("_id").getAsString());
                out.add(n);
            }
        }
        return history(out, r.param("page"));
    }

    private Map<String, Object> strategyHistory(StubServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject strategy : models.of(models.strategies, r.user)) {
            if (!live(strategy)) continue;
            for (JsonElement l : strategy.getAsJsonArray("lives")) {
                JsonObject live = l.getAsJsonObject();
                for (JsonObject instrument : store.instruments) {
                    String watched = live.has("instrument") ? live.get("instrument").getAsString() : "";
                    if (!watched.equals(instrument.get("name").getAsString()) && !watched.equals(instrument.get("id").getAsString())) continue;
                    List<int[]> trades = trades(strategy, instrument);
                    int last = FilterRoutes.series(instrument, "close").length - 1;
                    for (int[] t : trades) {
                        // An entry or exit on the last day (an open trade's exit is only its valuation).
                        boolean buy = t[0] == last, sell = t[1] == last && t[2] == 1;
                        if (!buy && !sell) continue;
                        Map<String, Object> n = notification(instrument, buy, last);
                        n.put("strategy_name", strategy.get("name").getAsString());
                        n.put("strategy_id", strategy.get("_id").getAsString());
                        n.put("time_frame", live.get("time_frame").getAsInt());
                        out.add(n);
                    }
                }
            }
        }
        return history(out, r.param("page"));
    }

    private static Map<String, Object> notification(JsonObject instrument, boolean buy, int day) {
        double[] close = FilterRoutes.series(instrument, "close");
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("stock_name", instrument.get("name").getAsString());
        n.put("stock_id", instrument.get("id").getAsString());
        n.put("is_buy", buy);
        n.put("price", (int) close[day]);
        n.put("created_date", new Date(InstrumentRoutes.barTimes(close.length).get(day)));
        return n;
    }

    private static Map<String, Object> history(List<Map<String, Object>> all, String page) {
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * PAGE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("notifications", all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
        m.put("limit", null);
        m.put("limitMessage", null);
        return m;
    }

    /**
     * A strategy's trades on an instrument, as FilterRoutes' back-test makes them: {entry day, exit
     * day, closed (1) or open and valued at the last close (0)}.
     */
    static List<int[]> trades(JsonObject strategy, JsonObject instrument) {
        int days = FilterRoutes.series(instrument, "close").length;
        List<int[]> trades = new ArrayList<>();
        int entry = -1;
        for (int i = 0; i < days; i++) {
            JsonArray conditions = strategy.getAsJsonArray(entry >= 0 ? "sell_filters" : "buy_filters");
            if (conditions == null || conditions.size() == 0 || !FilterRoutes.all(conditions, instrument, i)) continue;
            if (entry < 0) entry = i;
            else {
                trades.add(new int[]{entry, i, 1});
                entry = -1;
            }
        }
        if (entry >= 0) trades.add(new int[]{entry, days - 1, 0});
        return trades;
    }

    /** The caller's filter or strategy shares, with the copies bought of each (all, today) and their amount. */
    private Map<String, Object> myShares(StubServer.Request r, Map<String, List<JsonObject>> copies, String kind, String key) {
        List<JsonObject> out = new ArrayList<>();
        long today = LocalDate.now(ZoneId.of("Asia/Tehran")).atStartOfDay(ZoneId.of("Asia/Tehran")).toInstant().toEpochMilli();
        for (JsonObject share : models.shares.values()) {
            String code = share.get("share_code").getAsString();
            if (r.user == null || !code.startsWith(kind) || !r.user._id.equals(share.get("user_id").getAsString())) continue;
            int all = 0, todays = 0;
            for (List<JsonObject> list : copies.values()) {
                for (JsonObject o : list) {
                    if (!o.has("from_share") || !o.get("from_share").getAsString().equals(code)) continue;
                    all++;
                    if (o.get("bought").getAsLong() >= today) todays++;
                }
            }
            JsonObject row = share.deepCopy();
            row.addProperty("allPurchaseCount", all);
            row.addProperty("todayPurchaseCount", todays);
            row.addProperty("allPurchaseAmount", all * share.get("price").getAsInt());
            out.add(row);
        }
        out.sort((a, b) -> b.get("share_code").getAsString().compareTo(a.get("share_code").getAsString()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, out);
        return m;
    }

    /** FilterRoutes' verify; a strategy's details (info) also get its back-test over all the instruments. */
    private Map<String, Object> strategyDetails(StubServer.Request r) {
        Map<String, Object> m = models.verify(models.strategies, "S", r);
        if (!(m.get("info") instanceof JsonObject)) return m;
        JsonObject info = (JsonObject) m.get("info");
        List<Map<String, Object>> instruments = new ArrayList<>();
        int trades = 0;
        double sum = 0;
        for (JsonObject instrument : store.instruments) {
            double[] close = FilterRoutes.series(instrument, "close");
            List<int[]> list = trades(info, instrument);
            if (list.isEmpty()) continue;
            double returns = 0;
            for (int[] t : list) returns += (close[t[1]] - close[t[0]]) / close[t[0]] * 100;
            trades += list.size();
            sum += returns;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("instrument_id", instrument.get("id").getAsString());
            e.put("instrument_name", instrument.get("name").getAsString());
            e.put("efficiency", round(returns / list.size()));
            e.put("trades", list.size());
            instruments.add(e);
        }
        instruments.sort((a, b) -> Float.compare((float) b.get("efficiency"), (float) a.get("efficiency")));
        info.addProperty("trades", trades);
        if (trades > 0) info.addProperty("efficiency", round(sum / trades));
        m.put("efficientInstruments", instruments);
        return m;
    }

    private static float round(double percent) {
        return Math.round(percent * 100) / 100f;
    }

    private Map<String, Object> optionMembership(Store.User user) {
        Date membership = user == null ? null : user.membership_option;
        long left = membership == null ? 0 : membership.getTime() - System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("membership", membership);
        m.put("trial_days", user == null || trialUsed.contains(user._id) ? 0 : TRIAL_DAYS);
        // Renewal is offered in a current membership's last week.
        m.put("renew", left > 0 && left < 7L * 86_400_000L);
        return m;
    }

    private Map<String, Object> optionTrial(Store.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean used = user == null || !trialUsed.add(user._id);
        if (!used) {
            long from = Math.max(System.currentTimeMillis(), user.membership_option == null ? 0 : user.membership_option.getTime());
            user.membership_option = new Date(from + TRIAL_DAYS * 86_400_000L);
        }
        m.put("result", !used);
        m.put("used", used);
        return m;
    }

    private static Map<String, Object> result(boolean ok, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", ok);
        m.put("message", message);
        return m;
    }
}
