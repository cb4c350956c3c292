package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signal endpoints of the main bourse server (CallMySignals, BuySignalApi, AlarmApi, the
 * signal counts of the start tab, UserApi's alarm switches), computed from the seed's daily
 * prices, dated as InstrumentRoutes.barTimes dates them.
 */
final class SignalRoutes {

    /** Alarms a user may keep: without an active membership, and with one. */
    static final int FREE_SIGNAL_LIMIT = 3;
    static final int MEMBER_SIGNAL_LIMIT = 30;
    /** Buy signals of the last 14 days are shown to members only. */
    static final long TRIAL_HIDDEN_MS = 14L * 24 * 3600 * 1000;
    /** Number of entries of the signal-count list (GeneralSignalType.countIndex reads up to 17). */
    static final int COUNT_SLOTS = 18;

    // Signal kinds (CallMySignals.MySignalType ids) and the subtypes of each.
    static final int GENERAL = 0;
    static final int PARAMETER = 1;
    static final int INDICATOR = 2;

    private final Store store;
    /** Each user's alarms (by user id), kept as the app's MySignal fields. */
    private final Map<String, List<Map<String, Object>>> mySignals = new ConcurrentHashMap<>();

    private SignalRoutes(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        SignalRoutes routes = new SignalRoutes(server.store);

        // CallMySignals.types: the alarm kinds the new-signal screen offers.
        server.route("GET", "v2/signals", r -> types());

        // CallMySignals.fetchMySignals: the caller's alarms, of one instrument when instrumentId is given.
        server.route("GET", "v2/signals/my", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (r.user == null) return out;
            String instrumentId = r.param("instrumentId");
            for (Map<String, Object> s : routes.signalsOf(r.user)) {
                if (instrumentId == null || instrumentId.equals(s.get("instrument_irid")) || instrumentId.equals(s.get("instrument_id"))) out.add(s);
            }
            return out;
        });

        // CallMySignals.createMySignal: a new alarm, or an edit when _id names one of the caller's.
        server.route("POST", "v2/signals/my", r -> routes.save(r.user, r.json()));

        // CallMySignals.deleteMySignal
        server.route("DELETE", "v2/signals/my", r -> {
            if (r.user == null) return signalResult(false, "not logged in");
            boolean removed = routes.signalsOf(r.user).removeIf(s -> s.get("_id").equals(r.param("mySignalId")));
            return signalResult(removed, removed ? null : "no such signal");
        });

        // CallMySignals.fetchHistory: each day on which one of the caller's alarms fired, newest first, 20 a page (from 1).
        server.route("GET", "v2/signals/my/history", r -> {
            int page = r.param("page") == null ? 0 : Math.max(0, Integer.parseInt(r.param("page")) - 1);
            List<Map<String, Object>> fired = r.user == null ? new ArrayList<>() : routes.history(r.user);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("signals", page(fired, page));
            out.put("limit", null);
            out.put("limitMessage", null);
            return out;
        });

        // BuySignalApi.fetchBuySignals: close crossing above its 5-day mean, between startDate and endDate.
        server.route("GET", "v2/signals/buy", r -> routes.buySignals(r.user, parseDate(r.param("startDate")), parseDate(r.param("endDate"))));

        // ApiCallbacks.getSignalCounts (start tab): how many instruments each general signal holds today.
        server.route("GET", "v2/signals/general/count", r -> routes.counts());

        // FilterService.fetchFilters (ready-made filters): the seed's instruments ranked by the type's
        // measure of the last day, 20 a page (FiltersFragment counts pages from 1); types the seed
        // has no data for list nothing.
        server.route("GET", "v2/filters", r -> routes.filters(
                r.param("type") == null ? 0 : Integer.parseInt(r.param("type")),
                r.param("page") == null ? 0 : Math.max(0, Integer.parseInt(r.param("page")) - 1)));

        // PatternsApi.fetchPatterns: the instruments whose highs' and lows' fitted lines (over all their
        // days) make the asked pattern (PatternType's type).
        server.route("GET", "v2/patterns", r -> patterns(server.store, r.param("type") == null ? 0 : Integer.parseInt(r.param("type"))));

        // AlarmApi.fetchTestAlarm: a test alarm goes to the caller's device.
        server.route("POST", "v2/test/alarm", r -> BourseRoutes.result(r.user != null, r.user == null ? "not logged in" : null));

        server.route("POST", "v2/users/ipo/notif", r -> {
            if (r.user == null) return BourseRoutes.result(false, "not logged in");
            r.user.ipo_notif = Boolean.parseBoolean(r.param("checked"));
            return BourseRoutes.result(true, null);
        });

        server.route("POST", "v2/users/alarm/sms", r -> {
            if (r.user == null) return BourseRoutes.result(false, "not logged in");
            r.user.alarm_sms = Boolean.parseBoolean(r.param("checked"));
            return BourseRoutes.result(true, null);
        });

        // For tests only: the user's alarms were set the given number of days earlier.
        server.route("POST", "_stub/signals/age", r -> {
            Store.User user = server.store.userByToken(r.param("token"));
            if (user == null) return BourseRoutes.result(false, "no such user");
            for (Map<String, Object> s : routes.signalsOf(user)) {
                s.put("created_date", new Date(((Date) s.get("created_date")).getTime() - Long.parseLong(r.param("days")) * 24L * 3600L * 1000L));
            }
            return BourseRoutes.result(true, null);
        });
    }

    static boolean member(Store.User user) {
        return user != null && user.membership != null && user.membership.after(new Date());
    }

    private List<Map<String, Object>> signalsOf(Store.User user) {
        return mySignals.computeIfAbsent(user._id, k -> new ArrayList<>());
    }

    private Map<String, Object> save(Store.User user, JsonObject in) {
        if (user == null) return signalResult(false, "not logged in");
        int type = in.has("type") ? in.get("type").getAsInt() : -1;
        int subtype = in.has("subtype") ? in.get("subtype").getAsInt() : -1;
        JsonObject kind = kind(type, subtype);
        if (kind == null) return signalResult(false, "unknown signal type");
        String instrumentKey = string(in, "instrument_id");
        JsonObject instrument = null;
        if (!kind.get("hide_instrument").getAsBoolean()) {
            instrument = instrumentByKey(store, instrumentKey);
            if (instrument == null) {
                Map<String, Object> out = signalResult(false, null);
                out.put("instrument", true);
                return out;
            }
        }
        Double value = number(in, "value");
        Double valueMin = number(in, "value_min");
        Double valueMax = number(in, "value_max");
        String phrase = string(in, "filter_watcher_message_phrase");
        String id = string(in, "_id");
        List<Map<String, Object>> list = signalsOf(user);
        synchronized (list) {
            for (Map<String, Object> s : list) {
                if (s.get("_id").equals(id)) continue;
                if (s.get("type").equals(type) && s.get("subtype").equals(subtype)
                        && java.util.Objects.equals(s.get("instrument_irid"), instrument == null ? null : instrument.get("id").getAsString())
                        && java.util.Objects.equals(s.get("value"), value) && java.util.Objects.equals(s.get("value_min"), valueMin)
                        && java.util.Objects.equals(s.get("value_max"), valueMax) && java.util.Objects.equals(s.get("filter_watcher_message_phrase"), phrase)) {
                    Map<String, Object> out = signalResult(false, null);
                    out.put("exist", true);
                    return out;
                }
            }
            Map<String, Object> existing = null;
            for (Map<String, Object> s : list) if (s.get("_id").equals(id)) existing = s;
            if (existing == null && list.size() >= (member(user) ? MEMBER_SIGNAL_LIMIT : FREE_SIGNAL_LIMIT)) {
                Map<String, Object> out = signalResult(false, null);
                out.put("limit", true);
                return out;
            }
            Map<String, Object> s = existing != null ? existing : new LinkedHashMap<>();
            s.put("type", type);
            s.put("subtype", subtype);
            s.put("_id", existing != null ? id : UUID.randomUUID().toString());
            s.put("instrument_id", instrument == null ? null : instrument.get("id").getAsString());
            s.put("name", kind.get("name").getAsString());
            s.put("value", value);
            s.put("value_min", valueMin);
            s.put("value_max", valueMax);
            if (existing == null) s.put("created_date", startOfToday());
            s.put("instrument_name", instrument == null ? null : instrument.get("name").getAsString());
            s.put("instrument_fname", instrument == null ? null : instrument.get("title").getAsString());
            s.put("instrument_irid", instrument == null ? null : instrument.get("id").getAsString());
            s.put("filter_watcher_message_phrase", phrase);
            if (existing == null) list.add(s);
        }
        return signalResult(true, null);
    }

    /** The days (from the alarm's creation on) on which each alarm's condition held, newest first. */
    private List<Map<String, Object>> history(Store.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : signalsOf(user)) {
            JsonObject instrument = s.get("instrument_irid") == null ? null : store.instrument((String) s.get("instrument_irid"));
            if (instrument == null) continue;
            List<Long> times = InstrumentRoutes.barTimes(instrument.getAsJsonArray("close").size());
            Date created = (Date) s.get("created_date");
            for (int i = 0; i < times.size(); i++) {
                Date day = new Date(times.get(i));
                if (day.before(created) || !fires(s, instrument, i)) continue;
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("signal_name", s.get("name"));
                h.put("instrument_name", instrument.get("name").getAsString());
                h.put("instrument_id", instrument.get("id").getAsString());
                h.put("signal_id", s.get("_id"));
                h.put("created_date", day);
                out.add(h);
            }
        }
        out.sort((a, b) -> ((Date) b.get("created_date")).compareTo((Date) a.get("created_date")));
        return out;
    }

    /** Whether an alarm's condition holds on day i: at or above value_min, at or below value_max, value within the day's range. */
    static boolean fires(Map<String, Object> s, JsonObject instrument, int i) {
        int type = (Integer) s.get("type");
        int subtype = (Integer) s.get("subtype");
        double[] close = series(instrument, "close");
        if (type == GENERAL) {
            return subtype == 0 && crossesAboveMean(close, i);
        }
        double x;
        double low;
        double high;
        if (type == PARAMETER && subtype == 2) {
            x = low = high = series(instrument, "volume")[i];
        } else if (type == PARAMETER) {
            x = close[i];
            low = series(instrument, "low")[i];
            high = series(instrument, "high")[i];
        } else {
            x = low = high = rsi(close, i);
            if (Double.isNaN(x)) return false;
        }
        Double value = (Double) s.get("value");
        Double valueMin = (Double) s.get("value_min");
        Double valueMax = (Double) s.get("value_max");
        if (valueMin != null) return x >= valueMin;
        if (value != null) return low <= value && value <= high;
        if (valueMax != null) return x <= valueMax;
        return false;
    }

    private Map<String, Object> buySignals(Store.User user, Date start, Date end) {
        List<Map<String, Object>> shown = new ArrayList<>();
        int hidden = 0;
        long trialFrom = System.currentTimeMillis() - TRIAL_HIDDEN_MS;
        for (JsonObject instrument : store.instruments) {
            double[] close = series(instrument, "close");
            double[] high = series(instrument, "high");
            double[] low = series(instrument, "low");
            int last = close.length - 1;
            List<Long> times = InstrumentRoutes.barTimes(close.length);
            for (int i = 0; i <= last; i++) {
                if (!crossesAboveMean(close, i)) continue;
                Date day = new Date(times.get(i));
                if ((start != null && day.before(start)) || (end != null && day.after(end))) continue;
                if (!member(user) && InstrumentRoutes.day(day.getTime()).isAfter(InstrumentRoutes.day(trialFrom))) {
                    hidden++;
                    continue;
                }
                double max = high[i];
                double min = low[i];
                for (int j = i; j <= last; j++) {
                    max = Math.max(max, high[j]);
                    min = Math.min(min, low[j]);
                }
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", instrument.get("id").getAsString());
                b.put("name", instrument.get("name").getAsString());
                b.put("created_date", day);
                b.put("enterDate", day.getTime() / 1000);
                b.put("enterPrice", (int) close[i]);
                b.put("maxPrice", (int) max);
                b.put("minPrice", (int) min);
                b.put("type", GENERAL);
                b.put("instrument_fp", (int) close[last]);
                b.put("instrument_hap", Math.round(close[Math.max(last - 1, 0)] * 1.05f));
                b.put("instrument_hp", (int) high[last]);
                b.put("instrument_lap", Math.round(close[Math.max(last - 1, 0)] * 0.95f));
                b.put("instrument_lp", (int) low[last]);
                b.put("instrument_ltp", (int) close[last]);
                b.put("instrument_p", (int) close[last]);
                b.put("instrument_fname", instrument.get("title").getAsString());
                shown.add(b);
            }
        }
        shown.sort((a, b) -> Long.compare((Long) b.get("enterDate"), (Long) a.get("enterDate")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("buySignals", shown);
        out.put("countTrial", member(user) ? -1 : hidden);
        out.put("limitMessage", null);
        return out;
    }

    /**
     * Today's count of each general signal, at its countIndex: the instruments that stand in its slot (slots), the
     * instruments with a pattern (13), and the rows of the lists that the warrant (12), assembly (15) and major
     * shareholders' moves (17) pages show.
     */
    private List<Map<String, Object>> counts() {
        int[] counts = new int[COUNT_SLOTS];
        for (JsonObject instrument : store.instruments) {
            boolean[] stands = slots(instrument);
            for (int slot = 0; slot < COUNT_SLOTS; slot++) if (stands[slot]) counts[slot]++;
        }
        for (int type = 0; type <= 4; type++) counts[13] += ((List<?>) patterns(store, type).get("patterns")).size();
        counts[12] = MarketListsRoutes.warrants(store).size();
        counts[15] = ScreenRoutes.assemblies(store).size();
        counts[17] = InstrumentSheetRoutes.shareholdersToday(store).size();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < COUNT_SLOTS; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("type", i);
            c.put("count", counts[i]);
            out.add(c);
        }
        return out;
    }

    /**
     * Which general signals the instrument's last day holds, by count slot: the rule by which both a slot's count and
     * its list (GeneralSignalRoutes) find it: 0/1 up/down the most, 2/3 a sell/buy queue that broke (the
     * day touched the lower/upper limit and closed off it), 4 volume above the 5-day mean on a rising day, 5 the
     * 30-day support and resistance every instrument has, 6 pullback (a falling day after three rising), 7 close
     * crossing above its 5-day mean, 8 hammer candle, 10 a buy queue for tomorrow (close at the day's upper limit).
     */
    static boolean[] slots(JsonObject instrument) {
        double[] open = series(instrument, "open");
        double[] close = series(instrument, "close");
        double[] high = series(instrument, "high");
        double[] low = series(instrument, "low");
        double[] volume = series(instrument, "volume");
        int t = close.length - 1;
        boolean[] out = new boolean[COUNT_SLOTS];
        if (t < 1) return out;
        double prev = close[t - 1];
        double upper = Math.round(prev * 1.05f);
        double lower = Math.round(prev * 0.95f);
        double body = Math.abs(close[t] - open[t]);
        out[0] = close[t] > prev;
        out[1] = close[t] < prev;
        out[2] = low[t] <= lower && close[t] > lower;
        out[3] = high[t] >= upper && close[t] < upper;
        out[4] = close[t] > prev && volume[t] > mean(volume, t - 1, 5);
        out[5] = true;
        out[6] = t >= 4 && close[t] < prev && close[t - 1] > close[t - 2] && close[t - 2] > close[t - 3] && close[t - 3] > close[t - 4];
        out[7] = crossesAboveMean(close, t);
        out[8] = Math.min(open[t], close[t]) - low[t] >= 2 * body && high[t] - Math.max(open[t], close[t]) <= body;
        out[10] = close[t] >= upper;
        return out;
    }

    private Map<String, Object> filters(int type, int page) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject instrument : store.instruments) {
            double[] close = series(instrument, "close");
            double[] volume = series(instrument, "volume");
            int t = close.length - 1;
            double change = t < 1 ? 0 : (close[t] - close[t - 1]) / close[t - 1] * 100;
            double week = t < 5 ? Double.NaN : (close[t] - close[t - 5]) / close[t - 5] * 100;
            Double measure = null;
            if (type == 1 && change > 0) measure = change;
            if (type == 2 && change < 0) measure = -change;
            if (type == 3) measure = volume[t];
            if (type == 23) measure = volume[t] * close[t];
            if (type == 20 && !Double.isNaN(week)) measure = week;
            if (type == 21 && !Double.isNaN(week)) measure = -week;
            if (measure == null) continue;
            Map<String, Object> row = filterRow(instrument, week);
            row.put("_measure", measure);
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare((Double) b.get("_measure"), (Double) a.get("_measure")));
        rows.forEach(row -> row.remove("_measure"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("filters", page(rows, page));
        out.put("limit", null);
        out.put("limitMessage", null);
        return out;
    }

    /** An instrument's last day under FilterService.Filter's keys; what the seed lacks is 0. */
    private static Map<String, Object> filterRow(JsonObject instrument, double week) {
        double[] close = series(instrument, "close");
        int t = close.length - 1;
        double yesterday = close[Math.max(t - 1, 0)];
        long volume = (long) series(instrument, "volume")[t];
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("_id", instrument.get("id").getAsString());
        f.put("bazar", InstrumentRoutes.market(instrument, false));
        f.put("id", instrument.get("id").getAsString());
        f.put("name", instrument.get("name").getAsString());
        f.put("fName", instrument.get("title").getAsString());
        f.put("state", true);
        f.put("fp", (int) close[t]);
        f.put("hap", Math.round(yesterday * 1.05f));
        f.put("hp", (int) series(instrument, "high")[t]);
        f.put("lap", Math.round(yesterday * 0.95f));
        f.put("lp", (int) series(instrument, "low")[t]);
        f.put("ltp", (int) close[t]);
        f.put("p", (int) yesterday);
        f.put("op", (int) series(instrument, "open")[t]);
        f.put("ttn", 0);
        f.put("ttv", (long) (volume * close[t]));
        f.put("tradeValue", (long) (volume * close[t]));
        f.put("avgVolume", mean(series(instrument, "volume"), t, close.length));
        f.put("E7", Double.isNaN(week) ? 0 : (float) week);
        f.put("fDate", "");
        f.put("modified_date", new Date(InstrumentRoutes.barTimes(close.length).get(t)));
        return f;
    }

    /** Page n (from 0) of 20 rows. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, int n) {
        return new ArrayList<>(rows.subList(Math.min(n * 20, rows.size()), Math.min(n * 20 + 20, rows.size())));
    }

    static boolean crossesAboveMean(double[] close, int i) {
        if (i < 5) return false;
        return close[i - 1] <= mean(close, i - 1, 5) && close[i] > mean(close, i, 5);
    }

    /** Mean of the n values ending at index end (fewer at the start). */
    static double mean(double[] v, int end, int n) {
        double sum = 0;
        int from = Math.max(0, end - n + 1);
        for (int i = from; i <= end; i++) sum += v[i];
        return sum / (end - from + 1);
    }

    static double min(double[] v, int end, int n) {
        double m = Double.MAX_VALUE;
        for (int i = Math.max(0, end - n + 1); i <= end; i++) m = Math.min(m, v[i]);
        return m;
    }

    static double max(double[] v, int end, int n) {
        double m = -Double.MAX_VALUE;
        for (int i = Math.max(0, end - n + 1); i <= end; i++) m = Math.max(m, v[i]);
        return m;
    }

    /** RSI of the closes up to index i over up to 14 changes (NaN before the first change). */
    static double rsi(double[] close, int i) {
        double gain = 0;
        double loss = 0;
        int from = Math.max(1, i - 13);
        if (i < 1) return Double.NaN;
        for (int j = from; j <= i; j++) {
            double d = close[j] - close[j - 1];
            if (d > 0) gain += d; else loss -= d;
        }
        if (loss == 0) return 100;
        return 100 - 100 / (1 + gain / loss);
    }

    /**
     * The pattern of the lines fitted to the highs and the lows: parallel (within 0.1% of the mean
     * close a day) and sloping a flag (4); converging a falling (1) or rising (2) wedge when both fall
     * or rise, else a pennant (3) after a move of more than 5% or a triangle (0).
     */
    static Map<String, Object> patterns(Store store, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject instrument : store.instruments) {
            double[] close = series(instrument, "close");
            double[] high = fit(series(instrument, "high"));
            double[] low = fit(series(instrument, "low"));
            int last = close.length - 1;
            double spread = high[1] - low[1];
            double eps = mean(close, last, close.length) * 0.001;
            int found = -1;
            if (Math.abs(spread) <= eps && high[1] * low[1] > 0) found = 4;
            else if (spread < -eps && high[1] < 0 && low[1] < 0) found = 1;
            else if (spread < -eps && high[1] > 0 && low[1] > 0) found = 2;
            else if (spread < -eps) found = Math.abs(close[last] - close[0]) / close[0] > 0.05 ? 3 : 0;
            if (found != type) continue;
            List<Long> times = InstrumentRoutes.barTimes(close.length);
            List<Map<String, Object>> chart = new ArrayList<>();
            for (int i = 0; i <= last; i++) chart.add(Map.of("time", times.get(i) / 1000, "value", close[i]));
            Map<String, Object> flag = new LinkedHashMap<>();
            flag.put("chart", chart);
            flag.put("high", Map.of("a", high[0], "b", high[1]));
            flag.put("low", Map.of("a", low[0], "b", low[1]));
            double yesterday = close[Math.max(last - 1, 0)];
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("type", type);
            p.put("id", instrument.get("id").getAsString());
            p.put("flag", flag);
            p.put("created_date", new Date(times.get(last)));
            p.put("instrument_name", instrument.get("name").getAsString());
            p.put("instrument_fName", instrument.get("title").getAsString());
            p.put("instrument_fp", (int) close[last]);
            p.put("instrument_hap", Math.round(yesterday * 1.05f));
            p.put("instrument_hp", (int) series(instrument, "high")[last]);
            p.put("instrument_lap", Math.round(yesterday * 0.95f));
            p.put("instrument_lp", (int) series(instrument, "low")[last]);
            p.put("instrument_ltp", (int) close[last]);
            p.put("instrument_p", (int) yesterday);
            p.put("instrument_modified_date", new Date(times.get(last)));
            out.add(p);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("patterns", out);
        result.put("limit", null);
        result.put("limitMessage", null);
        return result;
    }

    /** The least-squares line through the values by their index: {intercept, slope}. */
    private static double[] fit(double[] v) {
        double n = v.length, sx = 0, sy = 0, sxx = 0, sxy = 0;
        for (int i = 0; i < v.length; i++) {
            sx += i;
            sy += v[i];
            sxx += (double) i * i;
            sxy += i * v[i];
        }
        double slope = n * sxx == sx * sx ? 0 : (n * sxy - sx * sy) / (n * sxx - sx * sx);
        return new double[] {(sy - slope * sx) / n, slope};
    }

    static double[] series(JsonObject instrument, String key) {
        JsonArray a = instrument.getAsJsonArray(key);
        double[] out = new double[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsDouble();
        return out;
    }

    /** The instrument named by id, sc or symbol name (the new-signal screen sends the name). */
    static JsonObject instrumentByKey(Store store, String key) {
        if (key == null || key.isEmpty()) return null;
        JsonObject byId = store.instrument(key);
        if (byId != null) return byId;
        for (JsonObject i : store.instruments) if (i.get("name").getAsString().equals(key.trim())) return i;
        return null;
    }

    static Map<String, Object> signalResult(boolean ok, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", ok);
        out.put("instrument", false);
        out.put("exist", false);
        out.put("membership", false);
        out.put("limit", false);
        out.put("message", message);
        return out;
    }

    private static JsonObject kind(int type, int subtype) {
        Map<String, Object> types = types();
        String key = type == GENERAL ? "signal_general_type" : type == PARAMETER ? "signal_parameter_type" : type == INDICATOR ? "signal_indicator_type" : null;
        if (key == null) return null;
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list = (List<Map<String, Object>>) types.get(key);
        for (Map<String, Object> k : list) {
            if ((Integer) k.get("id") == subtype) {
                JsonObject o = new JsonObject();
                o.addProperty("name", (String) k.get("name"));
                o.addProperty("hide_instrument", (Boolean) k.get("hide_instrument"));
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> types() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("signal_type", List.of(type(GENERAL, "کلی", false, false), type(PARAMETER, "مقادیر", false, false), type(INDICATOR, "اندیکاتور", false, false)));
        out.put("signal_indicator_type", List.of(type(0, "RSI", false, false)));
        out.put("signal_parameter_type", List.of(type(0, "قیمت آخر", false, false), type(1, "قیمت پایانی", false, false), type(2, "حجم معاملات", false, false)));
        out.put("signal_general_type", List.of(type(0, "عبور قیمت از میانگین ۵ روزه", false, false), type(1, "پیام ناظر", true, true)));
        return out;
    }

    private static Map<String, Object> type(int id, String name, boolean hideInstrument, boolean filterWatcherMessage) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("name", name);
        out.put("hide_instrument", hideInstrument);
        out.put("is_filter_watcher_message", filterWatcherMessage);
        return out;
    }

    /** 00:00 (Tehran) of today. */
    private static Date startOfToday() {
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Tehran"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Retrofit writes a Date query parameter with Date.toString. */
    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }
}
