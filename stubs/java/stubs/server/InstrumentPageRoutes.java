package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The instrument's pages on the main server, from the seed's daily bars: the price history
 * (InstrumentService.ressupHistory) and candles (getChartHistory), the same-group list (StockGroupApi) and each user's notes (NoteApi).
 */
final class InstrumentPageRoutes {
    private InstrumentPageRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Map<String, List<Map<String, Object>>> notes = new ConcurrentHashMap<>();

        // The daily bars, times in Unix seconds; the final price is the close.
        server.route("GET", "v2/stock/ressup/history", r -> {
            JsonObject i = store.instrument(r.param("i"));
            if (i == null) return null;
            int n = i.getAsJsonArray("close").size();
            List<Long> times = InstrumentRoutes.barTimes(n);
            Map<String, List<Object>> out = new LinkedHashMap<>();
            String[][] series = {{"price", "close"}, {"vol", "volume"}, {"open", "open"}, {"min", "low"}, {"max", "high"}, {"finalPrice", "close"}};
            out.put("time", new ArrayList<>());
            for (String[] s : series) out.put(s[0], new ArrayList<>());
            out.put("value", new ArrayList<>());
            for (int k = 0; k < n; k++) {
                out.get("time").add(times.get(k) / 1000);
                for (String[] s : series) out.get(s[0]).add(i.getAsJsonArray(s[1]).get(k).getAsLong());
                out.get("value").add(i.getAsJsonArray("close").get(k).getAsDouble() * i.getAsJsonArray("volume").get(k).getAsLong());
            }
            return out;
        });

        // Candles of m minutes ending at s (Unix seconds), at most c of them: the daily bars (an instrument's, a
        // currency's or coin's of market_lists.json, whose bars run newest first, or an industry or market index's) joined into m-minute
        // spans; the seed holds no intraday bars, so shorter frames answer no candles.
        server.route("GET", "v2/stock/chart/history", r -> {
            JsonObject i = store.instrument(r.param("i")), currency = server.hub.currency(r.param("i"));
            if (i == null && (i = currency) == null && (i = industry(store, r.param("i"))) == null) return null;
            long span = Long.parseLong(r.param("m")) * 60;
            long end = Long.parseLong(r.param("s"));
            int count = Integer.parseInt(r.param("c"));
            int n = i.getAsJsonArray("close").size();
            List<Long> times = InstrumentRoutes.barTimes(n);
            List<double[]> candles = new ArrayList<>();
            for (int k = 0; k < n && span >= 86400; k++) {
                long t = times.get(k) / 1000;
                if (InstrumentRoutes.day(t * 1000).isAfter(InstrumentRoutes.day(end * 1000))) break;
                int b = currency == null ? k : n - 1 - k;
                double open = i.getAsJsonArray("open").get(b).getAsDouble(), close = i.getAsJsonArray("close").get(b).getAsDouble();
                double low = i.getAsJsonArray("low").get(b).getAsDouble(), high = i.getAsJsonArray("high").get(b).getAsDouble();
                long volume = i.getAsJsonArray("volume").get(b).getAsLong();
                // A currency's quote may have no volume, and the app drops a candle of none as a day without trades: a quoted day counts one.
                if (currency != null && volume == 0) volume = 1;
                double[] last = candles.isEmpty() ? null : candles.get(candles.size() - 1);
                if (last != null && t / span == (long) last[0] / span) {
                    last[1] = close;
                    last[3] = Math.min(last[3], low);
                    last[4] = Math.max(last[4], high);
                    last[5] += volume;
                } else {
                    candles.add(new double[] {t, close, open, low, high, volume});
                }
            }
            candles = candles.subList(Math.max(0, candles.size() - count), candles.size());
            Map<String, List<Object>> out = new LinkedHashMap<>();
            String[] keys = {"time", "price", "open", "min", "max", "vol"};
            for (String key : keys) out.put(key, new ArrayList<>());
            out.put("finalPrice", new ArrayList<>());
            for (double[] c : candles) {
                for (int k = 0; k < keys.length; k++) out.get(keys[k]).add(k == 0 || k == 5 ? (Object) (long) c[k] : c[k]);
                out.get("finalPrice").add(c[1]);
            }
            Map<String, Object> answer = new LinkedHashMap<>(out);
            answer.put("map", new HashMap<>()); // price adjustments by index: the seed has none
            return answer;
        });

        // The instruments of the asked instrument's group, each with its last day.
        server.route("GET", "v2/stock/group", r -> {
            JsonObject asked = store.instrument(r.param("i"));
            if (asked == null) return null;
            List<Map<String, Object>> group = new ArrayList<>();
            for (JsonObject i : store.instruments) {
                if (!i.get("group").getAsString().equals(asked.get("group").getAsString())) continue;
                // A group's rows: the instruments' last day, with yesterday's price and the time of asking.
                int last = i.getAsJsonArray("close").size() - 1;
                Map<String, Object> out = InstrumentRoutes.day(store, i);
                out.put("p", last > 0 ? i.getAsJsonArray("close").get(last - 1).getAsLong() : out.get("fp"));
                out.put("modified_date", new Date());
                group.add(out);
            }
            return Map.of("group", group);
        });

        // Notes: a user's notes of one instrument, all of them, a new one, and deleting one.
        server.route("GET", "v2/note", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            if (r.user != null) {
                for (Map<String, Object> note : notes.getOrDefault(r.user._id, List.of())) {
                    if (note.get("instrument_id").equals(r.param("instrumentId"))) found.add(note);
                }
            }
            return Map.of("notes", found);
        });
        server.route("GET", "v2/note/all", r -> Map.of("notes", r.user == null ? List.of() : notes.getOrDefault(r.user._id, List.of())));
        server.route("POST", "v2/note", r -> {
            if (r.user == null) return Map.of("result", false, "instrument", false);
            JsonObject body = r.json();
            JsonObject i = store.instrument(body.get("instrument_id").getAsString());
            if (i == null) return Map.of("result", false, "instrument", false);
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("_id", UUID.randomUUID().toString());
            note.put("instrument_id", i.get("id").getAsString());
            note.put("instrument_name", i.get("name").getAsString());
            note.put("instrument_fname", i.get("title").getAsString());
            note.put("instrument_irid", i.get("id").getAsString());
            note.put("title", body.get("title").getAsString());
            note.put("text", body.get("text").getAsString());
            note.put("created_date", new Date());
            notes.computeIfAbsent(r.user._id, k -> new CopyOnWriteArrayList<>()).add(0, note);
            return Map.of("result", true, "instrument", true, "limit", false, "limit1", false, "limit2", false, "id", note.get("_id"));
        });
        server.route("DELETE", "v2/note", r -> {
            boolean removed = r.user != null
                    && notes.getOrDefault(r.user._id, new ArrayList<>()).removeIf(n -> n.get("_id").equals(r.param("noteId")));
            return Map.of("result", removed, "instrument", true);
        });
    }

    /**
     * An industry or market index's daily bars, valued from the seed's instruments of its group or market as HomeRoutes
     * values an index; a day's volume is the members' total. The id is IRX6X and the group (IRX6X57T0006), or the letters
     * the app's industry list names some groups by (IRX6XSHI0006), or the total index of the bourse (IRX6XTPI0006), the
     * farabourse (IRXZXOCI0006) or both, the equal-weight one (IRX6XTPI0026). Null for another id or a group or market the
     * seed has none of.
     */
    private static JsonObject industry(Store store, String id) {
        String market = Map.of("IRX6XTPI0006", "bourse", "IRXZXOCI0006", "farabourse", "IRX6XTPI0026", "").get(id);
        if (market == null && (!id.startsWith("IRX6X") || id.length() < 8)) return null;
        String group = Map.of("SHI", "44", "FLZ", "27", "KHO", "34", "SAR", "56", "SIM", "53", "SAK", "70", "ZER", "01")
                .getOrDefault(id.substring(5, 8), id.substring(5, 7));
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject i : store.instruments) if (market == null ? i.get("group").getAsString().equals(group) : market.isEmpty() || i.get("bazar").getAsString().equals(market)) members.add(i);
        if (members.isEmpty()) return null;
        int days = Integer.MAX_VALUE;
        for (JsonObject i : members) days = Math.min(days, i.getAsJsonArray("close").size());
        JsonObject bars = new JsonObject();
        for (String series : new String[] {"open", "high", "low", "close", "volume"}) {
            JsonArray values = new JsonArray();
            for (int d = 0; d < days; d++) {
                if (!series.equals("volume")) {
                    values.add(HomeRoutes.index(members, series, d));
                    continue;
                }
                long volume = 0;
                for (JsonObject i : members) volume += i.getAsJsonArray("volume").get(d).getAsLong();
                values.add(volume);
            }
            bars.add(series, values);
        }
        return bars;
    }
}
