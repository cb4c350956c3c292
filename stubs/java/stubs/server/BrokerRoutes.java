package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The broker side's endpoints on the main server: the broker events the app reports
 * (ir.lorritor.broker.Events through EventApi), kept per user.
 */
public final class BrokerRoutes {

    private final Map<String, List<Map<String, Object>>> events = new ConcurrentHashMap<>();

    private BrokerRoutes() {
    }

    static BrokerRoutes register(StubServer server) {
        BrokerRoutes broker = new BrokerRoutes();
        // EventApi.postEvent: an event of the calling user (event, and value when there is one).
        server.route("POST", "v2/broker/event", r -> {
            String event = r.param("event");
            Map<String, Object> out = new LinkedHashMap<>();
            if (r.user == null || event == null || event.isEmpty()) {
                out.put("result", false);
                return out;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("event", event);
            row.put("value", r.param("value"));
            row.put("time", System.currentTimeMillis());
            broker.events.computeIfAbsent(r.user._id, k -> new ArrayList<>()).add(row);
            out.put("result", true);
            return out;
        });
        return broker;
    }

    /** The events a user has reported, oldest first. */
    public List<Map<String, Object>> eventsOf(String userId) {
        return events.getOrDefault(userId, new ArrayList<>());
    }
}
