package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The streaming hub's server as its stand-in client (ir.lorritor.bourse.HubStreamClient) reaches it: one numbered
 * list of what was published, each to a topic: a tag's changed fields (an instrument's or a currency's day, set by
 * a test's own call) and the frames a client sends to a live room's channel (or any other topic). A client asks
 * for what came after the number it last got on the topics it holds, and never gets its own frames back, so a
 * channel's frames go between the clients that hold it. A live room's channel, opened by its host, counts the clients
 * that joined it: each look on it answers its members now, its seconds open, the most at once and all who joined.
 */
public final class HubStreamRoutes {

    /** One published item: its topic, the client that sent it (null: the server), and its fields or frame. */
    private static final class Event {
        final String topic;
        final String sender;
        final Map<String, String> fields;
        final String frame;

        Event(String topic, String sender, Map<String, String> fields, String frame) {
            this.topic = topic;
            this.sender = sender;
            this.fields = fields;
            this.frame = frame;
        }
    }

    /** The topic AdiveryAds publishes a watched rewarded ad to. */
    private static final String ADS_TOPIC = "mtn_ads_vms_token_654984";
    private final List<Event> events = new ArrayList<>();

    /** An open live room channel: when it opened, its members now, all who joined and the most at once. */
    private static final class Channel {
        final long opened = System.currentTimeMillis();
        final Set<String> members = new HashSet<>();
        final Set<String> joined = new HashSet<>();
        int most;
    }

    private final Map<String, Channel> channels = new LinkedHashMap<>();
    /** The currencies and coins of the market lists (stubs/server/market_lists.json), as MarketListsRoutes serves them. */
    JsonArray currencies = new JsonArray();

    /** The currency or coin of that id among them, or null. */
    JsonObject currency(String id) {
        for (JsonElement e : currencies) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static HubStreamRoutes register(StubServer server) {
        HubStreamRoutes hub = new HubStreamRoutes();
        // The client's look: what came after "since" on the topics of the body (one a line), and the number reached.
        server.route("POST", "_hub/poll", r -> hub.poll(Long.parseLong(r.param("since")), r.param("client"),
                new HashSet<>(Arrays.asList(r.body.split("\n")))));
        // A frame (base64 in the body) sent by a client to a topic; a rewarded ad the user watched (the app's ads
        // topic, AdsHub.AdRecord) adds the filter run it promised.
        server.route("POST", "_hub/publish", r -> {
            hub.add(new Event(r.param("topic"), r.param("client"), null, r.body.trim()));
            if (ADS_TOPIC.equals(r.param("topic"))) {
                JsonObject ad = JsonParser.parseString(new String(Base64.getDecoder().decode(r.body.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
                if (ad.get("r").getAsBoolean()) server.store.addAdRun(ad.get("i").getAsString());
            }
            return Map.of("result", true);
        });
        // A client opens (its host), joins, leaves or closes a live room's channel.
        server.route("POST", "_hub/member", r -> hub.member(r.param("channel"), r.param("client"), r.param("action")));
        // A test's own call: the day of an instrument or a currency closes at "close" now; its tag hears it.
        server.route("POST", "_stub/day", r -> hub.day(server.store, r.param("id"), new BigDecimal(r.param("close"))));
        return hub;
    }

    private synchronized void add(Event event) {
        events.add(event);
    }

    private synchronized Object member(String name, String client, String action) {
        if ("open".equals(action)) channels.put(name, new Channel());
        Channel channel = channels.get(name);
        if (channel == null) return null;
        if ("close".equals(action)) channels.remove(name);
        else if ("leave".equals(action)) channel.members.remove(client);
        else if ("join".equals(action) && channel.members.add(client)) {
            channel.joined.add(client);
            channel.most = Math.max(channel.most, channel.members.size());
        }
        return Map.of("result", true);
    }

    private synchronized Object poll(long since, String client, Set<String> topics) {
        List<Map<String, Object>> updates = new ArrayList<>();
        List<Map<String, Object>> frames = new ArrayList<>();
        List<Map<String, Object>> held = new ArrayList<>();
        for (String topic : topics) {
            Channel c = channels.get(topic);
            if (c != null) held.add(Map.of("channel", topic, "members", c.members.size(), "most", c.most, "joined", c.joined.size(),
                    "seconds", (System.currentTimeMillis() - c.opened) / 1000));
        }
        for (int i = (int) Math.max(0, since); i < events.size(); i++) {
            Event e = events.get(i);
            if (!topics.contains(e.topic) || Objects.equals(e.sender, client)) continue;
            if (e.fields != null) updates.add(Map.of("item", e.topic, "fields", e.fields));
            else frames.add(Map.of("channel", e.topic, "frame", e.frame));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("seq", events.size());
        out.put("updates", updates);
        out.put("frames", frames);
        out.put("channels", held);
        return out;
    }

    /** Sets the day's close (an instrument's last bar, a currency's first) and widens its high and low to it. */
    private Object day(Store store, String id, BigDecimal close) {
        JsonObject instrument = store.instrument(id);
        Map<String, String> fields = new LinkedHashMap<>();
        if (instrument != null) {
            int t = instrument.getAsJsonArray("close").size() - 1;
            BigDecimal[] range = close(instrument, t, close);
            fields.put("ltp", close.toPlainString());
            fields.put("fp", close.toPlainString());
            fields.put("hp", range[0].toPlainString());
            fields.put("lp", range[1].toPlainString());
            add(new Event(instrument.get("id").getAsString(), null, fields, null));
            return Map.of("result", true);
        }
        JsonObject c = currency(id);
        if (c != null) {
            close(c, 0, close);
            // The stream names coins and forex by market and symbol (CurrencyService.Currency.getTradingSymbol), with
            // their price; the others by id, with their close.
            int type = c.get("type").getAsInt();
            String name = c.get("name").getAsString();
            fields.put(type == 4 || type == 5 ? "price" : "close", close.toPlainString());
            add(new Event(type == 4 ? "BINANCE_" + name + "USDT" : type == 5 ? "FX_" + name : id, null, fields, null));
            return Map.of("result", true);
        }
        return null;
    }

    /** The close of bar t, with the bar's high and low widened to it (returned). */
    private static BigDecimal[] close(JsonObject bars, int t, BigDecimal close) {
        bars.getAsJsonArray("close").set(t, new JsonPrimitive(close));
        BigDecimal high = bars.getAsJsonArray("high").get(t).getAsBigDecimal().max(close);
        BigDecimal low = bars.getAsJsonArray("low").get(t).getAsBigDecimal().min(close);
        bars.getAsJsonArray("high").set(t, new JsonPrimitive(high));
        bars.getAsJsonArray("low").set(t, new JsonPrimitive(low));
        return new BigDecimal[] {high, low};
    }
}
