package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instrument endpoints of the main server (InstrumentService), answered from the seed's daily bars:
 * the last bar is the latest trading day (Saturday to Wednesday, closing 12:30 Tehran time).
 */
final class InstrumentRoutes {
    private static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");

    private InstrumentRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // InstrumentService.getDayInfo: the instrument's last day.
        server.route("GET", "v2/stock/dayinfo", r -> {
            JsonObject i = store.instrument(r.param("i"));
            // A row that knows only the instrument's name (a holder's history) opens it with an empty id.
            if (i == null) i = store.instruments.stream().filter(x -> x.get("name").getAsString().equals(r.param("n"))).findFirst().orElse(null);
            // A fund of the ETF list (MarketListsRoutes' seed) opens with its NAV; an option contract is known by its chain
            // (OptionChainRoutes), not by the seed.
            Map<String, Object> other = i == null ? MarketListsRoutes.fundDay(store, r.param("i")) : null;
            if (i == null && other == null) other = OptionChainRoutes.contract(store, r.param("i"));
            if (other != null) return other;
            if (i == null) return Map.of("notFound", true);
            Map<String, Object> out = day(store, i);
            int last = i.getAsJsonArray("close").size() - 1;
            List<Map<String, Object>> chart = new ArrayList<>();
            List<Long> times = barTimes(last + 1);
            for (int k = 0; k <= last; k++) chart.add(Map.of("time", times.get(k), "value", at(i, "close", k)));
            out.put("chart6", chart);
            // The day chart: the bars held for the instrument, one a day, as broker/market/history sends them.
            Map<String, Object> dayChart = new LinkedHashMap<>();
            dayChart.put("t", clockTimes(times));
            for (String[] s : new String[][] {{"o", "open"}, {"h", "high"}, {"l", "low"}, {"c", "close"}, {"v", "volume"}}) dayChart.put(s[0], i.getAsJsonArray(s[1]));
            out.put("dayChart", dayChart);
            out.put("isMarketOpen", false);
            out.put("hasOption", false);
            out.put("paramsOption", false);
            InstrumentSheetRoutes.dayExtras(store, r.user, i, out);
            out.put("news", ScreenRoutes.instrumentNews(i.get("id").getAsString()));
            return out;
        });

        // InstrumentSearchApi.search: at most count instruments (the seed's, then the ETF list's funds) whose symbol or
        // full name holds q.
        server.route("GET", "v2/stock/search", r -> {
            String q = r.param("q") == null ? "" : r.param("q").trim();
            int count = r.param("count") == null ? 10 : Integer.parseInt(r.param("count"));
            List<Map<String, Object>> out = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(store.instruments);
            MarketListsRoutes.etfs.forEach(e -> all.add(e.getAsJsonObject()));
            for (JsonObject i : all) {
                if (out.size() >= count || q.isEmpty()) break;
                String name = i.get("name").getAsString(), title = i.get(i.has("title") ? "title" : "fName").getAsString();
                if (name.contains(q) || title.contains(q))
                    out.add(Map.of("name", name, "id", i.get("id").getAsString(), "fName", title));
            }
            return out;
        });

        // InstrumentService.getChartTse: the daily bars between s and e (epoch seconds or ms).
        server.route("GET", "v2/stock/chart/tse", r -> {
            JsonObject i = store.instrument(r.param("i"));
            if (i == null) return null;
            long start = millis(Long.parseLong(r.param("s")));
            long end = millis(Long.parseLong(r.param("e")));
            int n = i.getAsJsonArray("close").size();
            List<Long> times = barTimes(n);
            String[] series = {"close", "volume", "open", "low", "high"};
            Map<String, List<Object>> out = new LinkedHashMap<>();
            for (String key : new String[] {"time", "close", "volume", "open", "low", "high", "finalP", "yesterdayP", "value", "number",
                    "indSellNumber", "indBuyNumber", "indSellVolume", "indBuyVolume", "indSellValue", "indBuyValue",
                    "insSellNumber", "insBuyNumber", "insSellVolume", "insBuyVolume", "insSellValue", "insBuyValue"}) {
                out.put(key, new ArrayList<>());
            }
            for (int k = 0; k < n; k++) {
                // A bar stands for its whole day (Tehran), as the rows date it: it is in the range where its day is.
                LocalDate day = day(times.get(k));
                if (day.isBefore(day(start)) || day.isAfter(day(end))) continue;
                // A day bar's time is its day's start: the back-test chart's series ends each bar a day after its time
                // (ChartBarConverter), so a trade at the day's close (the strategy answer's times) falls in its own day's bar.
                out.get("time").add(day.atStartOfDay(TEHRAN).toEpochSecond());
                for (String key : series) out.get(key).add(i.getAsJsonArray(key).get(k).getAsLong());
                long close = at(i, "close", k);
                long volume = i.getAsJsonArray("volume").get(k).getAsLong();
                out.get("finalP").add(close);
                out.get("yesterdayP").add(k > 0 ? at(i, "close", k - 1) : close);
                out.get("value").add((double) close * volume);
                out.get("number").add(volume / 10000);
                for (String key : out.keySet()) {
                    if (key.startsWith("ind") || key.startsWith("ins")) out.get(key).add(0);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>(out);
            answer.put("map", new HashMap<>());
            return answer;
        });
    }

    private static int at(JsonObject instrument, String series, int index) {
        JsonArray values = instrument.getAsJsonArray(series);
        return values.get(index).getAsInt();
    }

    private static long millis(long epoch) {
        return epoch < 100_000_000_000L ? epoch * 1000 : epoch;
    }

    /** The Tehran day of a time (ms): a day's bar exists from the day's start, whatever its close time. */
    static LocalDate day(long millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(millis), TEHRAN);
    }

    /** Closing times (ms) of the last n trading days, oldest first. */
    static List<Long> barTimes(int n) {
        List<Long> times = new ArrayList<>();
        LocalDate day = LocalDate.now(TEHRAN);
        while (times.size() < n) {
            if (day.getDayOfWeek() != DayOfWeek.THURSDAY && day.getDayOfWeek() != DayOfWeek.FRIDAY) {
                times.add(0, day.atTime(LocalTime.of(12, 30)).atZone(TEHRAN).toInstant().toEpochMilli());
            }
            day = day.minusDays(1);
        }
        return times;
    }

    /**
     * Bar times in a day chart's form: its labels read a time's GMT hour and minute as the market's clock, so each
     * bar's Tehran time is written as GMT (a 12:30 close reads 12:30).
     */
    static List<Long> clockTimes(List<Long> times) {
        List<Long> out = new ArrayList<>();
        for (long t : times) out.add(LocalDateTime.ofInstant(Instant.ofEpochMilli(t), TEHRAN).toInstant(ZoneOffset.UTC).toEpochMilli());
        return out;
    }

    /** The seed's market key in the form the app reads: the key its models map, or the words a row prints as it comes. */
    static String market(JsonObject i, boolean words) {
        boolean fara = "farabourse".equals(i.get("bazar").getAsString());
        return words ? (fara ? "فرابورس" : "بورس") : (fara ? "FaraBourseStock" : "ExchangeStock");
    }

    /** An instrument's last day as InstrumentService.Instrument carries it (the day info, a group's rows, the watchlist's returns). */
    static Map<String, Object> day(Store store, JsonObject i) {
        int last = i.getAsJsonArray("close").size() - 1;
        int close = at(i, "close", last);
        int yesterday = last > 0 ? at(i, "close", last - 1) : close;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("_id", i.get("id").getAsString());
        out.put("bazar", market(i, false));
        out.put("id", i.get("id").getAsString());
        out.put("name", i.get("name").getAsString());
        out.put("fName", i.get("title").getAsString());
        out.put("state", true);
        out.put("fp", close);
        out.put("p", yesterday);
        out.put("ltp", close);
        out.put("op", at(i, "open", last));
        out.put("hp", at(i, "high", last));
        out.put("lp", at(i, "low", last));
        // The daily price band is 5% either side of yesterday's price.
        out.put("hap", Math.round(yesterday * 1.05f));
        out.put("lap", Math.round(yesterday * 0.95f));
        volumes(out, i.getAsJsonArray("volume"), i.get("baseVolume").getAsLong());
        out.put("buyQueue", new HashMap<>());
        out.put("sellQueue", new HashMap<>());
        out.put("fDate", "");
        out.put("ic", i.get("group").getAsString());
        out.put("sc", i.get("sc").getAsString());
        out.put("stateCode", 1);
        List<Long> times = barTimes(last + 1);
        out.put("modified_date", new Date(times.get(last)));
        pastPrices(out, i.getAsJsonArray("close"), times, i.getAsJsonObject("past"));
        // Each period's return (a fraction), the close against that period's past price.
        String[][] returns = {{"E30", "M1"}, {"E90", "M3"}, {"E180", "M6"}, {"E365", "Y1"}, {"E2Y", "Y2"}};
        for (String[] r : returns) if (out.get("P0" + r[1]) instanceof Integer p && p > 0) out.put(r[0], (double) close / p - 1);
        out.put("floatPercent", i.get("floatPercent").getAsDouble());
        FundamentalRoutes.day(store, i, close, out);
        return out;
    }

    /**
     * A day's volumes as the day info carries them: the last bar's volume, its trades (one per 10,000 units), the
     * base volume and the month's mean volume over the bars held (a month's sessions at most).
     */
    static void volumes(Map<String, Object> out, JsonArray volume, long baseVolume) {
        int last = volume.size() - 1;
        out.put("ttv", volume.get(last).getAsLong());
        out.put("ttn", volume.get(last).getAsLong() / 10000);
        out.put("baseVolume", baseVolume);
        out.put("avgVol1m", java.util.stream.IntStream.rangeClosed(Math.max(0, last - 21), last).mapToLong(k -> volume.get(k).getAsLong()).average().orElse(0));
    }

    /**
     * The efficiency's past prices (P0 as traded, P1 adjusted for capital raises, P2 fully adjusted; the seed holds
     * neither raises nor dividends, so the three agree) of the bars' closes at their times: each period's close is the
     * last bar's on or before the day that long before the last; a period longer than the bars held takes past's close.
     */
    static void pastPrices(Map<String, Object> out, JsonArray close, List<Long> times, JsonObject past) {
        int last = close.size() - 1;
        LocalDate lastDay = Instant.ofEpochMilli(times.get(last)).atZone(TEHRAN).toLocalDate();
        Map<String, LocalDate> periods = Map.of("W1", lastDay.minusWeeks(1), "M1", lastDay.minusMonths(1), "M3", lastDay.minusMonths(3),
                "M6", lastDay.minusMonths(6), "Y1", lastDay.minusYears(1), "Y2", lastDay.minusYears(2));
        for (Map.Entry<String, LocalDate> period : periods.entrySet()) {
            Integer price = past != null && past.has(period.getKey()) ? past.get(period.getKey()).getAsInt() : null;
            for (int k = last; k >= 0; k--) {
                if (Instant.ofEpochMilli(times.get(k)).atZone(TEHRAN).toLocalDate().isAfter(period.getValue())) continue;
                price = close.get(k).getAsInt();
                break;
            }
            if (price != null) for (String base : new String[] {"P0", "P1", "P2"}) out.put(base + period.getKey(), price);
        }
    }

}
