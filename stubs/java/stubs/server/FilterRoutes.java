package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The filter-model and strategy endpoints of the main bourse server (CallFilterModel,
 * CallStrategy): each user's saved models, and their conditions run against the seed's daily
 * prices (day i of an instrument's arrays is (size - 1 - i) days before today).
 *
 * A condition (CallFilterModel.FilterModel) measures a series and compares it:
 * FilterType.type picks the series: 0 price, 1 simple moving average of p1 days, 2 RSI of p1
 * days (14 when 0), 3 volume, 10 and 11 price too (the app's price filters; its other codes,
 * ir.tapsell.plus.IndicatorType/CalcType/TradeFilter/StockFilter, match nothing); FilterType.priceType picks the price:
 * 0 close, 1 open, 2 high, 3 low (or 50-53, the app's price-source codes, in the same order).
 * Condition.type: 0 above value1, 1 below value1, 2 between value1 and value2, 3 crosses
 * above, 4 crosses below, 5 rising for value1 days, 6 falling for value1 days, 7 flat for value1
 * days (each within value2 percent of the first), 8 the ratio to the other series between value1
 * and value2 (the app's kinds 9 and 10, near/far, are not computed). With
 * Condition.indi_type set, the other side is that series instead of value1. FilterModel.shift
 * moves the test that many days back. A model's instruments are those meeting all its conditions.
 */
final class FilterRoutes {

    private final Store store;
    /** Each user's filter models and strategies (by user id), as the JSON the app sent. */
    final Map<String, List<JsonObject>> filterModels = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> strategies = new ConcurrentHashMap<>();
    /** Shared models by share code ("F..." filter models, "S..." strategies, as the app accepts them): the model's fields plus the share's. */
    final Map<String, JsonObject> shares = new ConcurrentHashMap<>();
    /** Each user's vote on a share (share _id + user id). */
    private final Map<String, Integer> votes = new ConcurrentHashMap<>();
    /** Filter runs a day (search and advance) without a membership and with one; more runs for credit (buylimit). */
    static final int FREE_RUNS = 3, MEMBER_RUNS = 50, BOUGHT_RUNS = 10, RUNS_PRICE = 2000;
    /** Each user's runs of a day and the runs bought that day ("user id:day"). */
    private final Map<String, int[]> runs = new ConcurrentHashMap<>();
    /** The number of the last share code given (a code ended stays used). */
    private int lastCode = 10000;

    private FilterRoutes(Store store) {
        this.store = store;
    }

    static FilterRoutes register(StubServer server) {
        FilterRoutes routes = new FilterRoutes(server.store);

        // CallFilterModel.getFilterModels
        server.route("GET", "v2/filtermodel", r -> map("filterModels", routes.of(routes.filterModels, r.user)));
        // CallFilterModel.createFilterModel: a new model, or an edit when _id names one of the caller's.
        server.route("POST", "v2/filtermodel", r -> routes.save(routes.filterModels, r.user, r.json()));
        // CallFilterModel.deleteFilterModel
        server.route("DELETE", "v2/filtermodel", r -> routes.delete(routes.filterModels, r.user, r.param("filterModelId")));
        // CallFilterModel.searchFilterModel: the instruments meeting every condition of the model (the caller's, or a shared one
        // that the store validates) on the day of vt (epoch seconds; 0: the day picked in the model's editor, else the last day), each with its prices since that day.
        server.route("POST", "v2/filtermodel/search", r -> {
            String id = String.valueOf(r.param("id"));
            long vt = seconds(r, "vt");
            return routes.search(r.user, List.of(id), vt > 0 ? vt : routes.picked(routes.model(r.user, id)));
        });
        // CallFilterModel.advanceFilterModel: the instruments meeting every model sent (ids) on the day of rt (epoch seconds); a run as a search is.
        server.route("POST", "v2/filtermodel/advance", r -> routes.search(r.user, routes.repeated(r.body, "ids"), seconds(r, "rt")));
        // CallFilterModel.reportFilterModel: an instrument's (id: its symbol) closes after the day of time (epoch seconds).
        server.route("POST", "v2/filtermodel/report", r -> routes.report(r.param("id"), seconds(r, "time")));
        // CallFilterModel.buyFilterModelLimit: BOUGHT_RUNS more runs today for RUNS_PRICE of the caller's credit.
        server.route("POST", "v2/filtermodel/buylimit", r -> routes.buyRuns(r.user));

        // createShareCode: a share code for one of the caller's models, with its description, price and hidden flag.
        server.route("POST", "v2/filtermodel/share/code", r -> routes.shareCode(routes.filterModels, "F", r));
        server.route("POST", "v2/strategy/share/code", r -> routes.shareCode(routes.strategies, "S", r));
        // share*: the caller edits one of their shares (name, description, price, hidden flag) or ends it.
        server.route("POST", "v2/filtermodel/share", r -> routes.editShare(r, r.param("filterModelShareId")));
        server.route("DELETE", "v2/filtermodel/share", r -> routes.deleteShare(routes.filterModels, r, r.param("filterModelShareId")));
        server.route("POST", "v2/strategy/share", r -> routes.editShare(r, r.param("strategyShareId")));
        server.route("DELETE", "v2/strategy/share", r -> routes.deleteShare(routes.strategies, r, r.param("strategyShareId")));
        // share/changes: the conditions and expressions of the caller's model (id) are copied into its share.
        server.route("POST", "v2/filtermodel/share/changes", r -> routes.shareChanges(routes.filterModels, r));
        server.route("POST", "v2/strategy/share/changes", r -> routes.shareChanges(routes.strategies, r));
        // verify*Code: the shared model of a code (info); without info, the model is copied to the caller's own.
        server.route("POST", "v2/filtermodel/share/verify", r -> routes.verify(routes.filterModels, "F", r));
        server.route("POST", "v2/strategy/share/verify", r -> routes.verify(routes.strategies, "S", r));
        // The stores: shared models, newest first, and by rating.
        server.route("GET", "v2/filtermodelstore", r -> routes.store("F", "FilterModels"));
        server.route("GET", "v2/strategystore", r -> routes.store("S", "Strategies"));
        server.route("POST", "v2/filtermodelstore/rate", r -> routes.rate(r));
        server.route("POST", "v2/strategystore/rate", r -> routes.rate(r));

        // CallStrategy.getStrategies / createStrategy / deleteStrategy
        server.route("GET", "v2/strategy", r -> map("strategies", routes.of(routes.strategies, r.user)));
        server.route("POST", "v2/strategy", r -> routes.save(routes.strategies, r.user, r.json()));
        server.route("DELETE", "v2/strategy", r -> routes.delete(routes.strategies, r.user, r.param("strategyId")));
        // CallStrategy.searchStrategy: on each instrument sent, enter on the day the buy conditions hold, exit when the sell ones do,
        // over the days from st to et (epoch seconds, any time of the day; 0: the seed's first or last day).
        server.route("POST", "v2/strategy/search", r -> routes.backTest(r.user, r.param("id"), r.body, seconds(r, "st"), seconds(r, "et")));
        return routes;
    }

    List<JsonObject> of(Map<String, List<JsonObject>> all, Store.User user) {
        return user == null ? new ArrayList<>() : all.computeIfAbsent(user._id, k -> new CopyOnWriteArrayList<>());
    }

    private JsonObject find(Map<String, List<JsonObject>> all, Store.User user, String id) {
        for (JsonObject o : of(all, user)) {
            if (o.has("_id") && o.get("_id").getAsString().equals(id)) return o;
        }
        return null;
    }

    private Map<String, Object> save(Map<String, List<JsonObject>> all, Store.User user, JsonObject in) {
        if (user == null) return result(false, "not logged in", "");
        String id = in.has("_id") && !in.get("_id").isJsonNull() ? in.get("_id").getAsString() : "";
        JsonObject old = id.isEmpty() ? null : find(all, user, id);
        if (old != null) {
            of(all, user).remove(old);
            // An edit keeps the model's share and live runs (the app sends them empty).
            for (String key : new String[] {"share_code", "share", "lives"}) if (old.has(key)) in.add(key, old.get(key));
        } else id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        in.addProperty("_id", id);
        if (!in.has("created_date")) in.addProperty("created_date", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date()));
        of(all, user).add(in);
        return result(true, "", id);
    }

    private Map<String, Object> delete(Map<String, List<JsonObject>> all, Store.User user, String id) {
        JsonObject old = find(all, user, id);
        if (old == null) return result(false, "not found", id == null ? "" : id);
        of(all, user).remove(old);
        return result(true, "", id);
    }

    /** The values of a form field sent more than once. */
    private List<String> repeated(String form, String name) {
        List<String> out = new ArrayList<>();
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) out.add(java.net.URLDecoder.decode(pair.substring(name.length() + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return out;
    }

    private int[] runsToday(Store.User user) {
        return runs.computeIfAbsent(user._id + ":" + java.time.LocalDate.now(java.time.ZoneId.of("Asia/Tehran")), k -> new int[2]);
    }

    private Map<String, Object> buyRuns(Store.User user) {
        if (user == null) return result(false, "not logged in", "");
        if (user.credit < RUNS_PRICE) return result(false, "اعتبار شما کافی نیست.", "");
        user.credit -= RUNS_PRICE;
        runsToday(user)[1] += BOUGHT_RUNS;
        return result(true, BOUGHT_RUNS + " اجرای دیگر خریداری شد.", "");
    }

    private Map<String, Object> search(Store.User user, List<String> ids, long time) {
        List<JsonObject> models = new ArrayList<>();
        for (String id : ids) {
            JsonObject model = model(user, id);
            if (model != null) models.add(model);
        }
        JsonObject model = models.isEmpty() || models.size() < ids.size() ? null : models.get(0);
        int[] today = user == null ? new int[2] : runsToday(user);
        int left = (SignalRoutes.member(user) ? MEMBER_RUNS : FREE_RUNS) + today[1] + store.adRunsToday(user) - today[0];
        List<Map<String, Object>> out = new ArrayList<>();
        // Out of runs: a non-member is offered runs for credit (buyLimit) and, where the app shows ads, a run for an ad.
        boolean ran = model != null && left > 0, offer = model != null && !ran && !SignalRoutes.member(user);
        if (ran) {
            today[0]++;
            left--;
            for (JsonObject instrument : store.instruments) {
                List<Long> days = InstrumentRoutes.barTimes(series(instrument, "close").length);
                int day = days.size() - 1;
                while (day >= 0 && time > 0 && day(days.get(day)) > day(time)) day--;
                boolean meets = day >= 0;
                for (JsonObject each : models) meets = meets && all(each.getAsJsonArray("filters"), instrument, day);
                if (meets) out.add(row(instrument, time > 0 ? day : -1));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("filterModelInstruments", out);
        m.put("result", ran);
        m.put("message", model == null ? "not found" : ran ? "" : "سقف اجرای روزانه فیلترها به پایان رسیده است.");
        m.put("limitRemained", left);
        m.put("timeFrame", model != null && model.has("tf") && !model.get("tf").isJsonNull() ? model.get("tf").getAsInt() : null);
        m.put("date", time > 0 ? new saman.zamani.persiandate.PersianDateFormat("y/m/d").format(new saman.zamani.persiandate.PersianDate(new Date(time))) : null);
        m.put("offlineMessage", "");
        m.put("buyLimit", offer);
        m.put("adLimit", offer && store.app.has("ad") && store.app.get("ad").getAsBoolean());
        m.put("lastDate", new Date());
        return m;
    }

    /** The caller's model of that id, or a shared one. */
    private JsonObject model(Store.User user, String id) {
        JsonObject model = find(filterModels, user, id);
        return model != null ? model : shares.get(id);
    }

    /** The day picked in a model's editor (ms; 0: none), which the editor stamps on each condition's time (epoch seconds). */
    private static long picked(JsonObject model) {
        JsonArray filters = model == null ? null : model.getAsJsonArray("filters");
        return filters == null || filters.size() == 0 ? 0 : (long) num(filters.get(0).getAsJsonObject(), "time") * 1000;
    }

    private static long seconds(StubServer.Request r, String name) {
        return r.param(name) == null ? 0 : Long.parseLong(r.param(name)) * 1000;
    }

    /** The Tehran day of an instant (ms): the app sends a chosen day at 12:00, the seed's bars stand at 12:30. */
    static long day(long time) {
        return java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.of("Asia/Tehran")).toLocalDate().toEpochDay();
    }

    /** A week, month, three and six months, a year and all the days after the day of time: min, max, first and last close. */
    private Map<String, Object> report(String id, long time) {
        JsonObject instrument = null;
        for (JsonObject i : store.instruments) if (i.get("name").getAsString().equals(id) || i.get("id").getAsString().equals(id)) instrument = i;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", instrument != null);
        m.put("message", instrument == null ? "not found" : "");
        if (instrument != null) {
            double[] close = series(instrument, "close");
            List<Long> days = InstrumentRoutes.barTimes(close.length);
            int since = close.length - 1;
            while (since > 0 && time > 0 && day(days.get(since)) > day(time)) since--;
            String[] keys = {"week", "month", "treeMonth", "sixMonth", "year", "current"};
            int[] spans = {7, 30, 91, 182, 365, Integer.MAX_VALUE};
            for (int k = 0; k < keys.length; k++) {
                int to = since;
                while (to + 1 < close.length && day(days.get(to + 1)) - day(days.get(since)) <= spans[k]) to++;
                m.put(keys[k], range(close, since, to));
            }
        }
        m.put("limitRemained", 0);
        m.put("date", null);
        return m;
    }

    private Map<String, Object> backTest(Store.User user, String id, String form, long start, long end) {
        JsonObject strategy = find(strategies, user, id);
        List<Map<String, Object>> out = new ArrayList<>();
        // The symbols sent (form field "ins", repeated; by name or id); none sent runs them all.
        List<String> sent = repeated(form, "ins");
        List<Long> days = new ArrayList<>();
        if (strategy != null) {
            for (JsonObject instrument : store.instruments) {
                if (!sent.isEmpty() && !sent.contains(instrument.get("name").getAsString()) && !sent.contains(instrument.get("id").getAsString())) continue;
                days = InstrumentRoutes.barTimes(series(instrument, "close").length);
                double[] close = series(instrument, "close");
                int from = 0, to = close.length - 1;
                while (from <= to && day(days.get(from)) < day(start)) from++;
                while (to >= from && end > 0 && day(days.get(to)) > day(end)) to--;
                days = days.subList(from, to + 1);
                List<Long> enter = new ArrayList<>(), exit = new ArrayList<>();
                List<Float> enterPrice = new ArrayList<>(), exitPrice = new ArrayList<>();
                for (int i = from; i <= to; i++) {
                    boolean in = enter.size() > exit.size();
                    JsonArray conditions = strategy.getAsJsonArray(in ? "sell_filters" : "buy_filters");
                    if (conditions == null || conditions.size() == 0 || !all(conditions, instrument, i)) continue;
                    long day = InstrumentRoutes.barTimes(close.length).get(i) / 1000;
                    (in ? exit : enter).add(day);
                    (in ? exitPrice : enterPrice).add((float) close[i]);
                }
                if (enter.isEmpty()) continue;
                // An open trade is valued at the last day's close (the app reads an exit for each entry).
                boolean open = enter.size() > exit.size();
                if (open) {
                    exit.add(InstrumentRoutes.barTimes(close.length).get(to) / 1000);
                    exitPrice.add((float) close[to]);
                }
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("stockId", instrument.get("id").getAsString());
                e.put("enterTime", enter);
                e.put("exitTime", exit);
                e.put("enterPrice", enterPrice);
                e.put("exitPrice", exitPrice);
                e.put("stat", open ? 1 : 0);
                e.put("lastData", null);
                out.add(e);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("strategyEnterExits", out);
        m.put("result", strategy != null);
        m.put("message", strategy != null ? "" : "not found");
        m.put("limitRemained", 0);
        m.put("timeFrame", null);
        // The period run: the first and last of the days run, as the app shows dates (y/m/d).
        saman.zamani.persiandate.PersianDateFormat format = new saman.zamani.persiandate.PersianDateFormat("y/m/d");
        m.put("startDate", days.isEmpty() ? null : format.format(new saman.zamani.persiandate.PersianDate(new Date(days.get(0)))));
        m.put("endDate", days.isEmpty() ? null : format.format(new saman.zamani.persiandate.PersianDate(new Date(days.get(days.size() - 1)))));
        m.put("offlineMessage", "");
        m.put("commission", null);
        m.put("_id", id);
        return m;
    }

    private Map<String, Object> shareCode(Map<String, List<JsonObject>> all, String kind, StubServer.Request r) {
        JsonObject model = find(all, r.user, r.param("id"));
        Map<String, Object> m = verifyResult(model != null, false, model == null ? "not found" : null);
        if (model == null) return m;
        // The share sheet's first call (no username, no description) only asks for an existing code.
        if (r.param("un").isBlank() && r.param("def").isBlank()) {
            if (!model.has("share_code") || model.get("share_code").getAsString().isBlank()) return verifyResult(false, false, null);
            m.put("share_code", model.get("share_code").getAsString());
            return m;
        }
        String code = kind + (++lastCode);
        JsonObject share = model.deepCopy();
        share.addProperty("_id", code);
        share.addProperty(kind.equals("F") ? "filtermodel_id" : "strategy_id", model.get("_id").getAsString());
        share.addProperty("share_code", code);
        share.addProperty("username", r.param("un"));
        share.addProperty("user_id", r.user._id);
        share.addProperty("def", r.param("def"));
        share.addProperty("price", Integer.parseInt(r.param("p")));
        share.addProperty("hide_conditions", Boolean.parseBoolean(r.param("hc")));
        share.addProperty("rate", 0);
        share.addProperty("raters", 0);
        share.addProperty("rated", 0);
        share.addProperty("runs", 0);
        shares.put(code, share);
        model.addProperty("share_code", code);
        m.put("share_code", code);
        return m;
    }

    private JsonObject ownShare(StubServer.Request r, String code) {
        JsonObject share = code == null ? null : shares.get(code);
        return share == null || r.user == null || !share.get("user_id").getAsString().equals(r.user._id) ? null : share;
    }

    private Map<String, Object> editShare(StubServer.Request r, String code) {
        JsonObject share = ownShare(r, code);
        if (share == null) return result(false, "not found", code == null ? "" : code);
        share.addProperty("name", r.param("name"));
        share.addProperty("def", r.param("def"));
        share.addProperty("price", Integer.parseInt(r.param("p")));
        share.addProperty("hide_conditions", Boolean.parseBoolean(r.param("hc")));
        return result(true, "", code);
    }

    private Map<String, Object> shareChanges(Map<String, List<JsonObject>> all, StubServer.Request r) {
        JsonObject model = find(all, r.user, r.param("id"));
        JsonObject share = model == null || !model.has("share_code") ? null : ownShare(r, model.get("share_code").getAsString());
        if (share == null) return verifyResult(false, false, "not found");
        for (String key : new String[] {"filters", "exp", "tf", "buy_filters", "sell_filters", "buy_exp", "sell_exp"}) {
            if (model.has(key)) share.add(key, model.get(key).deepCopy());
        }
        share.addProperty("change_condition_date", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date()));
        Map<String, Object> m = verifyResult(true, true, null);
        m.put("share_code", share.get("share_code").getAsString());
        return m;
    }

    private Map<String, Object> deleteShare(Map<String, List<JsonObject>> all, StubServer.Request r, String code) {
        JsonObject share = ownShare(r, code);
        if (share == null) return result(false, "not found", code == null ? "" : code);
        shares.remove(code);
        for (JsonObject o : of(all, r.user)) {
            if (code.equals(o.has("share_code") ? o.get("share_code").getAsString() : "")) {
                o.remove("share_code");
            }
        }
        return result(true, "", code);
    }

    Map<String, Object> verify(Map<String, List<JsonObject>> all, String kind, StubServer.Request r) {
        String code = r.param("code") == null ? "" : r.param("code").trim();
        JsonObject share = code.startsWith(kind) ? shares.get(code) : null;
        if (share == null) return verifyResult(true, false, null);
        String from = share.get(kind.equals("F") ? "filtermodel_id" : "strategy_id").getAsString();
        boolean own = false;
        for (JsonObject o : of(all, r.user)) {
            if (o.has("_id") && (o.get("_id").getAsString().equals(from) || code.equals(o.has("from_share") ? o.get("from_share").getAsString() : ""))) own = true;
        }
        if (r.param("info") != null) {
            JsonObject info = share.deepCopy();
            Integer vote = r.user == null ? null : votes.get(code + r.user._id);
            info.addProperty("rated", vote == null ? 0 : vote);
            Map<String, Object> m = verifyResult(true, true, null);
            m.put("info", info);
            m.put("validation", true);
            m.put("price", info.get("price").getAsInt());
            return m;
        }
        if (own) return verifyResult(true, false, null, true);
        int price = share.get("price").getAsInt();
        // A paid model needs the price in credit; the stand-in grants none by itself.
        if (r.user == null || r.user.credit < price) {
            Map<String, Object> m = verifyResult(true, false, null);
            m.put("credit_needed", price - (r.user == null ? 0 : r.user.credit));
            return m;
        }
        r.user.credit -= price;
        JsonObject copy = share.deepCopy();
        copy.remove("_id");
        copy.addProperty("from_share", code);
        copy.addProperty("bought", System.currentTimeMillis());
        // share: a copy bought (the app marks it so and does not share it).
        copy.addProperty("share", true);
        save(all, r.user, copy);
        Map<String, Object> m = verifyResult(true, true, null);
        m.put("credit", r.user.credit);
        return m;
    }

    private Map<String, Object> store(String kind, String suffix) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : shares.values()) if (s.get("share_code").getAsString().startsWith(kind)) list.add(s);
        list.sort((a, b) -> b.get("share_code").getAsString().compareTo(a.get("share_code").getAsString()));
        List<JsonObject> byRate = new ArrayList<>(list);
        byRate.sort((a, b) -> Float.compare(b.get("rate").getAsFloat(), a.get("rate").getAsFloat()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("new" + suffix, list);
        m.put("popular" + suffix, byRate);
        m.put("frequent" + suffix, list);
        m.put("bestSeller" + suffix, byRate);
        if (kind.equals("S")) m.put("efficientStrategies", byRate);
        return m;
    }

    private Map<String, Object> rate(StubServer.Request r) {
        JsonObject share = r.param("id") == null ? null : shares.get(r.param("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (share == null || r.user == null) {
            m.put("result", false);
            m.put("message", share == null ? "not found" : "not logged in");
            return m;
        }
        int rate = Math.max(1, Math.min(5, Integer.parseInt(r.param("rate"))));
        Integer old = votes.put(share.get("_id").getAsString() + r.user._id, rate);
        float sum = share.get("rate").getAsFloat() * share.get("raters").getAsInt();
        int raters = share.get("raters").getAsInt() + (old == null ? 1 : 0);
        share.addProperty("raters", raters);
        share.addProperty("rate", (sum - (old == null ? 0 : old) + rate) / raters);
        m.put("result", true);
        m.put("message", null);
        return m;
    }

    private static Map<String, Object> verifyResult(boolean result, boolean valid, String message) {
        return verifyResult(result, valid, message, false);
    }

    private static Map<String, Object> verifyResult(boolean result, boolean valid, String message, boolean duplicate) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("duplicate", duplicate);
        m.put("valid", valid);
        m.put("result", result);
        m.put("message", message);
        m.put("share_code", null);
        m.put("info", null);
        m.put("credit", 0);
        m.put("validation", false);
        m.put("price", 0);
        m.put("credit_needed", 0);
        return m;
    }

    /** Whether every condition holds on day i. */
    static boolean all(JsonArray conditions, JsonObject instrument, int i) {
        if (conditions == null) return false;
        for (JsonElement c : conditions) {
            if (!holds(c.getAsJsonObject(), instrument, i)) return false;
        }
        return true;
    }

    static boolean holds(JsonObject filter, JsonObject instrument, int day) {
        int shift = filter.has("shift") && !filter.get("shift").isJsonNull() ? filter.get("shift").getAsInt() : 0;
        int i = day - shift;
        JsonObject type = obj(filter, "type");
        JsonObject condition = obj(filter, "condition");
        if (type == null || condition == null || i < 1) return false;
        double[] v = values(type, instrument);
        JsonObject other = obj(condition, "indi_type");
        double value1 = num(condition, "value1");
        double value2 = num(condition, "value2");
        double[] w = other != null ? values(other, instrument) : null;
        double now = v[i], before = v[i - 1];
        if (Double.isNaN(now)) return false;
        double ref = w != null ? w[i] : value1, refBefore = w != null ? w[i - 1] : value1;
        switch ((int) num(condition, "type")) {
            case 0: return now > ref;
            case 1: return now < ref;
            case 2: return now >= Math.min(value1, value2) && now <= Math.max(value1, value2);
            case 3: return before <= refBefore && now > ref;
            case 4: return before >= refBefore && now < ref;
            case 5:
            case 6:
                int days = Math.max(1, (int) value1);
                if (i - days < 0) return false;
                for (int k = i - days + 1; k <= i; k++) {
                    if (num(condition, "type") == 5 ? v[k] <= v[k - 1] : v[k] >= v[k - 1]) return false;
                }
                return true;
            case 7:
                int span = Math.max(1, (int) value1);
                if (i - span < 0) return false;
                for (int k = i - span + 1; k <= i; k++) {
                    if (Math.abs(v[k] - v[i - span]) > Math.abs(v[i - span]) * value2 / 100) return false;
                }
                return true;
            case 8: return w != null && ref != 0 && now / ref >= Math.min(value1, value2) && now / ref <= Math.max(value1, value2);
            default: return false;
        }
    }

    /** The series a FilterType names, one value a day (NaN where too few days precede it). */
    static double[] values(JsonObject type, JsonObject instrument) {
        String[] prices = {"close", "open", "high", "low"};
        int priceType = (int) num(type, "priceType");
        if (priceType >= 50 && priceType < 54) priceType -= 50;
        double[] price = series(instrument, prices[priceType >= 0 && priceType < 4 ? priceType : 0]);
        int n = (int) num(type, "p1");
        double[] out = new double[price.length];
        for (int i = 0; i < price.length; i++) {
            switch ((int) num(type, "type")) {
                case 1: out[i] = i + 1 >= Math.max(1, n) ? SignalRoutes.mean(price, i, Math.max(1, n)) : Double.NaN; break;
                case 2: out[i] = rsi(price, i, n > 0 ? n : 14); break;
                case 3: out[i] = series(instrument, "volume")[i]; break;
                case 0: case 10: case 11: out[i] = price[i]; break;
                default: out[i] = Double.NaN;
            }
        }
        return out;
    }

    static double rsi(double[] v, int end, int n) {
        if (end < n) return Double.NaN;
        double gain = 0, loss = 0;
        for (int k = end - n + 1; k <= end; k++) {
            double d = v[k] - v[k - 1];
            if (d > 0) gain += d; else loss -= d;
        }
        return loss == 0 ? 100 : 100 - 100 / (1 + gain / loss);
    }

    static double[] series(JsonObject instrument, String key) {
        JsonArray a = instrument.getAsJsonArray(key);
        double[] out = new double[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsDouble();
        return out;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    /** A FilterModelInstrument: ids, names, state, the close of the day run (since, or the last) and the day before's (and from day since on, r). */
    private static Map<String, Object> row(JsonObject instrument, int since) {
        double[] close = series(instrument, "close");
        int t = since >= 0 ? since : close.length - 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ic", instrument.get("id").getAsString());
        m.put("cn", instrument.get("title").getAsString());
        m.put("nc", instrument.get("id").getAsString());
        m.put("sc", instrument.get("sc").getAsString());
        m.put("sf", instrument.get("name").getAsString());
        m.put("state", true);
        m.put("stateCode", 0);
        m.put("fp", (int) close[t]);
        m.put("ltp", (int) close[t]);
        m.put("p", (int) close[Math.max(t - 1, 0)]);
        m.put("r", since >= 0 ? range(close, since, close.length - 1) : null);
        return m;
    }

    /** The min, max, first and last of the closes from day to day (FilterModelInstrumentR). */
    private static Map<String, Object> range(double[] close, int from, int to) {
        double[] days = java.util.Arrays.copyOfRange(close, from, to + 1);
        return Map.of("min", (int) java.util.Arrays.stream(days).min().getAsDouble(), "max", (int) java.util.Arrays.stream(days).max().getAsDouble(),
                "first", (int) days[0], "last", (int) days[days.length - 1]);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> result(boolean ok, String message, String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", ok);
        m.put("instrument", false);
        m.put("limit1", false);
        m.put("limit2", false);
        m.put("message", message);
        m.put("id", id);
        return m;
    }
}
