package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * Dollar value of an instrument (FundamentalApi.fetchDollarValue) and of the whole market
 * (fetchMarketDollarValue): each day's close x shares outstanding, in billion rials and in million
 * dollars at that day's free-market rate. Shares and rates come from stubs/server/fundamental.json
 * (property "stub.fundamental"); prices from the seed. Members only, as the app gates it.
 */
final class FundamentalRoutes {
    private final StubServer server;
    private final Map<String, Double> shares = new LinkedHashMap<>();
    private final List<Double> usdRate = new ArrayList<>();

    private FundamentalRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        FundamentalRoutes f = new FundamentalRoutes(server);
        f.load(Paths.get(System.getProperty("stub.fundamental", "stubs/server/fundamental.json")));
        server.route("GET", "v2/fundamental/dollarvalue", r -> f.answer(r, r.param("i")));
        server.route("GET", "v2/fundamental/dollarvalue/market", r -> f.answer(r, null));
    }

    private void load(Path file) {
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            JsonObject s = root.getAsJsonObject("shares");
            for (String id : s.keySet()) shares.put(id, s.get(id).getAsDouble());
            for (var e : root.getAsJsonArray("usdRate")) usdRate.add(e.getAsDouble());
        } catch (Exception e) {
            throw new IllegalStateException("bad " + file, e);
        }
    }

    private Object answer(StubServer.Request r, String instrumentId) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (!SignalRoutes.member(r.user)) {
            out.put("result", false);
            out.put("isMembership", true);
            out.put("isUpgrade", false);
            out.put("message", "ارزش دلاری فقط برای اعضای دارای اشتراک قابل دسترس است");
            return out;
        }
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject i : server.store.instruments) {
            String id = i.get("id").getAsString();
            if (shares.containsKey(id) && (instrumentId == null || id.equals(instrumentId))) picked.add(i);
        }
        if (picked.isEmpty() || usdRate.isEmpty()) {
            out.put("result", false);
            out.put("message", "داده‌ای برای این نماد نیست");
            return out;
        }
        int n = usdRate.size();
        for (JsonObject i : picked) n = Math.min(n, i.getAsJsonArray("close").size());
        List<Long> times = InstrumentRoutes.barTimes(n);
        PersianDateFormat format = new PersianDateFormat("y/m/d");
        List<String> dates = new ArrayList<>();
        List<Double> usd = new ArrayList<>();
        List<Double> rial = new ArrayList<>();
        List<Double> rate = new ArrayList<>();
        List<Integer> count = new ArrayList<>();
        Map<String, Double> byMarket = new LinkedHashMap<>();
        for (int d = 0; d < n; d++) {
            double rials = 0;
            double dayRate = usdRate.get(usdRate.size() - n + d);
            for (JsonObject i : picked) {
                JsonArray close = i.getAsJsonArray("close");
                double value = close.get(close.size() - n + d).getAsDouble() * shares.get(i.get("id").getAsString());
                rials += value;
                if (d == n - 1) byMarket.merge(i.get("bazar").getAsString(), value / dayRate / 1e6, Double::sum);
            }
            dates.add(format.format(new PersianDate(new Date(times.get(d)))));
            rial.add(rials / 1e9);
            usd.add(rials / dayRate / 1e6);
            rate.add(dayRate);
            count.add(picked.size());
        }
        int peak = 0;
        for (int d = 1; d < n; d++) if (usd.get(d) > usd.get(peak)) peak = d;
        Map<String, Object> latest = new LinkedHashMap<>();
        latest.put("persianDate", dates.get(n - 1));
        latest.put("usd", usd.get(n - 1));
        latest.put("rial", rial.get(n - 1));
        latest.put("usdRate", rate.get(n - 1));
        latest.put("peakUsd", usd.get(peak));
        latest.put("peakDate", dates.get(peak));
        latest.put("pctFromPeak", (usd.get(n - 1) / usd.get(peak) - 1) * 100);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chartTitle", "market_value");
        data.put("displaySymbol", instrumentId == null ? null : picked.get(0).get("name").getAsString());
        data.put("count", count);
        data.put("lastest", latest);
        List<Map<String, Object>> markets = new ArrayList<>();
        for (Map.Entry<String, Double> e : byMarket.entrySet()) markets.add(Map.of("market", e.getKey(), "usd", e.getValue()));
        data.put("byMarket", markets);
        data.put("chartDates", dates);
        data.put("chartUsd", usd);
        data.put("chartRial", rial);
        data.put("chartRateRial", rate);
        out.put("result", true);
        out.put("data", data);
        return out;
    }
}
