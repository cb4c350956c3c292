package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * The market lists' screens, from stubs/server/market_lists.json and the seed's instruments: currency and coin prices
 * (CurrencyService, "f" the crypto and forex ones with the forex market hours), ETFs with each type's
 * volume, value and individuals' money flow (EtfService), warrants and put options priced from their
 * instrument's last bar (WarrantApi, PutOptionService), the market's money flow of each session day
 * (MarketFlowApi; another day than the last is for members) and an instrument's support/resistance chart
 * (InstrumentService.getRessup: each span's lowest low and highest high).
 */
final class MarketListsRoutes {
    private static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
    private static final int[] SPANS = {30, 60, 90, 180, 270, 360, 720};
    /** The seed's funds, for a fund's day info (fundDay) and the search (InstrumentRoutes). */
    static JsonArray etfs;
    /** The seed's warrants, for the warrant list (warrants). */
    private static JsonArray warrants;

    private MarketListsRoutes() {
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store;
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/market_lists.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        }
        server.hub.currencies = seed.getAsJsonArray("currencies");
        etfs = seed.getAsJsonArray("etfs");
        warrants = seed.getAsJsonArray("warrants");

        server.route("GET", "v2/stock/currencies", r -> {
            boolean foreign = "true".equals(r.param("f"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("currencies")) {
                JsonObject c = e.getAsJsonObject();
                int type = c.get("type").getAsInt();
                if (foreign != (type == 4 || type == 5)) continue;
                Map<String, Object> out = new LinkedHashMap<>();
                for (String key : new String[] {"id", "name", "type", "open", "close", "high", "low", "volume"}) out.put(key, c.get(key));
                int n = c.getAsJsonArray("close").size();
                List<Long> times = new ArrayList<>();
                for (long t : InstrumentRoutes.barTimes(n)) times.add(0, t / 1000);
                out.put("time", times);
                out.put("modified_date", new Date(times.get(0) * 1000));
                out.put("old", false);
                list.add(out);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("currencies", list);
            out.put("result", true);
            out.put("message", null);
            out.put("marketHours", foreign ? forexHours(ZonedDateTime.now(ZoneOffset.UTC)) : null);
            return out;
        });

        server.route("GET", "v2/stock/etf", r -> {
            List<Map<String, Object>> etfs = new ArrayList<>();
            Map<Integer, long[]> volumes = new LinkedHashMap<>();
            for (JsonElement e : seed.getAsJsonArray("etfs")) {
                JsonObject f = e.getAsJsonObject();
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> field : f.entrySet()) out.put(field.getKey(), field.getValue());
                out.put("_id", f.get("id").getAsString());
                out.put("bazar", "ETF");
                out.put("modified_date", new Date());
                etfs.add(out);
                long[] v = volumes.computeIfAbsent(f.get("type").getAsInt(), t -> new long[3]);
                long bought = f.get("indBuyVolume").getAsLong() + f.get("insBuyVolume").getAsLong();
                v[0] += bought;
                v[1] += f.get("ttv").getAsLong();
                v[2] += (f.get("indBuyVolume").getAsLong() - f.get("indSellVolume").getAsLong()) * f.get("ltp").getAsLong();
            }
            List<Map<String, Object>> byType = new ArrayList<>();
            for (Map.Entry<Integer, long[]> v : volumes.entrySet()) {
                byType.add(Map.of("type", v.getKey(), "volume", v.getValue()[0], "value", v.getValue()[1], "money", v.getValue()[2]));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("etf", etfs);
            out.put("volumes", byType);
            return out;
        });

        server.route("GET", "v2/stock/warrants", r -> Map.of("warrants", warrants(store)));

        server.route("GET", "v2/stock/putoptions", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("putOptions")) {
                JsonObject p = e.getAsJsonObject();
                Map<String, Object> out = underlying(store.instrument(p.get("instrument").getAsString()));
                out.put("_id", p.get("name").getAsString());
                for (String key : new String[] {"name", "start_date", "end_date", "end_price", "buy_price", "volume", "daily_volume", "max_buy_volume"}) out.put(key, p.get(key));
                out.put("instrument_state", true);
                out.put("instrument_stateCode", 1);
                list.add(out);
            }
            return Map.of("putOptions", list);
        });

        // The market's flow ("xxI") of a session day of the seed's bars (the last one unless a member picks
        // another: t, Unix seconds): the last session's values at the day's share of its traded value; a day
        // with no session answers no flow. An industry's (its group code, as IndustryAdapter sends it) is
        // the market's values at the group's share, with the group's rising and falling instruments.
        server.route("GET", "v2/stock/market/flow", r -> {
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject i : store.instruments) if (i.get("group").getAsString().equals(r.param("sc"))) group.add(i);
            boolean whole = "xxI".equals(r.param("sc"));
            if (!whole && group.isEmpty()) return null;
            JsonObject flow = seed.getAsJsonObject("marketFlow");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isMarketOpen", marketOpen(ZonedDateTime.now(TEHRAN)));
            out.put("message", null);
            LocalDate session = LocalDate.ofInstant(new Date(InstrumentRoutes.barTimes(1).get(0)).toInstant(), TEHRAN);
            if (r.param("t") != null) {
                if (r.user == null || r.user.membership == null || r.user.membership.before(new Date())) {
                    out.put("result", false);
                    out.put("membership", true);
                    out.put("marketFlows", new ArrayList<>());
                    return out;
                }
                session = LocalDate.ofInstant(java.time.Instant.ofEpochSecond(Long.parseLong(r.param("t"))), TEHRAN);
            }
            List<Object> flows = new ArrayList<>();
            int n = store.instruments.get(0).getAsJsonArray("close").size(), day = n - 1;
            List<Long> days = InstrumentRoutes.barTimes(n);
            while (day >= 0 && !session.equals(LocalDate.ofInstant(new Date(days.get(day)).toInstant(), TEHRAN))) day--;
            if (day < 0) {
                flows.add(null);
            } else {
                Map<String, Object> market = new LinkedHashMap<>();
                market.put("name", whole ? flow.get("name") : new com.google.gson.JsonPrimitive("گروه " + r.param("sc")));
                List<Long> times = new ArrayList<>();
                long open = session.atTime(LocalTime.of(9, 0)).atZone(TEHRAN).toEpochSecond();
                for (JsonElement m : flow.getAsJsonArray("minutes")) times.add(open + m.getAsLong() * 60);
                market.put("time", times);
                JsonObject values = whole ? scaled(flow, traded(store.instruments, day) / traded(store.instruments, n - 1))
                        : industryFlow(flow, group, store.instruments, day);
                for (String key : new String[] {"buyDir", "sellDir", "buyVal", "sellVal", "tradeVal", "positive", "negative", "stockCount"}) market.put(key, values.get(key));
                market.put("bqDir", flow.get("buyDir"));
                market.put("sqDir", flow.get("sellDir"));
                JsonArray buy = values.getAsJsonArray("buyVal"), sell = values.getAsJsonArray("sellVal");
                market.put("sumBuyVal", buy.get(buy.size() - 1).getAsLong());
                market.put("sumSellVal", sell.get(sell.size() - 1).getAsLong());
                flows.add(market);
            }
            out.put("result", true);
            out.put("membership", false);
            out.put("marketFlows", flows);
            return out;
        });

        // The prediction contest: level k (from 1) asks whether the k-th listed instrument closes above its
        // last close, open on the k-th day from today (Tehran) until that day ends; the answer comes once
        // its day has closed (none here: the seed has no later bars). Votes are kept per user.
        Map<String, Map<Integer, Integer>> votes = new java.util.concurrent.ConcurrentHashMap<>();
        Map<String, Set<Integer>> revived = new java.util.concurrent.ConcurrentHashMap<>();
        server.route("GET", "v2/prediction-contest/level", r -> {
            JsonObject contest = seed.getAsJsonObject("contest");
            List<Map<String, Object>> levels = new ArrayList<>();
            LocalDate today = LocalDate.now(TEHRAN);
            JsonArray ids = contest.getAsJsonArray("instruments");
            for (int k = 0; k < ids.size(); k++) {
                JsonObject i = store.instrument(ids.get(k).getAsString());
                JsonArray close = i.getAsJsonArray("close");
                LocalDate day = today.plusDays(k);
                Map<String, Object> level = new LinkedHashMap<>();
                level.put("id", k + 1);
                level.put("day", new String[] {"دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنج\u200cشنبه", "جمعه", "شنبه", "یکشنبه"}[day.getDayOfWeek().getValue() - 1]);
                level.put("question", "آیا " + i.get("name").getAsString() + " بالاتر از " + close.get(close.size() - 1).getAsInt() + " بسته می\u200cشود؟");
                level.put("options", List.of(Map.of("id", 1, "text", "بله"), Map.of("id", 2, "text", "خیر")));
                level.put("answer", 0);
                level.put("vote", r.user == null ? null : votes.getOrDefault(r.user._id, Map.of()).get(k + 1));
                level.put("revived", r.user != null && revived.getOrDefault(r.user._id, Set.of()).contains(k + 1));
                level.put("revive", String.format("%,d تومان", contest.get("revive").getAsInt()));
                level.put("open_time", Date.from(day.atStartOfDay(TEHRAN).toInstant()));
                level.put("end_time", Date.from(day.plusDays(1).atStartOfDay(TEHRAN).toInstant()));
                levels.add(level);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("levels", levels);
            out.put("predictions", null);
            out.put("winners", null);
            out.put("result", true);
            out.put("title", contest.get("title").getAsString());
            out.put("subtitle", contest.get("subtitle").getAsString());
            return out;
        });

        // The contest's page: its title, rules and prize, when it starts (the first level's day) and whether it has.
        server.route("GET", "v2/prediction-contest", r -> {
            JsonObject contest = seed.getAsJsonObject("contest");
            ZonedDateTime start = LocalDate.now(TEHRAN).atStartOfDay(TEHRAN);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("open", !ZonedDateTime.now(TEHRAN).isBefore(start));
            out.put("title", contest.get("title").getAsString());
            out.put("subtitle", contest.get("subtitle").getAsString());
            out.put("time", Date.from(start.toInstant()));
            List<String> rules = new ArrayList<>();
            contest.getAsJsonArray("rules").forEach(rule -> rules.add(rule.getAsString()));
            out.put("rules", rules);
            out.put("prize", contest.get("prize").getAsString());
            return out;
        });

        // A second chance at a lost level (one that has closed with an answer the user didn't give), once,
        // for the contest's revive price in credit; without enough credit, how much more is needed. No level
        // has its answer here (the seed has no later bars), so every level is refused.
        server.route("POST", "v2/prediction-contest/revive", r -> {
            JsonObject contest = seed.getAsJsonObject("contest");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", false);
            if (r.user == null) {
                out.put("message", "ابتدا ثبت نام کنید");
                return out;
            }
            int level = Integer.parseInt(r.param("l"));
            int price = contest.get("revive").getAsInt();
            boolean lost = false; // a level's answer is known only after its day's close, which the seed lacks
            if (!lost || revived.getOrDefault(r.user._id, Set.of()).contains(level)) {
                out.put("message", "این مرحله قابل بازگشت نیست");
            } else if (r.user.credit < price) {
                out.put("message", "اعتبار شما کافی نیست");
                out.put("credit_low", true);
                out.put("credit_needed", price - r.user.credit);
            } else {
                r.user.credit -= price;
                revived.computeIfAbsent(r.user._id, u -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(level);
                out.put("result", true);
                out.put("message", "به مسابقه بازگشتید");
            }
            return out;
        });

        // A vote on today's level (the one open now), once.
        server.route("POST", "v2/prediction-contest/level", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            boolean ok = r.user != null && "1".equals(r.param("l"))
                && votes.computeIfAbsent(r.user._id, u -> new java.util.concurrent.ConcurrentHashMap<>()).putIfAbsent(1, Integer.parseInt(r.param("o"))) == null;
            out.put("result", ok);
            out.put("message", ok ? "رای شما ثبت شد" : "این مرحله باز نیست یا رای داده\u200cاید");
            return out;
        });
    }

    /**
     * The res/sup chart's lines (v2/stock/ressup, with InstrumentSheetRoutes' bars): each span's support (its lowest
     * low) and resistance (its highest high) as flat lines over the span's bars.
     */
    static Map<String, Object> lines(JsonObject i) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("map", new LinkedHashMap<>());
        for (int days : SPANS) {
            int[] level = levels(i, days);
            out.put("sLine" + days, Map.of("a", 0, "b", level[0]));
            out.put("rLine" + days, Map.of("a", 0, "b", level[1]));
            out.put("sLine" + days + "Log", Map.of("a", 0, "b", Math.log(level[0]) / Math.log(2)));
            out.put("rLine" + days + "Log", Map.of("a", 0, "b", Math.log(level[1]) / Math.log(2)));
        }
        return out;
    }

    /** Support (lowest low) and resistance (highest high) of the instrument's last `days` bars. */
    static int[] levels(JsonObject i, int days) {
        JsonArray low = i.getAsJsonArray("low"), high = i.getAsJsonArray("high");
        int support = Integer.MAX_VALUE, resistance = 0;
        for (int k = Math.max(0, low.size() - days); k < low.size(); k++) {
            support = Math.min(support, low.get(k).getAsInt());
            resistance = Math.max(resistance, high.get(k).getAsInt());
        }
        return new int[] {support, resistance};
    }

    /** The underlying instrument's fields of a warrant or put option: its last bar and yesterday's close. */
    private static Map<String, Object> underlying(JsonObject i) {
        JsonArray close = i.getAsJsonArray("close");
        int n = close.size(), last = close.get(n - 1).getAsInt(), yesterday = close.get(n - 2).getAsInt();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("instrument_id", i.get("id").getAsString());
        out.put("instrument_name", i.get("name").getAsString());
        out.put("instrument_fName", i.get("title").getAsString());
        out.put("instrument_ltp", last);
        out.put("instrument_fp", last);
        out.put("instrument_p", yesterday);
        out.put("instrument_hp", i.getAsJsonArray("high").get(n - 1).getAsInt());
        out.put("instrument_lp", i.getAsJsonArray("low").get(n - 1).getAsInt());
        out.put("instrument_hap", Math.round(yesterday * 1.05f));
        out.put("instrument_lap", Math.round(yesterday * 0.95f));
        out.put("instrument_bazar", InstrumentRoutes.market(i, false));
        out.put("instrument_modified_date", new Date(InstrumentRoutes.barTimes(n).get(n - 1)));
        return out;
    }

    /** Tehran's stock market: Saturday to Wednesday, 9:00 to 12:30. */
    private static boolean marketOpen(ZonedDateTime now) {
        DayOfWeek day = now.getDayOfWeek();
        LocalTime time = now.toLocalTime();
        return day != DayOfWeek.THURSDAY && day != DayOfWeek.FRIDAY && !time.isBefore(LocalTime.of(9, 0)) && time.isBefore(LocalTime.of(12, 30));
    }

    /**
     * The forex sessions (UTC hours) of the current week and whether the market is open: it trades from
     * Sunday 21:00 to Friday 21:00 UTC; openTime / closeTime are the next opening or closing, in ms.
     */
    private static Map<String, Object> forexHours(ZonedDateTime now) {
        ZonedDateTime weekOpen = now.toLocalDate().with(java.time.temporal.TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            .atTime(21, 0).atZone(ZoneOffset.UTC);
        if (weekOpen.isAfter(now)) weekOpen = weekOpen.minusWeeks(1);
        ZonedDateTime weekClose = weekOpen.plusDays(5);
        boolean open = now.isBefore(weekClose);
        Object[][] sessions = {{"سیدنی", 21, 9}, {"توکیو", 0, 9}, {"لندن", 7, 9}, {"نیویورک", 12, 9}};
        List<Map<String, Object>> hours = new ArrayList<>();
        ZonedDateTime today = now.toLocalDate().atStartOfDay(ZoneOffset.UTC);
        for (Object[] s : sessions) {
            ZonedDateTime start = today.plusHours((Integer) s[1]);
            if (start.isAfter(now)) start = start.minusDays(1);
            ZonedDateTime end = start.plusHours((Integer) s[2]);
            if (!end.isAfter(now)) {
                start = start.plusDays(1);
                end = end.plusDays(1);
            }
            hours.add(Map.of("name", s[0], "start", start.toInstant().toEpochMilli(), "end", end.toInstant().toEpochMilli(),
                "open", open && !start.isAfter(now)));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("marketHours", hours);
        out.put("open", open);
        out.put("openTime", open ? null : weekOpen.plusWeeks(1).toInstant().toEpochMilli());
        out.put("closeTime", open ? weekClose.toInstant().toEpochMilli() : null);
        return out;
    }
    /** The market's flow (of its last session) at a share of its traded value. */
    private static JsonObject scaled(JsonObject flow, double share) {
        JsonObject out = flow.deepCopy();
        for (String key : new String[] {"buyVal", "sellVal", "tradeVal"}) {
            JsonArray scaled = new JsonArray();
            for (JsonElement v : flow.getAsJsonArray(key)) scaled.add(Math.round(v.getAsDouble() * share));
            out.add(key, scaled);
        }
        return out;
    }

    /**
     * An industry's flow on bar day d: the market's values at the group's share of the last session's traded
     * value, its rising and falling count that day.
     */
    private static JsonObject industryFlow(JsonObject flow, List<JsonObject> group, List<JsonObject> all, int d) {
        JsonObject out = scaled(flow, traded(group, d) / traded(all, all.get(0).getAsJsonArray("close").size() - 1));
        int rising = 0, falling = 0;
        for (JsonObject i : group) {
            JsonArray close = i.getAsJsonArray("close");
            if (d > 0 && close.get(d).getAsInt() > close.get(d - 1).getAsInt()) rising++;
            if (d > 0 && close.get(d).getAsInt() < close.get(d - 1).getAsInt()) falling++;
        }
        JsonArray positive = new JsonArray(), negative = new JsonArray();
        for (int k = 0; k < flow.getAsJsonArray("positive").size(); k++) {
            positive.add(rising);
            negative.add(falling);
        }
        out.add("positive", positive);
        out.add("negative", negative);
        out.addProperty("stockCount", group.size());
        return out;
    }

    /** Bar day k's traded value (close times volume) of the instruments. */
    private static double traded(List<JsonObject> instruments, int k) {
        double sum = 0;
        for (JsonObject i : instruments) sum += i.getAsJsonArray("close").get(k).getAsDouble() * i.getAsJsonArray("volume").get(k).getAsDouble();
        return sum;
    }

    /** The warrant list (v2/stock/warrants): a row a warrant of the seed, priced from its base instrument. */
    static List<Map<String, Object>> warrants(Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : warrants) {
            JsonObject w = e.getAsJsonObject();
            JsonObject i = store.instrument(w.get("instrument").getAsString());
            Map<String, Object> out = underlying(i);
            String name = i.get("name").getAsString() + w.get("suffix").getAsString();
            out.put("_id", name);
            out.put("id", "IRR1" + i.get("id").getAsString().substring(4));
            out.put("name", name);
            out.put("fName", "ح . " + i.get("title").getAsString());
            int ltp = w.get("ltp").getAsInt();
            out.put("fp", ltp);
            out.put("ltp", ltp);
            out.put("p", ltp);
            for (String key : new String[] {"start_date", "end_date", "increase_percent", "type"}) out.put(key, w.get(key));
            out.put("state", true);
            out.put("stateCode", 1);
            // The nominal price paid on exercise.
            out.put("cost", 1000);
            list.add(out);
        }
        return list;
    }

    /**
     * A fund's day as InstrumentService.Instrument carries it (v2/stock/dayinfo), or null for no such fund: its prices,
     * its NAV with the NAV's time (the last session's close), its volumes, trades and queues, its efficiency's past
     * prices and its units (fundamental.json's shares), through the helpers a stock's day uses. The seed holds the
     * day's last and final prices only, so they bound the day's range; every unit bought was sold, so the volume is the
     * units bought, after the earlier sessions' volumes. The month's and the year's past prices are those over which
     * the last price makes the ETF list's returns (E30, E365); the other periods take the row's past closes.
     */
    static Map<String, Object> fundDay(Store store, String id) {
        for (JsonElement e : etfs) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("id").getAsString().equals(id)) continue;
            int ltp = f.get("ltp").getAsInt(), fp = f.get("fp").getAsInt(), p = f.get("p").getAsInt();
            List<Long> times = InstrumentRoutes.barTimes(1);
            long close = times.get(0);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("_id", id);
            out.put("bazar", "ETF");
            out.put("id", id);
            out.put("name", f.get("name").getAsString());
            out.put("fName", f.get("fName").getAsString());
            out.put("state", true);
            out.put("fp", fp);
            out.put("p", p);
            out.put("ltp", ltp);
            out.put("hp", Math.max(ltp, fp));
            out.put("lp", Math.min(ltp, fp));
            out.put("hap", Math.round(p * 1.05f));
            out.put("lap", Math.round(p * 0.95f));
            long bought = f.get("indBuyVolume").getAsLong() + f.get("insBuyVolume").getAsLong();
            JsonArray volume = f.getAsJsonArray("volume").deepCopy();
            volume.add(bought);
            InstrumentRoutes.volumes(out, volume, f.get("baseVolume").getAsLong());
            InstrumentSheetRoutes.trades(out, bought, key -> f.get(key).getAsLong(), f.getAsJsonArray("buyQueue"), f.getAsJsonArray("sellQueue"));
            out.put("nav", f.get("nav").getAsInt());
            out.put("navt", new PersianDateFormat("y/m/d H:i:s").format(new PersianDate(new Date(close))));
            out.put("fDate", "");
            out.put("stateCode", 1);
            out.put("modified_date", new Date(close));
            JsonObject past = f.getAsJsonObject("past").deepCopy();
            past.addProperty("M1", Math.round(ltp / (1 + f.get("E30").getAsDouble())));
            past.addProperty("Y1", Math.round(ltp / (1 + f.get("E365").getAsDouble())));
            JsonArray closes = new JsonArray();
            closes.add(ltp);
            InstrumentRoutes.pastPrices(out, closes, times, past);
            FundamentalRoutes.day(store, f, ltp, out);
            return out;
        }
        return null;
    }
}
