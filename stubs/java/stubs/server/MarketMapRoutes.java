package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The market map (MarketMapApi.postMarketMap): one tile per seed instrument, grouped by its
 * industry group. The colour measure is the last day's close change in percent; the size measure
 * is the instrument's share of the day's traded value (size 0) or volume (size 1). Any measure
 * other than the defaults needs a membership, as the app's filter sheet tells unpaid users.
 */
final class MarketMapRoutes {

    private MarketMapRoutes() {}

    static void register(StubServer server) {
        Store store = server.store;
        server.route("POST", "v2/marketmap/new", r -> {
            int price = parse(r.param("price"));
            int size = parse(r.param("size"));
            boolean member = r.user != null && r.user.membership != null && r.user.membership.after(new Date());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("colors", List.of(option(0, "درصد تغییر قیمت")));
            out.put("sizes", List.of(option(0, "ارزش معاملات"), option(1, "حجم معاملات")));
            out.put("isMarketOpening", false);
            out.put("isMarketOpen", false);
            out.put("time", new Date());
            if ((price > 0 || size > 0) && !member) {
                out.put("stocks", new ArrayList<>());
                out.put("groups", new ArrayList<>());
                out.put("result", false);
                out.put("membership", true);
                out.put("message", "برای فیلتر باید اشتراک خریداری نمایید");
                return out;
            }
            double total = 0;
            for (JsonObject i : store.instruments) total += weight(i, size);
            List<Map<String, Object>> stocks = new ArrayList<>();
            Map<String, double[]> groups = new LinkedHashMap<>();
            for (JsonObject i : store.instruments) {
                JsonArray close = i.getAsJsonArray("close");
                int last = close.size() - 1;
                float change = last < 1 ? 0 : (close.get(last).getAsFloat() - close.get(last - 1).getAsFloat()) * 100f / close.get(last - 1).getAsFloat();
                double share = total == 0 ? 0 : weight(i, size) / total;
                String group = i.get("group").getAsString();
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("i", i.get("id").getAsString());
                s.put("n", i.get("name").getAsString());
                s.put("g", group);
                s.put("p", change);
                s.put("s", share);
                s.put("c", "");
                s.put("d", change);
                s.put("b", "farabourse".equals(i.get("bazar").getAsString()) ? 1 : 0);
                stocks.add(s);
                double[] g = groups.computeIfAbsent(group, k -> new double[3]);
                g[0] += change;
                g[1] += share;
                g[2] += 1;
            }
            List<Map<String, Object>> groupList = new ArrayList<>();
            for (Map.Entry<String, double[]> e : groups.entrySet()) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("n", "گروه " + e.getKey());
                g.put("g", e.getKey());
                g.put("price", (float) (e.getValue()[0] / e.getValue()[2]));
                g.put("size", e.getValue()[1]);
                groupList.add(g);
            }
            out.put("stocks", stocks);
            out.put("groups", groupList);
            out.put("result", true);
            out.put("membership", false);
            out.put("message", null);
            return out;
        });
        // MarketMapApi.getMarketMapGroups: the industry groups of the seed's instruments, named as the map names them.
        server.route("GET", "v2/marketmap/groups", r -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonObject i : store.instruments) {
                String group = i.get("group").getAsString();
                groups.computeIfAbsent(group, g -> Map.of("g", g, "n", "گروه " + g));
            }
            return Map.of("groups", new ArrayList<>(groups.values()), "result", true);
        });
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The last day's traded value (size 0) or volume (any other size). */
    private static double weight(JsonObject i, int size) {
        JsonArray close = i.getAsJsonArray("close");
        JsonArray volume = i.getAsJsonArray("volume");
        int last = close.size() - 1;
        double v = volume.get(last).getAsDouble();
        return size == 1 ? v : v * close.get(last).getAsDouble();
    }

    private static Map<String, Object> option(int id, String name) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("name", name);
        return o;
    }
}
