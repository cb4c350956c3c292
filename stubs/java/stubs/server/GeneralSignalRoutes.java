package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * General signal rows (ApiCallbacks.fetchGeneralSignals) worked out from the seed's daily bars: the
 * last day's move of each instrument gives the max-diff rows (positive or negative, query type 1), its
 * last 30 days' lowest low and highest high the resistance/support rows (query type 4).
 */
final class GeneralSignalRoutes {
    private GeneralSignalRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // ApiCallbacks.fetchGeneralSignals: rows of one query type; max diff (1) and resistance/support (4) come from the seed.
        server.route("GET", "v2/signals/general", r -> {
            int type = r.param("type") == null ? -1 : Integer.parseInt(r.param("type"));
            List<Map<String, Object>> signals = new ArrayList<>();
            for (JsonObject i : store.instruments) {
                int change = change(i);
                if (type == 1 && change != 0) signals.add(row(i, change > 0 ? "MAX_DIFF_POSITIVE" : "MAX_DIFF_NEGATIVE"));
                if (type == 4) signals.add(resSup(i));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("signals", signals);
            out.put("message", null);
            out.put("limit", 0);
            return out;
        });
    }

    /** A resistance/support row (query type 4): the 30-day levels of P07Routes' chart, with the last bar. */
    private static Map<String, Object> resSup(JsonObject i) {
        Map<String, Object> out = row(i, "RESISTANCE_SUPPORT");
        int n = i.getAsJsonArray("close").size();
        int[] level = P07Routes.levels(i, 30);
        out.put("levels", Map.of("days", 30, "support", level[0], "resistance", level[1]));
        out.put("lastDate", out.get("date"));
        out.put("lastLtp", close(i, 0));
        out.put("lastFp", close(i, 0));
        out.put("lastOp", i.getAsJsonArray("open").get(n - 1).getAsInt());
        out.put("lastLp", i.getAsJsonArray("low").get(n - 1).getAsInt());
        out.put("lastHp", i.getAsJsonArray("high").get(n - 1).getAsInt());
        out.put("lastVol", i.getAsJsonArray("volume").get(n - 1).getAsLong());
        return out;
    }

    private static int close(JsonObject i, int back) {
        int n = i.getAsJsonArray("close").size();
        return i.getAsJsonArray("close").get(n - 1 - back).getAsInt();
    }

    private static int change(JsonObject i) {
        return close(i, 0) - close(i, 1);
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
        out.put("bazar", i.get("bazar").getAsString());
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
        out.put("maxDiff", Map.of("lastTrade", last, "finalTrade", yesterday));
        out.put("range", Map.of("low", low, "high", high));
        out.put("volumeInfo", Map.of("value", volume * last));
        out.put("queue", Map.of("buy", last >= Math.round(yesterday * 1.05f)));
        out.put("technical", new ArrayList<>());
        return out;
    }
}
