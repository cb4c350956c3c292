package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * General signal rows (ApiCallbacks.fetchGeneralSignals) worked out from the seed's daily bars, of the
 * instruments SignalRoutes counts for each (SignalRoutes.slots): the last day's move of each instrument gives the
 * max-diff rows (positive or negative, query type 1), its last 30 days' lowest low and highest high the
 * resistance/support rows (4); a rising day on volume above the 5-day mean the max-volume rows (3), a falling
 * day after three rising the pullback rows (5), a close crossing above its 5-day mean the technical rows (100),
 * a sell or buy queue that broke the queue-gone rows (2), a hammer candle the hammer rows (6) and a close at the
 * upper limit tomorrow's queue rows (8).
 */
final class GeneralSignalRoutes {
    private GeneralSignalRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // ApiCallbacks.fetchGeneralSignals: rows of one query type.
        server.route("GET", "v2/signals/general", r -> {
            int type = r.param("type") == null ? -1 : Integer.parseInt(r.param("type"));
            List<Map<String, Object>> signals = new ArrayList<>();
            for (JsonObject i : store.instruments) {
                Map<String, Object> row = signal(i, type);
                if (row != null) signals.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("signals", signals);
            out.put("message", null);
            out.put("limit", 0);
            return out;
        });

        // InstrumentService.getSignals: the signals of one instrument, each its row of the general list above (or of
        // the patterns or assembly list) where it stands, null where the list holds no row of it.
        server.route("GET", "v2/stock/dayinfo/signals", r -> {
            JsonObject i = store.instrument(r.param("i"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", i != null);
            out.put("message", i == null ? "نماد پیدا نشد" : "");
            if (i == null) return out;
            out.put("ressup", signal(i, 4));
            out.put("maxVolume", signal(i, 3));
            out.put("pullback", signal(i, 5));
            out.put("hammer", signal(i, 6));
            out.put("queueGone", signal(i, 2));
            out.put("tomorrowQueue", signal(i, 8));
            out.put("assembly", null);
            for (Map<String, Object> a : ScreenRoutes.assemblies(store)) if (a.get("id").equals(i.get("id").getAsString())) out.put("assembly", a);
            Map<String, Object> technical = signal(i, 100);
            if (technical != null) out.put("technical", technical(i, technical));
            List<Object> patterns = new ArrayList<>();
            for (int type = 0; type <= 4; type++) {
                for (Object p : (List<?>) SignalRoutes.patterns(store, type).get("patterns")) {
                    if (i.get("id").getAsString().equals(((Map<?, ?>) p).get("id"))) patterns.add(p);
                }
            }
            out.put("patterns", patterns.isEmpty() ? null : patterns);
            return out;
        });
    }

    /** Instrument i's row of the general list of query type [type] today, or null where the list holds none. */
    private static Map<String, Object> signal(JsonObject i, int type) {
        double[] close = SignalRoutes.series(i, "close"), volume = SignalRoutes.series(i, "volume");
        int t = close.length - 1;
        boolean[] stands = SignalRoutes.slots(i);
        if (type == 1 && stands[0]) return row(i, "MAX_DIFF_POSITIVE");
        if (type == 1 && stands[1]) return row(i, "MAX_DIFF_NEGATIVE");
        if (type == 2 && stands[2]) return queueGone(i, true);
        if (type == 2 && stands[3]) return queueGone(i, false);
        if (type == 4 && stands[5]) return resSup(i);
        if (type == 3 && stands[4]) return maxVolume(i, volume, t);
        if (type == 5 && stands[6]) {
            // The rise broke above the close it started from; the falling day comes back toward it.
            Map<String, Object> row = row(i, "PULLBACK");
            row.put("pullback", Map.of("days", 4, "price", (int) close[t], "resi", Map.of("a", 0.0, "b", close[t - 4])));
            return row;
        }
        if (type == 6 && stands[8]) return hammer(i);
        if (type == 8 && stands[10]) return row(i, "TOMORROW_QUEUES");
        if (type == 100 && stands[7]) return technical(i, close, volume, t);
        return null;
    }

    /** A technical row's indicator sides as the instrument page's InstrumentService.Technical carries them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> technical(JsonObject i, Map<String, Object> row) {
        Map<String, Object> signals = (Map<String, Object>) row.get("technicalSignals");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", i.get("id").getAsString());
        for (String key : new String[] {"mfi", "cci", "stoch", "volume", "macd", "rsi"}) {
            out.put(key, signals.get(key));
            out.put(key + "_date", signals.get(key + "Date"));
        }
        for (String key : new String[] {"hasRisingMin", "hasRisingMax"}) {
            out.put(key, 0);
            out.put(key + "_date", row.get("date"));
        }
        out.put("created_date", row.get("date"));
        out.put("valid", true);
        return out;
    }

    /** A resistance/support row (query type 4): the 30-day levels of MarketListsRoutes' chart. */
    private static Map<String, Object> resSup(JsonObject i) {
        Map<String, Object> out = row(i, "RESISTANCE_SUPPORT");
        int[] level = MarketListsRoutes.levels(i, 30);
        out.put("levels", Map.of("days", 30, "support", level[0], "resistance", level[1]));
        return out;
    }

    /** A queue-gone row (query type 2): a sell queue (queueType 2) or a buy queue (1) that broke, and the day's volume. */
    private static Map<String, Object> queueGone(JsonObject i, boolean sell) {
        Map<String, Object> out = row(i, sell ? "QUEUE_GONE_POSITIVE" : "QUEUE_GONE_NEGATIVE");
        out.put("queueGone", Map.of("queueType", sell ? 2 : 1, "volume", out.get("lastVol")));
        return out;
    }

    /** A hammer row (query type 6, the hammer list's pattern 6) with the 30-day support range its chart uses. */
    private static Map<String, Object> hammer(JsonObject i) {
        Map<String, Object> out = resSup(i);
        out.put("type", "HAMMER");
        out.put("pattern", 6);
        out.put("patternCode", 6);
        return out;
    }

    /** A max-volume row (query type 3): the day's volume against the 5-day mean before it. */
    private static Map<String, Object> maxVolume(JsonObject i, double[] volume, int t) {
        Map<String, Object> out = row(i, "MAX_VOLUME_POSITIVE");
        double mean = SignalRoutes.mean(volume, t - 1, 5);
        out.put("maxVolume", Map.of("volume", (long) volume[t], "avgVolume", Math.round(mean), "multiplier", Math.round(volume[t] / mean * 100) / 100f));
        return out;
    }

    /**
     * A technical row (query type 100) with the six values of the days segment (MFI, CCI, Stoch, Vol, MACD, RSI):
     * each indicator's side of its middle line on the last bar (1 above, -1 below), computed from the bars the store
     * holds, and the bar it turned to that side.
     */
    private static Map<String, Object> technical(JsonObject i, double[] close, double[] volume, int t) {
        Map<String, Object> out = row(i, "TECHNICAL");
        double[] high = SignalRoutes.series(i, "high"), low = SignalRoutes.series(i, "low");
        List<Long> days = InstrumentRoutes.barTimes(t + 1);
        String[] keys = {"mfi", "cci", "stoch", "volume", "macd", "rsi"};
        List<Integer> values = new ArrayList<>();
        Map<String, Object> signals = new LinkedHashMap<>();
        for (int k = 0; k < keys.length; k++) {
            int side = (int) Math.signum(level(k, high, low, close, volume, t)), from = t;
            while (from > 1 && (int) Math.signum(level(k, high, low, close, volume, from - 1)) == side) from--;
            values.add(side);
            signals.put(keys[k], side);
            signals.put(keys[k] + "Date", new Date(days.get(from)));
        }
        out.put("technical", values);
        out.put("technicalSignals", signals);
        return out;
    }

    /** Indicator k of the days segment at bar j, from the bars up to it (14 days, CCI 20), less its middle line. */
    private static double level(int k, double[] h, double[] l, double[] c, double[] v, int j) {
        double up = 0, down = 0;
        switch (k) {
            case 0: // MFI: money flow on days the typical price rose against days it fell.
                for (int d = Math.max(1, j - 13); d <= j; d++) {
                    double now = h[d] + l[d] + c[d], before = h[d - 1] + l[d - 1] + c[d - 1];
                    if (now > before) up += now * v[d]; else if (now < before) down += now * v[d];
                }
                return up - down;
            case 1: // CCI: the typical price against its mean (the sum of the three means).
                return h[j] + l[j] + c[j] - SignalRoutes.mean(h, j, 20) - SignalRoutes.mean(l, j, 20) - SignalRoutes.mean(c, j, 20);
            case 2: { // Stochastic %K against 50.
                double low = SignalRoutes.min(l, j, 14);
                return (c[j] - low) / (SignalRoutes.max(h, j, 14) - low) - 0.5;
            }
            case 3: // Volume against its 5-day mean before the day.
                return v[j] - SignalRoutes.mean(v, j - 1, 5);
            case 4: // MACD: the 12-day EMA of the close against the 26-day one.
                return ema(c, 12, j) - ema(c, 26, j);
            default: // RSI against 50.
                return SignalRoutes.rsi(c, j) - 50;
        }
    }

    private static double ema(double[] c, int n, int j) {
        double e = c[0];
        for (int d = 1; d <= j; d++) e += (c[d] - e) * 2 / (n + 1);
        return e;
    }

    private static int close(JsonObject i, int back) {
        int n = i.getAsJsonArray("close").size();
        return i.getAsJsonArray("close").get(n - 1 - back).getAsInt();
    }

    private static Map<String, Object> row(JsonObject i, String type) {
        int n = i.getAsJsonArray("close").size();
        int last = close(i, 0);
        int yesterday = close(i, 1);
        int high = i.getAsJsonArray("high").get(n - 1).getAsInt();
        int low = i.getAsJsonArray("low").get(n - 1).getAsInt();
        long volume = i.getAsJsonArray("volume").get(n - 1).getAsLong();
        Date day = new Date(InstrumentRoutes.barTimes(n).get(n - 1));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", i.get("id").getAsString());
        out.put("title", i.get("name").getAsString());
        out.put("name", i.get("title").getAsString());
        out.put("bazar", InstrumentRoutes.market(i, true));
        out.put("type", type);
        out.put("date", day);
        out.put("dateTime", day);
        out.put("price", last);
        out.put("base", yesterday);
        out.put("basePrice", yesterday);
        out.put("firstPrice", i.getAsJsonArray("open").get(n - 1).getAsInt());
        out.put("lastPrice", last);
        out.put("yesterdayPrice", yesterday);
        out.put("maxPrice", high);
        out.put("minPrice", low);
        out.put("maxAllowedPrice", Math.round(yesterday * 1.05f));
        out.put("minAllowedPrice", Math.round(yesterday * 0.95f));
        out.put("maxDiff", Map.of("lastTrade", last, "finalTrade", last));
        out.put("range", Map.of("low", low, "high", high));
        out.put("volumeInfo", Map.of("value", volume * last));
        out.put("queue", Map.of("buy", last >= Math.round(yesterday * 1.05f)));
        out.put("technical", new ArrayList<>());
        // The last bar, for the level and pullback charts.
        out.put("lastDate", day);
        out.put("lastLtp", last);
        out.put("lastFp", last);
        out.put("lastOp", i.getAsJsonArray("open").get(n - 1).getAsInt());
        out.put("lastLp", low);
        out.put("lastHp", high);
        out.put("lastVol", volume);
        return out;
    }
}
