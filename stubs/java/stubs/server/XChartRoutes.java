package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The candle pages of the full chart (InstrumentService.getChartHistory, XChartActivity): the
 * seed's daily bars up to a time, answered from the store.
 */
final class XChartRoutes {

    private XChartRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // getChartHistory: the last c bars closing at or before s (epoch seconds) of a frame of m
        // minutes, oldest first, times in seconds. The seed holds daily bars only, so other frames
        // get none.
        server.route("GET", "v2/stock/chart/history", r -> {
            JsonObject i = store.instrument(r.param("i"));
            if (i == null) return null;
            long end = Long.parseLong(r.param("s"));
            int count = Integer.parseInt(r.param("c"));
            int n = i.getAsJsonArray("close").size();
            List<Long> times = InstrumentRoutes.barTimes(n);
            Map<String, List<Object>> out = new LinkedHashMap<>();
            String[][] keys = {{"time", null}, {"price", "close"}, {"vol", "volume"}, {"open", "open"}, {"min", "low"}, {"max", "high"}};
            for (String[] key : keys) out.put(key[0], new ArrayList<>());
            if ("1440".equals(r.param("m"))) {
                int last = n - 1;
                while (last >= 0 && times.get(last) / 1000 > end) last--;
                for (int k = Math.max(0, last - count + 1); k <= last; k++) {
                    out.get("time").add(times.get(k) / 1000);
                    for (String[] key : keys) {
                        if (key[1] != null) out.get(key[0]).add(i.getAsJsonArray(key[1]).get(k).getAsLong());
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>(out);
            answer.put("map", new HashMap<>());
            return answer;
        });
    }
}
