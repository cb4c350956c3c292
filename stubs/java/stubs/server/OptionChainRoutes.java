package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The option chain of the main server (OptionApi.getOptionChain, v2/option/chain): a base stock's
 * contracts as instruments, from the same computed chain the assistant uses (OptionRoutes.option:
 * strikes at 90%, 100% and 110% of the last close, one end date 30 days on). Type t: 1 the calls,
 * 2 the puts, 3 both, each call followed by the put of its strike. For option members only, as
 * the assistant: others get result false with the message shown over the purchase button.
 */
final class OptionChainRoutes {
    private static final double[] STRIKES = {0.9, 1.0, 1.1};

    private OptionChainRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "v2/option/chain", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            if (r.user == null || r.user.membership_option == null || r.user.membership_option.before(new Date())) {
                out.put("result", false);
                out.put("message", "زنجیره آپشن برای اعضای اشتراک آپشن است.");
                return out;
            }
            JsonObject base = server.store.instrument(r.param("i"));
            if (base == null) return null;
            int spot = OptionRoutes.lastClose(base);
            int type = r.param("t") == null ? 1 : Integer.parseInt(r.param("t"));
            long endDate = endDate();
            List<Map<String, Object>> options = new ArrayList<>();
            long positions = 0;
            for (double k : STRIKES) {
                int strike = strike(spot, k);
                for (int t = 1; t <= 2; t++) {
                    if (type != 3 && type != t) continue;
                    Map<String, Object> o = instrument(base, OptionRoutes.option(base, t, strike, spot, endDate), spot, endDate);
                    positions += (Long) ((Map<?, ?>) o.get("option")).get("oi");
                    options.add(o);
                }
            }
            Map<String, Object> stock = stockOf(base, spot);
            out.put("stock", stock);
            out.put("options", options);
            out.put("dates", List.of(Map.of("end_date", endDate)));
            // Open positions against the market-wide limit on the base (1,000,000 contracts).
            out.put("sp", positions);
            out.put("rp", 1_000_000L - positions);
            out.put("st", positions < 1_000_000L);
            out.put("result", true);
            out.put("message", null);
            return out;
        });
    }

    /** The chain's strike at multiple k of the spot price, rounded to 10 rials. */
    private static int strike(int spot, double k) {
        return (int) Math.round(spot * k / 10.0) * 10;
    }

    /** The chain's one end date (epoch seconds): midnight UTC 30 days on. */
    private static long endDate() {
        return (System.currentTimeMillis() / 1000 / 86400 + 30) * 86400;
    }

    /**
     * The contract the chain lists under symbol (InstrumentService.getDayInfo asks for it by that id) as the chain
     * shows it, with hasOption; null when no seed stock's chain has it.
     */
    static Map<String, Object> contract(Store store, String symbol) {
        long endDate = endDate();
        for (JsonObject base : store.instruments) {
            int spot = OptionRoutes.lastClose(base);
            for (double k : STRIKES) {
                int strike = strike(spot, k);
                for (int t = 1; t <= 2; t++) {
                    Map<String, Object> c = OptionRoutes.option(base, t, strike, spot, endDate);
                    if (!c.get("symbol").equals(symbol)) continue;
                    Map<String, Object> i = instrument(base, c, spot, endDate);
                    i.put("hasOption", true);
                    return i;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> stockOf(JsonObject base, int spot) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("_id", base.get("id").getAsString());
        s.put("bazar", InstrumentRoutes.market(base, false));
        s.put("id", base.get("id").getAsString());
        s.put("name", base.get("name").getAsString());
        s.put("fName", base.get("title").getAsString());
        s.put("state", true);
        s.put("ltp", spot);
        s.put("p", spot);
        s.put("buyQueue", Map.of());
        s.put("sellQueue", Map.of());
        return s;
    }

    /** One contract of the computed chain under the keys of InstrumentService.Instrument. */
    private static Map<String, Object> instrument(JsonObject base, Map<String, Object> c, int spot, long endDate) {
        int bid = (Integer) ((Map<?, ?>) c.get("buy")).get("a");
        int ask = (Integer) ((Map<?, ?>) c.get("sell")).get("a");
        int price = (bid + ask) / 2;
        String symbol = (String) c.get("symbol");
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("_id", symbol);
        i.put("bazar", "option");
        i.put("id", symbol);
        i.put("name", symbol);
        i.put("fName", ((Integer) c.get("type") == 1 ? "اختیارخ " : "اختیارف ") + base.get("name").getAsString() + "-" + c.get("strike"));
        i.put("state", true);
        i.put("fp", price);
        i.put("ltp", price);
        i.put("py", price);
        i.put("p", price);
        i.put("ttv", 0);
        i.put("buyQueue", Map.of("1", Map.of("num", 1, "value", bid, "volume", 1000)));
        i.put("sellQueue", Map.of("1", Map.of("num", 1, "value", ask, "volume", 1000)));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("sp", c.get("strike"));
        o.put("bs", base.get("id").getAsString());
        o.put("cs", 1000);
        o.put("im", c.get("margin"));
        o.put("moc", 1_000_000L);
        o.put("loc", 0L);
        o.put("coc", true);
        o.put("moh", 100_000L);
        o.put("moi", 200_000L);
        o.put("t", c.get("type"));
        o.put("sd", endDate - 90 * 86400L);
        o.put("ed", endDate);
        o.put("oi", 0L);
        o.put("base_name", base.get("name").getAsString());
        o.put("base_p", spot);
        o.put("base_fp", spot);
        o.put("base_ltp", spot);
        o.put("base_ttn", 0L);
        o.put("base_ttv", 0L);
        i.put("option", o);
        return i;
    }
}
