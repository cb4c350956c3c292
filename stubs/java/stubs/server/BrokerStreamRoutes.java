package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The broker's push server (Lightstreamer) as the stand-in Lightstreamer client reaches it: each
 * item keeps the updates published to it, numbered; the client polls for those after the last it
 * got. An instrument's item ("{id}_lightrlc") starts from its day and five-level queue as the
 * market data routes compute them; a user's private item ("181_{user}_lightrlc") carries the
 * order states the trading routes publish (field orderstatev6, "{order id}:{state}").
 */
public final class BrokerStreamRoutes {

    private final StubServer server;
    private final Map<String, List<Map<String, String>>> items = new ConcurrentHashMap<>();
    private final Set<String> listened = ConcurrentHashMap.newKeySet();

    private BrokerStreamRoutes(StubServer server) {
        this.server = server;
    }

    static BrokerStreamRoutes register(StubServer server) {
        BrokerStreamRoutes stream = new BrokerStreamRoutes(server);
        // The client's poll: the item's updates after number "since" and the number reached;
        // since=-1 asks where the item stands, with its snapshot (everything merged) when asked.
        server.route("GET", "lightstreamer/updates", r -> stream.updates(String.valueOf(r.param("item")).toLowerCase(),
                Integer.parseInt(r.param("since")), "yes".equals(r.param("snapshot"))));
        return stream;
    }

    /** Publishes an update (field -> value) of an item. */
    public void publish(String item, Map<String, String> fields) {
        List<Map<String, String>> updates = items.computeIfAbsent(item.toLowerCase(), k -> new ArrayList<>());
        synchronized (updates) {
            updates.add(new LinkedHashMap<>(fields));
        }
    }

    /** Whether a client has subscribed to the item (polled it). */
    public boolean listened(String item) {
        return listened.contains(item.toLowerCase());
    }

    /** Publishes an order's new state on its owner's private item. */
    void orderState(String username, Object orderId, String state) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("orderstatev6", orderId + ":" + state);
        publish("181_" + username + "_lightrlc", fields);
    }

    private Object updates(String item, int since, boolean snapshot) {
        List<Map<String, String>> updates = items.computeIfAbsent(item, k -> new ArrayList<>());
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, String>> sent = new ArrayList<>();
        synchronized (updates) {
            if (since < 0 && snapshot) {
                Map<String, String> merged = new LinkedHashMap<>(instrumentFields(item));
                for (Map<String, String> u : updates) merged.putAll(u);
                if (!merged.isEmpty()) sent.add(merged);
            } else if (since >= 0) {
                sent.addAll(updates.subList(Math.min(since, updates.size()), updates.size()));
            }
            out.put("seq", updates.size());
            // Listened once the number is reached: an update published after that comes in the next poll.
            listened.add(item);
        }
        out.put("updates", sent);
        return out;
    }

    /** An instrument item's day and queue, in the stream's field names (none for other items). */
    @SuppressWarnings("unchecked")
    private Map<String, String> instrumentFields(String item) {
        Map<String, String> f = new LinkedHashMap<>();
        if (!item.endsWith("_lightrlc") || item.startsWith("181_")) return f;
        String name = item.substring(0, item.length() - "_lightrlc".length());
        String id = null;
        for (JsonObject ins : server.brokerTrade.instruments()) {
            if (ins.get("id").getAsString().equalsIgnoreCase(name)) id = ins.get("id").getAsString();
        }
        if (id == null) return f;
        Map<String, Object> symbol = (Map<String, Object>) server.brokerTrade.symbol(id);
        Map<String, Object> s = (Map<String, Object>) symbol.get("a");
        String[][] day = {{"YesterdayPrice", "u"}, {"LastTradedPrice", "b"}, {"ClosingPrice", "c"}, {"LowPrice", "t"},
                {"HighPrice", "s"}, {"TotalNumberOfSharesTraded", "j"}, {"TotalNumberOfTrades", "k"},
                {"TotalTradeValue", "l"}, {"SymbolStateId", "f"}, {"TradeDate", "n"}};
        for (String[] d : day) f.put(d[0], String.valueOf(s.get(d[1])));
        List<Map<String, Object>> queue = (List<Map<String, Object>>) ((Map<String, Object>) symbol.get("b")).get("a");
        String[][] level = {{"BestBuyLimitPrice_", "a"}, {"BestSellLimitPrice_", "b"}, {"BestSellLimitQuantity_", "c"},
                {"BestBuyLimitQuantity_", "d"}, {"NumberOfOrdersAtBestBuy_", "e"}, {"NumberOfOrdersAtBestSell_", "f"}};
        for (int i = 0; i < queue.size(); i++) {
            for (String[] l : level) f.put(l[0] + (i + 1), String.valueOf(queue.get(i).get(l[1])));
        }
        return f;
    }
}
