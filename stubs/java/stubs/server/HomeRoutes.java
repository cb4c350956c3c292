package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The market home (ChartService.fetchStockInfo): an index summary computed from the seed's
 * instruments. Index 0 is the bourse's instruments, 1 the farabourse's, any other all of them; the
 * index value of a day is the mean of the instruments' closes against their first close, times 1000; the chart is
 * the last day's.
 * The equal-weight total index also carries the market status (for members).
 */
final class HomeRoutes {

    private HomeRoutes() {}

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "v2/stock/info", r -> {
            int index = r.param("o") == null ? 0 : Integer.parseInt(r.param("o"));
            List<JsonObject> members = new ArrayList<>();
            long tseValue = 0;
            for (JsonObject i : store.instruments) {
                String bazar = i.get("bazar").getAsString();
                int last = i.getAsJsonArray("close").size() - 1;
                tseValue += (long) close(i, last) * i.getAsJsonArray("volume").get(last).getAsLong();
                if (index == 0 && !bazar.equals("bourse") || index == 1 && !bazar.equals("farabourse")) continue;
                members.add(i);
            }
            int days = Integer.MAX_VALUE;
            for (JsonObject i : members) days = Math.min(days, i.getAsJsonArray("close").size());
            if (members.isEmpty()) days = 0;
            List<Long> times = InstrumentRoutes.barTimes(days);
            List<Map<String, Object>> chart = new ArrayList<>();
            // The buyers' against the sellers' pressure at each point (the members' mean change in percent), at its time in seconds.
            List<Map<String, Object>> status = new ArrayList<>();
            java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("yyyyMMddHHmm");
            minute.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Tehran"));
            float value = 0, previous = 0;
            for (int d = 0; d < days; d++) {
                float change = 0;
                for (JsonObject i : members) {
                    change += d == 0 ? 0 : (close(i, d) - close(i, d - 1)) * 100f / close(i, d - 1) / members.size();
                }
                previous = value;
                value = index(members, "close", d);
                if (d < days - 1) continue;
                // The chart is the pane's day, the last: its open (09:00, three and a half hours before the 12:30 close)
                // at the day before's value with no change yet, then its close.
                long[] at = {times.get(d) - 210 * 60_000L, times.get(d)};
                float[][] values = {{previous, 0}, {value, change}};
                for (int p = 0; p < 2; p++) {
                    Map<String, Object> point = new LinkedHashMap<>();
                    // The app reads a point's time as digits yyyyMMddHHmm.
                    point.put("time", Long.parseLong(minute.format(new Date(at[p]))));
                    point.put("value", values[p][0]);
                    chart.add(point);
                    status.add(Map.of("time", at[p] / 1000, "value", values[p][1]));
                }
            }
            // The equal-weight total index's market status is for members; others are told so.
            boolean shown = "\u0634\u0627\u062e\u0635 \u0643\u0644 (\u0647\u0645 \u0648\u0632\u0646)".equals(r.param("i"));
            boolean member = SignalRoutes.member(r.user);
            int positive = 0, negative = 0, buyQueue = 0, sellQueue = 0;
            long volume = 0, tradeValue = 0;
            for (JsonObject i : members) {
                int last = days - 1;
                int change = last > 0 ? close(i, last) - close(i, last - 1) : 0;
                if (change > 0) positive++;
                if (change < 0) negative++;
                // A queue as SignalRoutes.slots finds it: the close at the day's upper (buy) or lower (sell) limit.
                if (last > 0 && close(i, last) >= Math.round(close(i, last - 1) * 1.05f)) buyQueue++;
                if (last > 0 && close(i, last) <= Math.round(close(i, last - 1) * 0.95f)) sellQueue++;
                long v = i.getAsJsonArray("volume").get(last).getAsLong();
                volume += v;
                tradeValue += (long) close(i, last) * v;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("bazar", r.param("i"));
            out.put("time", days > 0 ? new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(times.get(days - 1))) : "");
            out.put("status", "CLOSE");
            out.put("value", value);
            out.put("diff", days > 1 ? value - previous : 0f);
            out.put("perDiff", days > 1 && previous != 0 ? (value - previous) / previous * 100f : 0f);
            out.put("CHART", chart);
            out.put("marketStatus", shown && member ? status : null);
            out.put("marketStatusMembership", shown && !member);
            out.put("marketStatusMembershipMessage1", null);
            out.put("marketStatusMembershipMessage2", shown && !member ? "روند تقاضای خرید و فروش برای اعضای دارای اشتراک نمایش داده می\u200cشود" : null);
            out.put("holiday", false);
            out.put("modified_date", days > 0 ? new Date(times.get(days - 1)) : new Date());
            out.put("volume", volume);
            out.put("buyQueueCount", buyQueue);
            out.put("sellQueueCount", sellQueue);
            out.put("positiveCount", positive);
            out.put("negativeCount", negative);
            out.put("n", volume / 10000);
            out.put("t", tradeValue);
            out.put("tseVal", tseValue);
            return out;
        });
    }

    /** An index of the members on day d in one of their series (open, high, low, close): their mean against their first close, times 1000. */
    static float index(List<JsonObject> members, String series, int d) {
        float sum = 0;
        for (JsonObject i : members) sum += i.getAsJsonArray(series).get(d).getAsFloat() / close(i, 0);
        return sum / members.size() * 1000f;
    }

    private static int close(JsonObject instrument, int day) {
        JsonArray closes = instrument.getAsJsonArray("close");
        return closes.get(day).getAsInt();
    }
}
