package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The portfolio endpoints of the main bourse server (CallPortfolio): each user's holdings and
 * groups, valued at the seed's last price (value = count x last price, profit = value - count x
 * buy price).
 */
final class PortfolioRoutes {

    /** Holdings a user may keep without an active membership, and with one. */
    static final int FREE_LIMIT = 5;
    static final int MEMBER_LIMIT = 100;

    private final Store store;
    private final Map<String, List<Map<String, Object>>> holdings = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> groups = new ConcurrentHashMap<>();

    private PortfolioRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        PortfolioRoutes routes = new PortfolioRoutes(server.store);

        server.route("GET", "v2/portfolio", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("portfolio", r.user == null ? new ArrayList<>() : routes.valued(r.user));
            out.put("portfolioGroups", r.user == null ? new ArrayList<>() : routes.groupsOf(r.user));
            return out;
        });

        server.route("GET", "v2/portfolio/group", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("portfolioGroups", r.user == null ? new ArrayList<>() : routes.groupsOf(r.user));
            return out;
        });

        // A new holding, or an edit when _id names one of the caller's.
        server.route("POST", "v2/portfolio", r -> routes.save(r.user, r.json()));

        server.route("DELETE", "v2/portfolio", r -> {
            if (r.user == null) return result(false, "not logged in");
            boolean removed = routes.holdingsOf(r.user).removeIf(h -> h.get("_id").equals(r.param("portfolioId")));
            return result(removed, removed ? null : "no such holding");
        });

        server.route("POST", "v2/portfolio/group", r -> {
            if (r.user == null) return result(false, "not logged in");
            String name = SignalRoutes.string(r.json(), "name");
            if (name == null || name.isBlank()) return result(false, "name is required");
            // An _id naming one of the caller's groups renames it (the portfolio group sheet's edit).
            String id = SignalRoutes.string(r.json(), "_id");
            for (Map<String, Object> g : routes.groupsOf(r.user)) {
                if (g.get("_id").equals(id)) {
                    g.put("name", name);
                    Map<String, Object> out = result(true, null);
                    out.put("id", id);
                    return out;
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("_id", UUID.randomUUID().toString());
            group.put("name", name);
            group.put("created_date", new Date());
            routes.groupsOf(r.user).add(group);
            Map<String, Object> out = result(true, null);
            out.put("id", group.get("_id"));
            return out;
        });

        // Removing a group leaves its holdings ungrouped.
        server.route("DELETE", "v2/portfolio/group", r -> {
            if (r.user == null) return result(false, "not logged in");
            String id = r.param("portfolioGroupId");
            boolean removed = routes.groupsOf(r.user).removeIf(g -> g.get("_id").equals(id));
            for (Map<String, Object> h : routes.holdingsOf(r.user)) if (id != null && id.equals(h.get("group_id"))) h.put("group_id", null);
            return result(removed, removed ? null : "no such group");
        });

        // The groups (updateGroup) and holdings (createOrder) in the order of the ids sent.
        server.route("PATCH", "v2/portfolio/group", r -> r.user == null ? result(false, "not logged in") : routes.reorder(routes.groupsOf(r.user), r.body));
        server.route("POST", "v2/portfolio/order", r -> r.user == null ? result(false, "not logged in") : routes.reorder(routes.holdingsOf(r.user), r.body));
    }

    private List<Map<String, Object>> holdingsOf(Store.User user) {
        return holdings.computeIfAbsent(user._id, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> groupsOf(Store.User user) {
        return groups.computeIfAbsent(user._id, k -> new ArrayList<>());
    }

    private Map<String, Object> save(Store.User user, JsonObject in) {
        if (user == null) return result(false, "not logged in");
        JsonObject instrument = SignalRoutes.instrumentByKey(store, SignalRoutes.string(in, "instrument_id"));
        if (instrument == null) {
            Map<String, Object> out = result(false, null);
            out.put("instrument", true);
            return out;
        }
        Double count = SignalRoutes.number(in, "count");
        Double price = SignalRoutes.number(in, "price");
        if (count == null || count <= 0 || price == null || price <= 0) return result(false, "count and price must be above zero");
        String id = SignalRoutes.string(in, "_id");
        List<Map<String, Object>> list = holdingsOf(user);
        synchronized (list) {
            Map<String, Object> h = null;
            for (Map<String, Object> x : list) if (x.get("_id").equals(id)) h = x;
            if (h == null) {
                if (list.size() >= (SignalRoutes.member(user) ? MEMBER_LIMIT : FREE_LIMIT)) {
                    Map<String, Object> out = result(false, null);
                    out.put("limit", true);
                    return out;
                }
                h = new LinkedHashMap<>();
                h.put("_id", UUID.randomUUID().toString());
                h.put("created_date", new Date());
                list.add(h);
            }
            h.put("instrument_id", instrument.get("id").getAsString());
            h.put("group_id", SignalRoutes.string(in, "group_id"));
            h.put("count", count.intValue());
            h.put("price", price.intValue());
            Double commission = SignalRoutes.number(in, "commission");
            Double commissionBuy = SignalRoutes.number(in, "commission_buy");
            h.put("commission", commission == null ? 0.0 : commission);
            h.put("commission_buy", commissionBuy == null ? 0.0 : commissionBuy);
            Map<String, Object> out = result(true, null);
            out.put("id", h.get("_id"));
            return out;
        }
    }

    /** The user's holdings with the instrument's last day and the value and profit it gives. */
    private List<Map<String, Object>> valued(Store.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : holdingsOf(user)) {
            JsonObject instrument = store.instrument((String) h.get("instrument_id"));
            double[] close = SignalRoutes.series(instrument, "close");
            int t = close.length - 1;
            int last = (int) close[t];
            int count = (Integer) h.get("count");
            int price = (Integer) h.get("price");
            Map<String, Object> p = new LinkedHashMap<>(h);
            p.put("value", (long) count * last);
            p.put("profit", (long) count * last - (long) count * price);
            p.put("instrument_name", instrument.get("name").getAsString());
            p.put("instrument_fname", instrument.get("title").getAsString());
            p.put("instrument_irid", instrument.get("id").getAsString());
            p.put("instrument_fp", last);
            p.put("instrument_ltp", last);
            p.put("instrument_p", (int) close[Math.max(t - 1, 0)]);
            p.put("instrument_vol", (long) SignalRoutes.series(instrument, "volume")[t]);
            p.put("instrument_bazar", InstrumentRoutes.market(instrument, false));
            p.put("instrument_state", true);
            p.put("instrument_state_code", 0);
            out.add(p);
        }
        return out;
    }

    /** Puts the listed ids first, in the order sent (form field ids, repeated). */
    private Map<String, Object> reorder(List<Map<String, Object>> list, String body) {
        List<String> ids = new ArrayList<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8).startsWith("ids")) {
                ids.add(java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        synchronized (list) {
            list.sort((a, b) -> {
                int ia = ids.indexOf((String) a.get("_id"));
                int ib = ids.indexOf((String) b.get("_id"));
                return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
            });
        }
        return result(true, null);
    }

    private static Map<String, Object> result(boolean ok, String message) {
        Map<String, Object> out = SignalRoutes.signalResult(ok, message);
        out.remove("membership");
        out.put("id", null);
        return out;
    }
}
