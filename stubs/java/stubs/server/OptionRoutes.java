package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Option endpoints of the main server (OptionApi) for the strategy assistant. The seed has no
 * option contracts, so each seed instrument gets a small chain computed from its last close: a
 * call and a put at 90%, 100% and 110% of it, expiring in 30 days, priced at their intrinsic
 * value plus a time value that is largest at the money, with the bid 2% under and the ask 2% over.
 * Prices and costs (cost1) are per share.
 * The assistant is for option members only: without a current membership_option it answers
 * result false with the message the screen shows over its purchase button.
 */
final class OptionRoutes {
    private static final double[] STRIKES = {0.9, 1.0, 1.1};
    private static final int DAYS = 30;
    private static final int VOLUME = 1000;

    private OptionRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // OptionApi.getStocks: the base stocks the assistant can pick from.
        server.route("GET", "v2/option/stocks", r -> {
            List<Map<String, Object>> stocks = new ArrayList<>();
            for (JsonObject i : store.instruments) {
                int close = lastClose(i);
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", i.get("id").getAsString());
                s.put("name", i.get("name").getAsString());
                s.put("fName", i.get("title").getAsString());
                s.put("ltp", close);
                s.put("fp", close);
                stocks.add(s);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("stocks", stocks);
            out.put("result", true);
            out.put("message", null);
            return out;
        });

        // OptionApi.postAssistant: the picked strategies over the picked stocks' chains.
        server.route("POST", "v2/option/assistant", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            if (r.user == null || r.user.membership_option == null || r.user.membership_option.before(new Date())) {
                out.put("result", false);
                out.put("message", "دستیار استراتژی آپشن برای اعضای اشتراک آپشن است.");
                return out;
            }
            List<String> stocks = values(r.body, "stocks");
            List<String> strategies = new ArrayList<>();
            for (String s : values(r.body, "strategies")) strategies.add(s.toLowerCase());
            long endDate = System.currentTimeMillis() / 1000 + DAYS * 24L * 3600L;
            Map<String, List<Object>> lists = new LinkedHashMap<>();
            for (String key : new String[] {"bearCall", "bearPut", "bullCall", "bullPut", "marriedPut", "coveredCall",
                    "longStraddle", "shortStraddle", "longStrangle", "shortStrangle", "insurance", "singleBearCall",
                    "singleBullCall", "singleBullCallLast", "leverages", "doubleProfit"}) {
                lists.put(key, new ArrayList<>());
            }
            for (String id : stocks) {
                JsonObject i = store.instrument(id);
                if (i == null) continue;
                int spot = lastClose(i);
                List<Map<String, Object>> calls = new ArrayList<>(), puts = new ArrayList<>();
                for (double k : STRIKES) {
                    int strike = (int) Math.round(spot * k / 10.0) * 10;
                    calls.add(option(i, 1, strike, spot, endDate));
                    puts.add(option(i, 2, strike, spot, endDate));
                }
                for (String strategy : strategies) add(strategy, spot, calls, puts, lists);
            }
            out.putAll(lists);
            out.put("result", true);
            out.put("message", null);
            return out;
        });
    }

    /** One contract: type 1 call, 2 put; prices per share, endDate in epoch seconds. */
    static Map<String, Object> option(JsonObject base, int type, int strike, int spot, long endDate) {
        int intrinsic = Math.max(0, type == 1 ? spot - strike : strike - spot);
        // Time value: 3% of the base at the money, less a quarter of the distance to the strike,
        // but at least 0.5% of the base.
        int time = Math.max(Math.round(spot * 0.005f), Math.round(spot * 0.03f) - Math.abs(spot - strike) / 4);
        int premium = intrinsic + time;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("type", type);
        o.put("symbol", (type == 1 ? "ض" : "ط") + base.get("name").getAsString() + strike);
        o.put("baseStockId", base.get("id").getAsString());
        o.put("strike", strike);
        o.put("spotPrice", spot);
        // The seller's margin: 20% of the base price plus the option's intrinsic value.
        o.put("margin", Math.round(spot * 0.2f) + intrinsic);
        o.put("endDate", endDate);
        o.put("size", "1000");
        o.put("buy", queue(Math.round(premium * 0.98f)));
        o.put("sell", queue(Math.round(premium * 1.02f)));
        return o;
    }

    private static Map<String, Object> queue(int price) {
        return Map.of("a", price, "b", VOLUME, "c", 1);
    }

    private static int bid(Map<String, Object> o) {
        return (Integer) ((Map<?, ?>) o.get("buy")).get("a");
    }

    private static int ask(Map<String, Object> o) {
        return (Integer) ((Map<?, ?>) o.get("sell")).get("a");
    }

    private static int strike(Map<String, Object> o) {
        return (Integer) o.get("strike");
    }

    /**
     * Fills the lists of one strategy name (as the screen sends it: a picked list entry or the
     * simple-strategy menu's argument) from a stock's chain.
     */
    private static void add(String strategy, int spot, List<Map<String, Object>> calls, List<Map<String, Object>> puts,
                            Map<String, List<Object>> lists) {
        switch (strategy) {
            case "spread":
                // Bull: buy the lower strike, sell the higher; bear: the other way round.
                for (int a = 0; a < calls.size(); a++) {
                    for (int b = a + 1; b < calls.size(); b++) {
                        lists.get("bullCall").add(spread(spot, calls.get(a), calls.get(b), true));
                        lists.get("bearCall").add(spread(spot, calls.get(b), calls.get(a), false));
                        lists.get("bullPut").add(spread(spot, puts.get(a), puts.get(b), true));
                        lists.get("bearPut").add(spread(spot, puts.get(b), puts.get(a), false));
                    }
                }
                break;
            case "married":
                for (Map<String, Object> put : puts) lists.get("marriedPut").add(covered(spot, put, ask(put), 2));
                break;
            case "covered":
                for (Map<String, Object> call : calls) lists.get("coveredCall").add(covered(spot, call, bid(call), 1));
                break;
            case "straddle":
            case "long_straddle":
                for (int k = 0; k < calls.size(); k++) {
                    lists.get("longStraddle").add(pair(spot, calls.get(k), puts.get(k), false, "c1", "c2", "volume"));
                    if (strategy.equals("straddle"))
                        lists.get("shortStraddle").add(pair(spot, calls.get(k), puts.get(k), true, "c1", "c2", "volume"));
                }
                break;
            case "strangle":
                // Out of the money on both sides: the higher call with the lower put.
                Map<String, Object> call = calls.get(calls.size() - 1), put = puts.get(0);
                lists.get("longStrangle").add(pair(spot, call, put, false, "call", "put", "vol"));
                lists.get("shortStrangle").add(pair(spot, call, put, true, "call", "put", "vol"));
                break;
            case "insurance":
                for (Map<String, Object> p : puts) lists.get("insurance").add(single(spot, p, ask(p), 1, false));
                break;
            case "double_profit":
                for (Map<String, Object> p : puts) lists.get("doubleProfit").add(single(spot, p, bid(p), 2, false));
                break;
            case "buy_put":
            case "buy_put_leverage":
                for (Map<String, Object> p : puts) lists.get("singleBearCall").add(single(spot, p, ask(p), 1, true));
                break;
            case "leverage":
                for (Map<String, Object> c : calls) lists.get("leverages").add(single(spot, c, ask(c), 1, true));
                break;
            case "deferred_call":
                for (Map<String, Object> c : calls) lists.get("singleBullCall").add(single(spot, c, ask(c), 1, true));
                break;
            case "last_day":
                for (Map<String, Object> c : calls) lists.get("singleBullCallLast").add(single(spot, c, ask(c), 1, true));
                break;
            default:
                break;
        }
    }

    /**
     * Buys one leg at its ask and sells the other at its bid; prices are per share. The payoff is
     * flat outside the two strikes and straight between them, so its best and worst are at the
     * strikes and the break-even lies between them.
     */
    private static Map<String, Object> spread(int spot, Map<String, Object> buy, Map<String, Object> sell, boolean bull) {
        int cost = ask(buy) - bid(sell);
        int low = Math.min(strike(buy), strike(sell)), high = Math.max(strike(buy), strike(sell));
        int atLow = payoff(buy, low) - payoff(sell, low) - cost;
        int atHigh = payoff(buy, high) - payoff(sell, high) - cost;
        int maxProfit = Math.max(atLow, atHigh), maxLoss = -Math.min(atLow, atHigh);
        int breakEven = atHigh == atLow ? low : low + Math.round((float) -atLow * (high - low) / (atHigh - atLow));
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("buyOption", buy);
        s.put("sellOption", sell);
        s.put("priceMaxProfit", atHigh >= atLow ? high : low);
        s.put("priceMaxLoss", atHigh >= atLow ? low : high);
        s.put("priceBreakEven", breakEven);
        s.put("priceSpot", spot);
        s.put("maxProfit", maxProfit * VOLUME);
        s.put("maxLoss", maxLoss * VOLUME);
        s.put("volume", VOLUME);
        s.put("cost1", cost);
        s.put("leverage", maxLoss <= 0 ? 0f : (float) maxProfit / maxLoss);
        s.put("risk", maxProfit >= maxLoss ? 1 : 2);
        s.put("gainSide", bull ? 1 : 2);
        s.put("score", maxLoss <= 0 ? 0f : (float) maxProfit / maxLoss);
        return s;
    }

    /** What one contract is worth per share at expiry with the base at price. */
    private static int payoff(Map<String, Object> option, int price) {
        return Math.max(0, (Integer) option.get("type") == 1 ? price - strike(option) : strike(option) - price);
    }

    /** Married put (the base bought with a put, strategyType 2) or covered call (sold against it, 1). */
    private static Map<String, Object> covered(int spot, Map<String, Object> option, int premium, int strategyType) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("option", option);
        c.put("priceBreakEven", strategyType == 2 ? spot + premium : spot - premium);
        c.put("priceSpot", spot);
        c.put("volume", VOLUME);
        c.put("premium", premium);
        c.put("strategyType", strategyType);
        c.put("cost1", strategyType == 2 ? spot + premium : spot - premium);
        c.put("leverage", 1f);
        c.put("risk", strategyType == 2 ? 1 : 2);
        c.put("gainSide", strategyType == 2 ? 1 : 3);
        return c;
    }

    /** A call and a put bought (long) or sold (short) together, under the type's key names. */
    private static Map<String, Object> pair(int spot, Map<String, Object> call, Map<String, Object> put, boolean isShort,
                                            String callKey, String putKey, String volumeKey) {
        int cost = isShort ? bid(call) + bid(put) : ask(call) + ask(put);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put(callKey, call);
        p.put(putKey, put);
        p.put(volumeKey, VOLUME);
        p.put("lowerBE", strike(put) - cost);
        p.put("upperBE", strike(call) + cost);
        p.put("spotPrice", spot);
        p.put("isShort", isShort);
        p.put("cost1", cost);
        p.put("leverage", cost == 0 ? 0f : (float) spot / cost);
        p.put("gain", isShort ? cost * VOLUME : 0);
        p.put("risk", isShort ? 3 : 2);
        p.put("gainSide", isShort ? 3 : 4);
        return p;
    }

    /**
     * One contract bought (at its ask) or sold (at its bid): the BuyPut and Insurance shapes. The
     * contract is under "contract" for bought calls and "option" otherwise.
     */
    private static Map<String, Object> single(int spot, Map<String, Object> option, int price, int type, boolean contract) {
        boolean call = (Integer) option.get("type") == 1;
        int breakEven = call ? strike(option) + price : strike(option) - price;
        Map<String, Object> s = new LinkedHashMap<>();
        s.put(contract ? "contract" : "option", option);
        if (contract) {
            s.put("action", 1);
            s.put("priceBreakEven", breakEven);
        }
        s.put("volume", VOLUME);
        s.put("score", price == 0 ? 0f : (float) Math.abs(spot - breakEven) / price);
        s.put("type", type);
        s.put("cost1", price);
        s.put("leverage", price == 0 ? 0f : (float) spot / price);
        s.put("risk", type == 1 ? 2 : 3);
        s.put("gainSide", call ? 1 : 2);
        s.put("gain", price);
        return s;
    }

    static int lastClose(JsonObject i) {
        JsonArray close = i.getAsJsonArray("close");
        return close.get(close.size() - 1).getAsInt();
    }

    /** Every value of a repeated form field, in order (Request.params keeps only the last). */
    private static List<String> values(String body, String name) {
        List<String> out = new ArrayList<>();
        if (body == null || body.isEmpty()) return out;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            if (URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
