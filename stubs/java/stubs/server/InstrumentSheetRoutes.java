package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The instrument screen's sheets on the main server (InstrumentService): tomorrow's bullish/bearish votes
 * (getDayInfoPredict), the technical divergences (getTechnical, members only), and the day's individual and
 * institutional trades and order book that getDayInfo carries, and each day's of them (getRessup, the individual against
 * institutional chart), from stubs/server/instrument_day.json.
 */
final class InstrumentSheetRoutes {
    /** Each server's votes: instrument id -> user id -> 1 (bullish) or -1 (bearish). */
    private static final Map<Store, Map<String, Map<String, Integer>>> VOTES = Collections.synchronizedMap(new WeakHashMap<>());
    private static JsonObject days;
    /** The major holders (stubs/server/shareholders.json) and each instrument's number of shares (fundamental.json). */
    private static List<JsonObject> holders;
    private static JsonObject shares;

    private InstrumentSheetRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        try {
            shareholders(server);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        VOTES.put(store, new ConcurrentHashMap<>());

        // A vote for tomorrow: one per user and instrument; a second one is refused.
        server.route("GET", "v2/stock/dayinfo/predict", r -> {
            JsonObject i = store.instrument(r.param("i"));
            int vote = Integer.parseInt(r.param("v"));
            if (i == null || r.user == null || (vote != 1 && vote != -1)) return null;
            Map<String, Integer> votes = votes(store, i.get("id").getAsString());
            boolean fresh = votes.putIfAbsent(r.user._id, vote) == null;
            Map<String, Object> out = predict(store, r.user, i);
            out.put("result", fresh);
            out.put("message", fresh ? "" : "قبلا پیش بینی کرده اید");
            return out;
        });

        // Divergences between price and indicator over the seed's bars; guests and non-members get the limit.
        server.route("GET", "v2/stock/technical", r -> {
            JsonObject i = store.instrument(r.param("i"));
            if (i == null) return null;
            Map<String, Object> out = new LinkedHashMap<>();
            if (!SignalRoutes.member(r.user)) {
                out.put("limit", 1);
                out.put("limitMessage", "سیگنال های تکنیکال فقط برای اعضای دارای اشتراک قابل مشاهده است");
                return out;
            }
            JsonArray close = i.getAsJsonArray("close"), volume = i.getAsJsonArray("volume");
            int n = close.size();
            Date last = new Date(InstrumentRoutes.barTimes(n).get(n - 1));
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", i.get("id").getAsString());
            // RSI, stochastic and MFI need 14 bars, CCI 20 and MACD 26: with fewer none shows a divergence.
            for (String key : new String[] {"macd", "rsi", "stoch", "cci", "mfi", "hasRisingMin", "hasRisingMax"}) {
                t.put(key, 0);
                t.put(key + "_date", last);
            }
            // Volume: price up on falling volume is bearish (-1), price down on rising volume bullish (1).
            long dp = close.get(n - 1).getAsLong() - close.get(0).getAsLong();
            long dv = volume.get(n - 1).getAsLong() - volume.get(0).getAsLong();
            t.put("volume", dp > 0 && dv < 0 ? -1 : dp < 0 && dv > 0 ? 1 : 0);
            t.put("volume_date", last);
            t.put("created_date", last);
            t.put("valid", true);
            out.put("technical", t);
            return out;
        });

        // The daily bars with each day's individual/institutional trades (the buyer-power chart) and the spans'
        // support/resistance lines (the res/sup chart), for members: -2 asks a guest to register, 1 shows a
        // registered non-member the purchase panel.
        server.route("GET", "v2/stock/ressup", r -> {
            JsonObject i = store.instrument(r.param("i"));
            if (i == null) return null;
            if (r.user == null || r.user.phone_number == null || r.user.phone_number.isBlank()) return Map.of("limit", -2);
            if (!SignalRoutes.member(r.user)) return Map.of("limit", 1);
            int n = i.getAsJsonArray("close").size();
            List<Long> times = InstrumentRoutes.barTimes(n);
            JsonObject d = days().getAsJsonObject(i.get("id").getAsString());
            String[][] series = {{"price", "close"}, {"vol", "volume"}, {"open", "open"}, {"min", "low"}, {"max", "high"}, {"finalPrice", "close"}};
            String[] trades = {"indBuyVolume", "indSellVolume", "insBuyVolume", "insSellVolume", "indBuyNumber", "indSellNumber", "insBuyNumber", "insSellNumber"};
            Map<String, List<Object>> out = new LinkedHashMap<>();
            out.put("time", new ArrayList<>());
            for (String[] s : series) out.put(s[0], new ArrayList<>());
            for (String t : trades) out.put(t, new ArrayList<>());
            for (int k = 0; k < n; k++) {
                out.get("time").add(times.get(k) / 1000);
                for (String[] s : series) out.get(s[0]).add(i.getAsJsonArray(s[1]).get(k).getAsLong());
                long volume = i.getAsJsonArray("volume").get(k).getAsLong();
                long indBuy = d == null ? 0 : at(d, "indBuyVolume", k), indSell = d == null ? 0 : at(d, "indSellVolume", k);
                long[] row = {indBuy, indSell, d == null ? 0 : volume - indBuy, d == null ? 0 : volume - indSell,
                    d == null ? 0 : at(d, "indBuyNum", k), d == null ? 0 : at(d, "indSellNum", k),
                    d == null ? 0 : at(d, "insBuyNum", k), d == null ? 0 : at(d, "insSellNum", k)};
                for (int t = 0; t < trades.length; t++) out.get(trades[t]).add(row[t]);
            }
            Map<String, Object> all = new LinkedHashMap<>(out);
            all.putAll(MarketListsRoutes.lines(i));
            return all;
        });
    }

    /** Major shareholders (CallShareholder) from stubs/server/shareholders.json: an instrument's holders and their changes, a holder's instruments and changes. */
    private static void shareholders(StubServer server) throws Exception {
        Store store = server.store;
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stub.shareholders", "stubs/server/shareholders.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, JsonObject.class);
        }
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stub.fundamental", "stubs/server/fundamental.json")), StandardCharsets.UTF_8)) {
            shares = new Gson().fromJson(in, JsonObject.class).getAsJsonObject("shares");
        }
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray("holders").forEach(h -> list.add(h.getAsJsonObject()));
        holders = list;

        server.route("GET", "v2/shareholders/holders", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject h : holders) {
                JsonArray held = h.getAsJsonObject("holdings").getAsJsonArray(r.param("id"));
                if (held == null) continue;
                long count = held.get(held.size() - 1).getAsJsonArray().get(1).getAsLong();
                out.add(Map.of("i", h.get("id").getAsInt(), "n", h.get("name").getAsString(), "c", count, "p", percent(r.param("id"), count)));
            }
            out.sort((a, b) -> Long.compare((Long) b.get("c"), (Long) a.get("c")));
            return Map.of("shareholders", out, "result", true);
        });
        server.route("GET", "v2/shareholders/history", r -> store.instrument(r.param("id")) == null ? null
            : Map.of("shareholderHistories", history(store, r.param("id")), "result", true));
        server.route("GET", "v2/shareholders/today", r -> Map.of("shareholders", shareholdersToday(store), "result", true));
        java.util.function.Function<String, JsonObject> holder = id -> holders.stream()
            .filter(h -> String.valueOf(h.get("id").getAsInt()).equals(id)).findFirst().orElse(null);
        // A holder's instruments at the last close, and what they are worth together.
        server.route("GET", "v2/shareholders/holder/info", r -> {
            JsonObject h = holder.apply(r.param("id"));
            if (h == null) return null;
            List<Map<String, Object>> out = new ArrayList<>();
            long all = 0;
            for (String id : h.getAsJsonObject("holdings").keySet()) {
                JsonObject i = store.instrument(id);
                JsonArray held = h.getAsJsonObject("holdings").getAsJsonArray(id);
                long count = held.get(held.size() - 1).getAsJsonArray().get(1).getAsLong();
                int close = i.getAsJsonArray("close").get(i.getAsJsonArray("close").size() - 1).getAsInt();
                all += count * close;
                out.add(Map.of("i", id, "n", i.get("name").getAsString(), "c", count, "p", percent(id, count), "fp", close, "sn", ""));
            }
            return Map.of("shareholderInstruments", out, "result", true, "allValue", all);
        });
        server.route("GET", "v2/shareholders/holder/history", r -> {
            JsonObject h = holder.apply(r.param("id"));
            if (h == null) return null;
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : h.getAsJsonObject("holdings").keySet()) {
                for (long[] c : changes(store, h, id)) {
                    out.add(Map.of("d", c[0], "s", store.instrument(id).get("sc").getAsString(), "n", store.instrument(id).get("name").getAsString(),
                        "vn", c[1], "pn", percent(id, c[1]), "vo", c[2], "po", percent(id, c[2])));
                }
            }
            return Map.of("shareholderHistories", out, "result", true);
        });
    }

    /** A holder's percent of the instrument's shares. */
    private static double percent(String id, long count) {
        return Math.round(count * 10000.0 / shares.get(id).getAsLong()) / 100.0;
    }

    /** Each change of a holding: the day (yyyyMMdd), the shares and percent before and after. */
    private static List<long[]> changes(Store store, JsonObject h, String id) {
        List<long[]> out = new ArrayList<>();
        JsonArray held = h.getAsJsonObject("holdings").getAsJsonArray(id);
        JsonObject i = store.instrument(id);
        if (held == null || i == null) return out;
        List<Long> times = InstrumentRoutes.barTimes(i.getAsJsonArray("close").size());
        for (int k = 1; k < held.size(); k++) {
            long day = Long.parseLong(new java.text.SimpleDateFormat("yyyyMMdd").format(new Date(times.get(held.get(k).getAsJsonArray().get(0).getAsInt()))));
            out.add(new long[] {day, held.get(k).getAsJsonArray().get(1).getAsLong(), held.get(k - 1).getAsJsonArray().get(1).getAsLong()});
        }
        return out;
    }

    /** An instrument's changes of major holdings, as the history and today's moves list them. */
    private static List<Map<String, Object>> history(Store store, String id) {
        JsonObject i = store.instrument(id);
        int last = i.getAsJsonArray("close").size() - 1;
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject h : holders) {
            for (long[] c : changes(store, h, id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", out.size() + 1);
                row.put("Date", (int) c[0]);
                row.put("StockIc", i.get("sc").getAsString());
                row.put("HolderName", h.get("name").getAsString());
                row.put("HolderId", h.get("id").getAsInt());
                row.put("ValueNew", c[1]);
                row.put("PercentNew", percent(id, c[1]));
                row.put("ValueOld", c[2]);
                row.put("PercentOld", percent(id, c[2]));
                row.put("instrument_name", i.get("name").getAsString());
                row.put("instrument_fname", i.get("title").getAsString());
                for (String[] s : new String[][] {{"fp", "close"}, {"ltp", "close"}, {"op", "open"}, {"hp", "high"}, {"lp", "low"}, {"vol", "volume"}}) {
                    row.put("instrument_" + s[0], i.getAsJsonArray(s[1]).get(last).getAsLong());
                }
                long yesterday = i.getAsJsonArray("close").get(Math.max(0, last - 1)).getAsLong();
                row.put("instrument_p", yesterday);
                row.put("instrument_hap", Math.round(yesterday * 1.05));
                row.put("instrument_lap", Math.round(yesterday * 0.95));
                row.put("instrument_bazar", InstrumentRoutes.market(i, false));
                row.put("instrument_sc", i.get("group").getAsString());
                out.add(row);
            }
        }
        return out;
    }

    /** The big shareholders' moves on the last trading day, over all instruments. */
    static List<Map<String, Object>> shareholdersToday(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject i : store.instruments) {
            List<Long> times = InstrumentRoutes.barTimes(i.getAsJsonArray("close").size());
            int today = Integer.parseInt(new java.text.SimpleDateFormat("yyyyMMdd").format(new Date(times.get(times.size() - 1))));
            for (Map<String, Object> row : history(store, i.get("id").getAsString())) {
                if (!row.get("Date").equals(today)) continue;
                row.put("ID", out.size() + 1);
                out.add(row);
            }
        }
        return out;
    }

    private static Map<String, Integer> votes(Store store, String id) {
        return VOTES.computeIfAbsent(store, k -> new ConcurrentHashMap<>()).computeIfAbsent(id, k -> new ConcurrentHashMap<>());
    }

    /** The votes on the instrument so far and the user's own (0: none). */
    private static Map<String, Object> predict(Store store, Store.User user, JsonObject i) {
        Map<String, Integer> votes = votes(store, i.get("id").getAsString());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", true);
        out.put("message", "");
        out.put("bullish", (int) votes.values().stream().filter(v -> v == 1).count());
        out.put("bearish", (int) votes.values().stream().filter(v -> v == -1).count());
        out.put("me", user == null ? 0 : votes.getOrDefault(user._id, 0));
        out.put("day", "");
        out.put("close", false);
        out.put("hide", false);
        return out;
    }

    /** What getDayInfo adds for the instrument's last day: the votes, the trades by kind of trader, the queues. */
    static void dayExtras(Store store, Store.User user, JsonObject i, Map<String, Object> out) throws Exception {
        out.put("predict", predict(store, user, i));
        JsonObject d = days().getAsJsonObject(i.get("id").getAsString());
        if (d == null) return;
        int last = d.getAsJsonArray("indBuyVolume").size() - 1;
        long volume = i.getAsJsonArray("volume").get(i.getAsJsonArray("volume").size() - 1).getAsLong();
        trades(out, volume, key -> at(d, key, last), d.getAsJsonArray("buyQueue"), d.getAsJsonArray("sellQueue"));
    }

    /**
     * A day's trades as the day info carries them, from the day's volume, its individuals' volumes and each side's
     * trade counts (day's values by key) and its queues' levels.
     */
    static void trades(Map<String, Object> out, long volume, java.util.function.ToLongFunction<String> day, JsonArray buyQueue, JsonArray sellQueue) {
        long indBuy = day.applyAsLong("indBuyVolume"), indSell = day.applyAsLong("indSellVolume");
        out.put("indBuyVolume", indBuy);
        out.put("indSellVolume", indSell);
        out.put("insBuyVolume", volume - indBuy);
        out.put("insSellVolume", volume - indSell);
        for (String key : new String[] {"indBuyNum", "indSellNum", "insBuyNum", "insSellNum"}) out.put(key, day.applyAsLong(key));
        out.put("totalBuyCount", day.applyAsLong("indBuyNum") + day.applyAsLong("insBuyNum"));
        out.put("totalSellCount", day.applyAsLong("indSellNum") + day.applyAsLong("insSellNum"));
        out.put("totalBuyVolume", volume);
        // Every share traded was sold as well as bought: individuals' and institutions' sells add up to the day's volume.
        out.put("totalSellVolume", volume);
        out.put("buyQueue", queue(buyQueue));
        out.put("sellQueue", queue(sellQueue));
    }

    private static Map<Integer, Map<String, Object>> queue(JsonArray levels) {
        Map<Integer, Map<String, Object>> out = new TreeMap<>();
        for (int k = 0; k < levels.size(); k++) {
            JsonArray l = levels.get(k).getAsJsonArray();
            out.put(k + 1, Map.of("num", l.get(0).getAsInt(), "volume", l.get(1).getAsLong(), "value", l.get(2).getAsInt()));
        }
        return out;
    }

    private static long at(JsonObject d, String key, int index) {
        return d.getAsJsonArray(key).get(index).getAsLong();
    }

    static synchronized JsonObject days() throws Exception {
        if (days == null) {
            try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stub.instrumentday", "stubs/server/instrument_day.json")), StandardCharsets.UTF_8)) {
                days = new Gson().fromJson(in, JsonObject.class);
            }
        }
        return days;
    }
}
