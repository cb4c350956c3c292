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
 *
 * The fundamental summary (fetchOverview) and detail pages (fetchMetrics, fetchRatios,
 * fetchDividends, fetchSales) are computed from the same file's yearly reports: EPS from net profit
 * and shares, margins, growth, payout and cash yield at the last close, quarterly figures from the
 * cumulative interim reports, and each product's sales against the year before; the summary also
 * carries the income series, the ratios of the last quarters, the balance sheet by year end and
 * the correlation of the daily returns with the market's index, the quarters' cash flows and the
 * latest year of the monthly activity reports (the file's "monthly"); for a fund (the file's
 * "funds"), its net assets and net units issued by month, its holdings at the latest report and its
 * portfolio (by section over the months, the holdings' changes, the month's buys and sales).
 * Members only.
 */
final class FundamentalRoutes {
    private final StubServer server;
    private final Map<String, Double> shares = new LinkedHashMap<>();
    private final List<Double> usdRate = new ArrayList<>();
    private final Map<String, JsonObject> reports = new LinkedHashMap<>();
    private final Map<String, JsonObject> monthly = new LinkedHashMap<>();
    private final Map<String, JsonObject> funds = new LinkedHashMap<>();
    private final Map<String, JsonObject> fundInfo = new LinkedHashMap<>();

    private FundamentalRoutes(StubServer server) {
        this.server = server;
    }

    /** Each server's fundamentals by its store, for the instrument's day (InstrumentRoutes.day). */
    private static final Map<Store, FundamentalRoutes> byStore = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    static void register(StubServer server) {
        FundamentalRoutes f = new FundamentalRoutes(server);
        f.load(Paths.get(System.getProperty("stub.fundamental", "stubs/server/fundamental.json")));
        byStore.put(server.store, f);
        server.route("GET", "v2/fundamental/dollarvalue", r -> f.answer(r, r.param("i")));
        server.route("GET", "v2/fundamental/dollarvalue/market", r -> f.answer(r, null));
        server.route("GET", "v2/fundamental", r -> f.overview(r, r.param("i")));
        server.route("GET", "v2/fundamental/page", r -> f.page(r, r.param("i"), r.param("page")));
    }

    private void load(Path file) {
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            JsonObject s = root.getAsJsonObject("shares");
            for (String id : s.keySet()) shares.put(id, s.get(id).getAsDouble());
            for (var e : root.getAsJsonArray("usdRate")) usdRate.add(e.getAsDouble());
            JsonObject rep = root.getAsJsonObject("reports");
            if (rep != null) for (String id : rep.keySet()) reports.put(id, rep.getAsJsonObject(id));
            JsonObject months = root.getAsJsonObject("monthly");
            if (months != null) for (String id : months.keySet()) monthly.put(id, months.getAsJsonObject(id));
            JsonObject f = root.getAsJsonObject("funds");
            if (f != null) for (String id : f.keySet()) funds.put(id, f.getAsJsonObject(id));
            JsonObject info = root.getAsJsonObject("fundInfo");
            if (info != null) for (String id : info.keySet()) fundInfo.put(id, info.getAsJsonObject(id));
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
                if (d == n - 1) byMarket.merge(InstrumentRoutes.market(i, true), value / dayRate / 1e6, Double::sum);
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

    // ---- fundamental summary and detail pages ----

    private static final double RIALS = 1e10; // rials in a billion tomans

    private Map<String, Object> denied(String what) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", false);
        out.put("isMembership", true);
        out.put("isUpgrade", false);
        out.put("message", what + " فقط برای اعضای دارای اشتراک قابل دسترس است");
        return out;
    }

    private JsonObject instrument(String id) {
        for (JsonObject i : server.store.instruments) if (i.get("id").getAsString().equals(id)) return i;
        return null;
    }

    /** The yearly reports of an instrument, oldest first (empty when it has none). */
    private List<JsonObject> years(String id) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject rep = id == null ? null : reports.get(id);
        if (rep != null) for (var e : rep.getAsJsonArray("years")) out.add(e.getAsJsonObject());
        return out;
    }

    private static Double num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : null;
    }

    /** Cumulative net profit of the first [months] of the year (12 is the full year). */
    private static Double cumulative(JsonObject y, int months) {
        if (months == 12) return num(y, "netProfit");
        return num(y.getAsJsonObject("interim"), String.valueOf(months));
    }

    private static Double ratio(Double a, Double b) {
        return a == null || b == null || b == 0 ? null : a / b;
    }

    private static Double growth(Double now, Double before) {
        return now == null || before == null || now <= 0 || before <= 0 ? null : now / before - 1;
    }

    private Object overview(StubServer.Request r, String id) {
        if (!SignalRoutes.member(r.user)) return denied("تحلیل بنیادی");
        JsonObject ins = instrument(id);
        List<JsonObject> ys = years(id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", true);
        out.put("isMembership", false);
        out.put("isUpgrade", false);
        out.put("symbol", ins != null ? ins.get("name").getAsString() : fundInfo.containsKey(id) ? fundInfo.get(id).get("name").getAsString() : null);
        Map<String, Object> info = new LinkedHashMap<>();
        String fiscalYear = null;
        for (JsonObject y : ys) if (y.has("netProfit")) fiscalYear = y.get("year").getAsString();
        info.put("fiscalYear", fiscalYear);
        info.put("lastReport", ys.isEmpty() ? null : ys.get(ys.size() - 1).get("published").getAsString());
        out.put("info", info);
        if (!ys.isEmpty()) {
            out.put("reports", seriesReports(ys));
            out.put("ratios", overviewRatios(id));
            out.put("balance", balance(ys));
            out.put("cashFlows", cashFlows(ys));
        }
        if (monthly.containsKey(id)) out.put("monthly", monthlyReport(monthly.get(id)));
        if (funds.containsKey(id)) {
            List<JsonObject> fundReports = new ArrayList<>();
            for (var e : funds.get(id).getAsJsonArray("reports")) fundReports.add(e.getAsJsonObject());
            out.put("fund", fundSeries(fundReports));
            out.put("investments", investments(fundReports.get(fundReports.size() - 1)));
            out.put("portfolio", portfolio(fundReports));
        }
        if (ins != null) out.put("correlations", correlations(ins));
        return out;
    }

    /** Revenue of quarter q (1..4) of a year, from its cumulative interim figures and the full year's. */
    private static Double quarterRevenue(JsonObject y, int q) {
        Double now = q == 4 ? num(y, "revenue") : num(y.getAsJsonObject("interimRevenue"), String.valueOf(q * 3));
        Double before = q == 1 ? Double.valueOf(0) : num(y.getAsJsonObject("interimRevenue"), String.valueOf(q * 3 - 3));
        return now == null || before == null ? null : now - before;
    }

    /**
     * Each quarter's operating, investing and financing cash flows (rials), oldest first, and each
     * flow of the twelve months to a quarter as a percent of the revenue of those months.
     */
    private static Map<String, Object> cashFlows(List<JsonObject> ys) {
        String[][] kinds = {{"operating", "عملیاتی"}, {"investing", "سرمایه\u200cگذاری"}, {"financing", "تأمین مالی"}};
        List<String> labels = new ArrayList<>();
        List<Double> revenue = new ArrayList<>();
        List<List<Double>> flows = new ArrayList<>();
        for (String[] k : kinds) flows.add(new ArrayList<>());
        String last = null;
        for (JsonObject y : ys) {
            JsonObject cf = y.getAsJsonObject("cashFlow");
            if (cf == null) continue;
            String year = y.get("year").getAsString();
            int quarters = cf.getAsJsonArray(kinds[0][0]).size();
            for (int q = 1; q <= quarters; q++) {
                labels.add(shortLabel(year, q * 3));
                revenue.add(quarterRevenue(y, q));
                for (int k = 0; k < kinds.length; k++) flows.get(k).add(cf.getAsJsonArray(kinds[k][0]).get(q - 1).getAsDouble() * RIALS);
                last = "فصل منتهی به " + year + "/" + String.format("%02d", q * 3);
            }
        }
        if (labels.isEmpty()) return null;
        List<Object> metrics = new ArrayList<>();
        for (int k = 0; k < kinds.length; k++) {
            List<Double> ratio = new ArrayList<>();
            for (int n = 0; n < labels.size(); n++) {
                Double flow = 0.0;
                Double income = 0.0;
                for (int j = n - 3; j <= n && flow != null; j++) {
                    if (j < 0 || revenue.get(j) == null) flow = null;
                    else {
                        flow += flows.get(k).get(j);
                        income += revenue.get(j) * RIALS;
                    }
                }
                ratio.add(flow == null ? null : times(ratio(flow, income), 100));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("label", kinds[k][1]);
            m.put("ratio", ratio);
            m.put("ratioLabel", "نسبت به درآمد ٪ (۱۲ ماه)");
            m.put("values", flows.get(k));
            metrics.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("lastPeriod", last);
        out.put("labels", labels);
        out.put("metrics", metrics);
        return out;
    }

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /**
     * The latest year of the monthly activity reports: sales (rials) and production (tons) by month
     * against the same months of the year before, with the change on the month before and on that
     * month a year before, in percent.
     */
    private static Map<String, Object> monthlyReport(JsonObject byYear) {
        List<String> years = new ArrayList<>(byYear.keySet());
        String year = years.get(years.size() - 1);
        JsonObject now = byYear.getAsJsonObject(year);
        JsonObject before = years.size() > 1 ? byYear.getAsJsonObject(years.get(years.size() - 2)) : null;
        String[][] items = {{"sales", "sales_amount", "ریال"}, {"production", "production_qty", "تن"}};
        List<Object> metrics = new ArrayList<>();
        int count = now.getAsJsonArray(items[0][0]).size();
        for (String[] item : items) {
            double scale = item[2].equals("ریال") ? RIALS : 1;
            List<Double> values = new ArrayList<>();
            List<Double> previous = new ArrayList<>();
            List<Double> mom = new ArrayList<>();
            List<Double> yoy = new ArrayList<>();
            JsonArray cur = now.getAsJsonArray(item[0]);
            JsonArray old = before == null ? null : before.getAsJsonArray(item[0]);
            for (int m = 0; m < cur.size(); m++) {
                double v = cur.get(m).getAsDouble() * scale;
                Double same = old != null && m < old.size() ? old.get(m).getAsDouble() * scale : null;
                Double prior = m > 0 ? Double.valueOf(cur.get(m - 1).getAsDouble() * scale) : old != null && old.size() == 12 ? old.get(11).getAsDouble() * scale : null;
                values.add(v);
                previous.add(same);
                mom.add(times(growth(v, prior), 100));
                yoy.add(times(growth(v, same), 100));
            }
            Map<String, Object> metric = new LinkedHashMap<>();
            metric.put("values", values);
            metric.put("key", item[1]);
            metric.put("previousValues", previous);
            metric.put("mom", mom);
            metric.put("unit", item[2]);
            metric.put("yoy", yoy);
            metrics.add(metric);
        }
        List<String> labels = new ArrayList<>();
        for (int m = 0; m < count; m++) labels.add(MONTHS[m] + " " + year);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("year", Integer.parseInt(year));
        out.put("labels", labels);
        out.put("items", metrics);
        return out;
    }

    /** A fund's net assets (units x NAV, rials) and units issued less redeemed, by month-end report. */
    private static Map<String, Object> fundSeries(List<JsonObject> reports) {
        List<String> labels = new ArrayList<>();
        List<Double> netAssets = new ArrayList<>();
        List<Double> issued = new ArrayList<>();
        for (JsonObject r : reports) {
            String date = r.get("date").getAsString();
            labels.add(MONTHS[Integer.parseInt(date.substring(5, 7)) - 1]);
            netAssets.add(netAssets(r));
            issued.add(num(r, "issued") - num(r, "redeemed"));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("labels", labels);
        out.put("lastPeriod", "پایان " + reports.get(reports.size() - 1).get("date").getAsString());
        out.put("netAssets", netAssets);
        out.put("unitsIssued", issued);
        return out;
    }

    /**
     * A fund's holdings at its latest report, largest first: shares held, percent of the company's
     * shares (or the other fund's units) and percent of the fund's net assets.
     */
    private List<Object> investments(JsonObject report) {
        double assets = netAssets(report);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : report.getAsJsonObject("holdings").keySet()) {
            double[] h = held(report, id);
            JsonObject fund = fundInfo.get(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("kind", fund != null ? "fund" : "stock");
            if (fund != null) row.put("fundType", fund.get("type").getAsString());
            row.put("asOf", report.get("date").getAsString());
            row.put("symbol", holdingSymbol(id));
            row.put("shares", h[0]);
            Double outstanding = shares.get(id);
            row.put("companyPercent", outstanding == null ? null : h[0] / outstanding * 100);
            row.put("assetPercent", h[1] / assets * 100);
            out.add(row);
        }
        out.sort((a, b) -> Double.compare((Double) b.get("assetPercent"), (Double) a.get("assetPercent")));
        return new ArrayList<>(out);
    }

    private String holdingName(String id) {
        JsonObject ins = instrument(id);
        return ins != null ? ins.get("title").getAsString() : fundInfo.containsKey(id) ? "صندوق " + fundInfo.get(id).get("name").getAsString() : null;
    }

    private String holdingSymbol(String id) {
        JsonObject ins = instrument(id);
        return ins != null ? ins.get("name").getAsString() : fundInfo.containsKey(id) ? fundInfo.get(id).get("name").getAsString() : id;
    }

    /** A holding's shares and value (rials) in a report; zeros when it is not held. */
    private static double[] held(JsonObject report, String id) {
        JsonArray h = report.getAsJsonObject("holdings").getAsJsonArray(id);
        return h == null ? new double[2] : new double[]{h.get(0).getAsDouble(), h.get(1).getAsDouble() * 1e7};
    }

    /** A fund's net assets (units x NAV, rials) at a report. */
    private static double netAssets(JsonObject report) {
        return num(report, "units") * num(report, "nav");
    }

    /** The holdings of an earlier report, then those the latest adds. */
    private static List<String> heldIds(JsonObject before, JsonObject latest) {
        List<String> ids = new ArrayList<>(before.getAsJsonObject("holdings").keySet());
        for (String id : latest.getAsJsonObject("holdings").keySet()) if (!ids.contains(id)) ids.add(id);
        return ids;
    }

    private Map<String, Object> change(String id, double value, double valueBase, Double sharesChange, Double impact) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", holdingName(id));
        c.put("symbol", holdingSymbol(id));
        c.put("value", value);
        c.put("valueBase", valueBase);
        c.put("sharesChange", sharesChange);
        c.put("impact", impact);
        return c;
    }

    /**
     * A fund's portfolio: net assets by month in total and by section (stocks, other funds' units,
     * cash); the holdings' changes since the report 1, 3 and 12 months before the latest (new,
     * sold, more or fewer shares, valued at the latest report's prices); and the month's buys and
     * sales (shares bought or sold since the month before, at the latest prices).
     */
    private Map<String, Object> portfolio(List<JsonObject> reports) {
        List<String> labels = new ArrayList<>();
        List<Double> total = new ArrayList<>();
        Map<String, List<Double>> sections = new LinkedHashMap<>();
        for (String k : new String[]{"stock", "fund", "deposit"}) sections.put(k, new ArrayList<>());
        for (JsonObject r : reports) {
            labels.add(r.get("date").getAsString());
            total.add(netAssets(r));
            double stock = 0, fund = 0;
            for (String id : r.getAsJsonObject("holdings").keySet()) {
                double v = held(r, id)[1];
                if (fundInfo.containsKey(id)) fund += v; else stock += v;
            }
            sections.get("stock").add(stock);
            sections.get("fund").add(fund);
            sections.get("deposit").add(num(r, "cash") * 1e7);
        }
        Map<String, Object> trend = new LinkedHashMap<>();
        trend.put("labels", labels);
        trend.put("total", total);
        trend.put("sections", sections);
        JsonObject latest = reports.get(reports.size() - 1);
        Map<String, Object> changes = new LinkedHashMap<>();
        int[] months = {1, 3, 12};
        String[] keys = {"1m", "3m", "12m"};
        for (int m = 0; m < months.length; m++) {
            if (reports.size() - 1 - months[m] < 0) continue;
            JsonObject base = reports.get(reports.size() - 1 - months[m]);
            List<String> ids = heldIds(base, latest);
            List<Object> added = new ArrayList<>(), sold = new ArrayList<>(), increased = new ArrayList<>(), decreased = new ArrayList<>();
            for (String id : ids) {
                double[] now = held(latest, id);
                double[] then = held(base, id);
                if (then[0] == 0) added.add(change(id, now[1], 0, null, now[1]));
                else if (now[0] == 0) sold.add(change(id, 0, then[1], -1.0, -then[1]));
                else if (now[0] != then[0]) {
                    double price = now[1] / now[0];
                    Map<String, Object> c = change(id, now[1], then[1], now[0] / then[0] - 1, (now[0] - then[0]) * price);
                    (now[0] > then[0] ? increased : decreased).add(c);
                }
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("base", base.get("date").getAsString());
            c.put("newCount", added.size());
            c.put("newItems", added);
            c.put("soldCount", sold.size());
            c.put("sold", sold);
            c.put("increasedCount", increased.size());
            c.put("increased", increased);
            c.put("decreasedCount", decreased.size());
            c.put("decreased", decreased);
            changes.put(keys[m], c);
        }
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("asOf", latest.get("date").getAsString());
        if (reports.size() > 1) {
            JsonObject before = reports.get(reports.size() - 2);
            List<String> ids = heldIds(before, latest);
            List<Object> buys = new ArrayList<>(), sales = new ArrayList<>();
            double buyTotal = 0, saleTotal = 0;
            for (String id : ids) {
                double[] now = held(latest, id);
                double[] then = held(before, id);
                if (now[0] == then[0]) continue;
                double price = now[0] > 0 ? now[1] / now[0] : then[1] / then[0];
                double amount = Math.abs(now[0] - then[0]) * price;
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("name", holdingName(id));
                f.put("symbol", holdingSymbol(id));
                f.put("amount", amount);
                if (now[0] > then[0]) {
                    buys.add(f);
                    buyTotal += amount;
                } else {
                    sales.add(f);
                    saleTotal += amount;
                }
            }
            Map<String, Object> flows = new LinkedHashMap<>();
            flows.put("buyTotal", buyTotal);
            flows.put("buysCount", buys.size());
            flows.put("buys", buys);
            flows.put("saleTotal", saleTotal);
            flows.put("salesCount", sales.size());
            flows.put("sales", sales);
            history.put("flows", flows);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("trend", trend);
        out.put("history", history);
        out.put("changes", changes);
        return out;
    }

    /** Days of trading a window asks for, and the returns it needs at least (half of them). */
    private static final String[] WINDOWS = {"2w", "1m"};
    private static final int[] WINDOW_DAYS = {10, 21};

    /**
     * Daily returns of an index over the last [days] closes of [members]: each day's value is the
     * mean of their closes against their first close, as the market home computes its index.
     */
    private static double[] indexReturns(List<JsonObject> members, int days) {
        double[] value = new double[days];
        for (int d = 0; d < days; d++) {
            double sum = 0;
            for (JsonObject i : members) {
                JsonArray close = i.getAsJsonArray("close");
                int from = close.size() - days;
                sum += close.get(from + d).getAsDouble() / close.get(from).getAsDouble();
            }
            value[d] = sum / members.size();
        }
        double[] out = new double[days - 1];
        for (int d = 1; d < days; d++) out[d - 1] = value[d] / value[d - 1] - 1;
        return out;
    }

    private static Double pearson(double[] a, double[] b, int n) {
        int from = a.length - n;
        double ma = 0, mb = 0;
        for (int k = from; k < a.length; k++) { ma += a[k]; mb += b[k]; }
        ma /= n;
        mb /= n;
        double cov = 0, va = 0, vb = 0;
        for (int k = from; k < a.length; k++) {
            cov += (a[k] - ma) * (b[k] - mb);
            va += (a[k] - ma) * (a[k] - ma);
            vb += (b[k] - mb) * (b[k] - mb);
        }
        return va == 0 || vb == 0 ? null : cov / Math.sqrt(va * vb);
    }

    private static Map<String, Object> correlation(String key, String name, Double value, String reason) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("key", key);
        c.put("name", name);
        if (reason != null) c.put("reason", reason);
        c.put("value", value);
        return c;
    }

    /**
     * Per window, the Pearson correlation of the instrument's daily returns with its market's index
     * ("total") and with the index of the other instruments of its group; a window with fewer
     * returns than half its days gets no value (reason few_days).
     */
    private Map<String, Object> correlations(JsonObject ins) {
        List<JsonObject> market = new ArrayList<>();
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject i : server.store.instruments) {
            if (i.get("bazar").equals(ins.get("bazar"))) market.add(i);
            if (i != ins && i.has("group") && i.get("group").equals(ins.get("group"))) group.add(i);
        }
        int days = ins.getAsJsonArray("close").size();
        for (JsonObject i : market) days = Math.min(days, i.getAsJsonArray("close").size());
        for (JsonObject i : group) days = Math.min(days, i.getAsJsonArray("close").size());
        double[] own = indexReturns(List.of(ins), days);
        double[] total = indexReturns(market, days);
        double[] peers = group.isEmpty() ? null : indexReturns(group, days);
        Map<String, Object> out = new LinkedHashMap<>();
        for (int w = 0; w < WINDOWS.length; w++) {
            int n = Math.min(WINDOW_DAYS[w], own.length);
            boolean few = n * 2 < WINDOW_DAYS[w];
            List<Object> items = new ArrayList<>();
            items.add(correlation("total", "شاخص کل", few ? null : pearson(own, total, n), few ? "few_days" : null));
            if (peers != null) items.add(correlation("group", "هم‌گروه‌ها", few ? null : pearson(own, peers, n), few ? "few_days" : null));
            out.put(WINDOWS[w], items);
        }
        return out;
    }

    /** YY/MM of a year's month, as the overview's chart columns are labelled. */
    private static String shortLabel(String year, int month) {
        return year.substring(2) + "/" + String.format("%02d", month);
    }

    /** Net profit of the twelve months to the end of quarter q of ys[k] (full years' figures and interim reports). */
    private static Double trailing(List<JsonObject> ys, int k, int q) {
        return trailing(ys, k, q, "netProfit", "interim");
    }

    /** The figure (key, its cumulative interim figures under interim) of the twelve months to the end of quarter q of ys[k]. */
    private static Double trailing(List<JsonObject> ys, int k, int q, String key, String interim) {
        if (q == 4) return num(ys.get(k), key);
        if (k == 0) return null;
        Double now = num(ys.get(k).getAsJsonObject(interim), String.valueOf(q * 3));
        Double year = num(ys.get(k - 1), key);
        Double then = num(ys.get(k - 1).getAsJsonObject(interim), String.valueOf(q * 3));
        return now == null || year == null || then == null ? null : now + year - then;
    }

    /** The figure of the twelve months to the latest quarter that has it (the latest P/E's net profit), null with none. */
    private static Double latest(List<JsonObject> ys, String key, String interim) {
        Double latest = null;
        for (int k = 0; k < ys.size(); k++) for (int q = 1; q <= 4; q++) {
            Double ttm = trailing(ys, k, q, key, interim);
            if (ttm != null) latest = ttm;
        }
        return latest;
    }

    /**
     * An instrument's fundamentals as its day carries them (InstrumentRoutes.day): its shares, the trailing EPS of the
     * fundamentals page's latest P/E and that P/E at the close, its group's P/E, and its trailing sales per share (the
     * app shows P/S as price / psr); each left out without the shares or reports it needs.
     */
    static void day(Store store, JsonObject i, int close, Map<String, Object> out) {
        FundamentalRoutes f = byStore.get(store);
        String id = i.get("id").getAsString();
        if (f == null || !f.shares.containsKey(id)) return;
        out.put("numberOfStock", f.shares.get(id).longValue());
        Double eps = f.eps(id, latest(f.years(id), "netProfit", "interim"));
        Double sales = f.eps(id, latest(f.years(id), "revenue", "interimRevenue"));
        Double groupPe = f.groupPe(id);
        if (eps != null) out.put("eps", Math.round(eps));
        if (eps != null && eps > 0) out.put("pe", Math.round(close / eps * 100) / 100.0);
        if (groupPe != null) out.put("gpe", Math.round(groupPe * 100) / 100.0);
        if (sales != null && sales > 0) out.put("psr", Math.round(sales));
    }

    /** An instrument's last reported DPS (its yearly reports), null without one. */
    static Double lastDps(Store store, String id) {
        FundamentalRoutes f = byStore.get(store);
        Double dps = null;
        if (f != null) for (JsonObject y : f.years(id)) if (num(y, "dps") != null) dps = num(y, "dps");
        return dps;
    }

    /** An instrument's last reported fiscal year (its yearly reports), null without reports. */
    static String lastYear(Store store, String id) {
        FundamentalRoutes f = byStore.get(store);
        List<JsonObject> ys = f == null ? List.of() : f.years(id);
        return ys.isEmpty() ? null : ys.get(ys.size() - 1).get("year").getAsString();
    }

    private static Double times(Double v, double f) {
        return v == null ? null : v * f;
    }

    /**
     * The overview's income series: full years (revenue, gross and net profit in rials, margins in
     * percent, revenue's row its growth) and, by quarter, net profit of the twelve months to it; yoy
     * is each figure over the one a year before.
     */
    private Map<String, Object> seriesReports(List<JsonObject> ys) {
        List<JsonObject> full = new ArrayList<>(fullYears(ys));
        java.util.Collections.reverse(full);
        List<String> labels = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Map<String, List<Double>> values = new LinkedHashMap<>();
        Map<String, List<Double>> margins = new LinkedHashMap<>();
        Map<String, List<Double>> yoy = new LinkedHashMap<>();
        String[] keys = {"revenue", "grossProfit", "netProfit"};
        for (String key : keys) {
            values.put(key, new ArrayList<>());
            margins.put(key, new ArrayList<>());
            yoy.put(key, new ArrayList<>());
        }
        for (int k = 0; k < full.size(); k++) {
            JsonObject y = full.get(k);
            JsonObject before = k > 0 ? full.get(k - 1) : null;
            labels.add(y.get("year").getAsString());
            names.add("سال مالی " + y.get("year").getAsString());
            for (String key : keys) {
                values.get(key).add(times(num(y, key), RIALS));
                Double g = growth(num(y, key), num(before, key));
                yoy.get(key).add(g == null ? null : g + 1);
            }
            Double g = growth(num(y, "revenue"), num(before, "revenue"));
            margins.get("revenue").add(times(g, 100));
            margins.get("grossProfit").add(times(ratio(num(y, "grossProfit"), num(y, "revenue")), 100));
            margins.get("netProfit").add(times(ratio(num(y, "netProfit"), num(y, "revenue")), 100));
        }
        Map<String, Object> annual = new LinkedHashMap<>();
        annual.put("labels", labels);
        annual.put("margins", margins);
        annual.put("names", names);
        annual.put("values", values);
        annual.put("yoy", yoy);
        // Quarters: only net profit is reported per quarter, so only it has a trailing series.
        List<String> qLabels = new ArrayList<>();
        List<String> qNames = new ArrayList<>();
        List<Double> qProfit = new ArrayList<>();
        for (int k = 0; k < ys.size(); k++) {
            for (int q = 1; q <= 4; q++) {
                Double ttm = trailing(ys, k, q);
                if (ttm == null) continue;
                String year = ys.get(k).get("year").getAsString();
                qLabels.add(shortLabel(year, q * 3));
                qNames.add("۱۲ ماه منتهی به " + year + "/" + String.format("%02d", q * 3));
                qProfit.add(ttm * RIALS);
            }
        }
        List<Double> qYoy = new ArrayList<>();
        for (int n = 0; n < qProfit.size(); n++) {
            Double g = n >= 4 ? growth(qProfit.get(n), qProfit.get(n - 4)) : null;
            qYoy.add(g == null ? null : g + 1);
        }
        Map<String, Object> quarterly = new LinkedHashMap<>();
        quarterly.put("labels", qLabels);
        quarterly.put("names", qNames);
        quarterly.put("values", Map.of("netProfit", qProfit));
        quarterly.put("yoy", Map.of("netProfit", qYoy));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("annual", annual);
        out.put("quarterly", quarterly);
        return out;
    }

    /** The balance sheet at the end of the year a quarter's figures rest on: that year's at its last quarter, else the year before's. */
    private static JsonObject balanceFor(List<JsonObject> ys, int k, int q) {
        JsonObject y = q == 4 ? ys.get(k) : k > 0 ? ys.get(k - 1) : null;
        return y != null && y.has("equity") ? y : null;
    }

    /**
     * P/E (last close over the twelve months' EPS), ROE and ROA (the twelve months' net profit over
     * equity, and over equity plus liabilities) for the last eight quarters, oldest first; the
     * group's P/E is the mean of the latest P/E of the group's instruments that have reports.
     */
    private Map<String, Object> overviewRatios(String id) {
        List<JsonObject> ys = years(id);
        double price = lastClose(id);
        List<String> labels = new ArrayList<>();
        List<Double> pe = new ArrayList<>();
        List<Double> roe = new ArrayList<>();
        List<Double> roa = new ArrayList<>();
        for (int k = 0; k < ys.size(); k++) {
            for (int q = 1; q <= 4; q++) {
                Double ttm = trailing(ys, k, q);
                if (ttm == null) continue;
                labels.add(shortLabel(ys.get(k).get("year").getAsString(), q * 3));
                Double e = eps(id, ttm);
                pe.add(e == null || e <= 0 ? null : price / e);
                JsonObject b = balanceFor(ys, k, q);
                Double equity = num(b, "equity");
                Double liabilities = num(b, "liabilities");
                roe.add(equity == null || equity <= 0 ? null : ttm / equity);
                roa.add(equity == null || liabilities == null ? null : ratio(ttm, equity + liabilities));
            }
        }
        int from = Math.max(0, labels.size() - 8);
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("pe", pe.subList(from, pe.size()));
        values.put("roe", roe.subList(from, roe.size()));
        values.put("roa", roa.subList(from, roa.size()));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("labels", labels.subList(from, labels.size()));
        out.put("groupPe", groupPe(id));
        out.put("values", values);
        return out;
    }

    private Double groupPe(String id) {
        JsonObject ins = instrument(id);
        if (ins == null || !ins.has("group")) return null;
        double sum = 0;
        int count = 0;
        for (JsonObject other : server.store.instruments) {
            String otherId = other.get("id").getAsString();
            if (!ins.get("group").equals(other.get("group")) || !reports.containsKey(otherId)) continue;
            Double e = eps(otherId, latest(years(otherId), "netProfit", "interim"));
            if (e == null || e <= 0) continue;
            sum += lastClose(otherId) / e;
            count++;
        }
        return count == 0 ? null : sum / count;
    }

    /** Equity and liabilities (rials) at each year's end that has them, and loans as a fraction of assets. */
    private static Map<String, Object> balance(List<JsonObject> ys) {
        List<String> labels = new ArrayList<>();
        List<Double> equity = new ArrayList<>();
        List<Double> liabilities = new ArrayList<>();
        List<Double> loans = new ArrayList<>();
        String last = null;
        for (JsonObject y : ys) {
            if (!y.has("equity")) continue;
            String year = y.get("year").getAsString();
            labels.add(shortLabel(year, 12));
            equity.add(num(y, "equity") * RIALS);
            liabilities.add(num(y, "liabilities") * RIALS);
            loans.add(ratio(num(y, "loans"), num(y, "equity") + num(y, "liabilities")));
            last = "پایان سال مالی " + year;
        }
        if (labels.isEmpty()) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("equity", equity);
        out.put("labels", labels);
        out.put("lastPeriod", last);
        out.put("liabilities", liabilities);
        out.put("loans", loans);
        return out;
    }

    private Object page(StubServer.Request r, String id, String page) {
        if (!SignalRoutes.member(r.user)) return denied("این صفحه");
        List<JsonObject> ys = years(id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", true);
        out.put("isMembership", false);
        if (page == null) page = "";
        switch (page) {
            case "statements": out.put("metrics", metrics(ys)); break;
            case "ratios": ratios(ys, id, out); break;
            case "eps_history": dividends(ys, id, out); break;
            case "products": sales(ys, false, out); break;
            case "operating_income": sales(ys, true, out); break;
            default: out.put("result", false); out.put("isMembership", false); out.put("message", "unknown page");
        }
        return out;
    }

    private static Map<String, Object> column(String period, String label, boolean audited) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("period", period);
        c.put("label", label);
        c.put("audited", audited);
        return c;
    }

    /** Full years newest first. */
    private static List<JsonObject> fullYears(List<JsonObject> ys) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = ys.size() - 1; k >= 0; k--) if (ys.get(k).has("netProfit")) out.add(ys.get(k));
        return out;
    }

    /** Every reported quarter, newest first: {year, quarter (1..4), net profit of that quarter}. */
    private static List<Object[]> quarters(List<JsonObject> ys) {
        List<Object[]> out = new ArrayList<>();
        for (int k = ys.size() - 1; k >= 0; k--) {
            JsonObject y = ys.get(k);
            for (int q = 4; q >= 1; q--) {
                Double now = cumulative(y, q * 3);
                Double before = q == 1 ? Double.valueOf(0) : cumulative(y, q * 3 - 3);
                if (now != null && before != null) out.add(new Object[]{y, q, now - before});
            }
        }
        return out;
    }

    private Map<String, Object> metrics(List<JsonObject> ys) {
        Map<String, Object> metrics = new LinkedHashMap<>();
        List<JsonObject> full = fullYears(ys);
        List<Map<String, Object>> rows = new ArrayList<>();
        String[][] defs = {{"revenue", "درآمد عملیاتی", ""}, {"grossProfit", "سود ناخالص", "bold"}, {"netProfit", "سود خالص", "highlight"}, {"netMargin", "حاشیه سود خالص", "pct"}};
        for (String[] d : defs) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("label", d[1]);
            if (d[2].equals("pct")) row.put("unit", "pct");
            if (!d[2].isEmpty() && !d[2].equals("pct")) row.put("bold", true);
            if (d[2].equals("highlight")) row.put("highlight", true);
            rows.add(row);
        }
        List<Object> columns = new ArrayList<>();
        List<List<Double>> values = new ArrayList<>();
        for (String[] d : defs) values.add(new ArrayList<>());
        for (JsonObject y : full) {
            columns.add(column(y.get("year").getAsString() + "/12", y.get("year").getAsString(), y.get("audited").getAsBoolean()));
            values.get(0).add(num(y, "revenue"));
            values.get(1).add(num(y, "grossProfit"));
            values.get(2).add(num(y, "netProfit"));
            values.get(3).add(ratio(num(y, "netProfit"), num(y, "revenue")));
        }
        Map<String, Object> annual = new LinkedHashMap<>();
        annual.put("columns", columns);
        annual.put("values", values);
        // Quarters: only net profit is reported per quarter (from the cumulative interim reports).
        List<Object> qColumns = new ArrayList<>();
        List<List<Double>> qValues = new ArrayList<>();
        for (String[] d : defs) qValues.add(new ArrayList<>());
        for (Object[] q : quarters(ys)) {
            String year = ((JsonObject) q[0]).get("year").getAsString();
            qColumns.add(column(year + "/" + String.format("%02d", (Integer) q[1] * 3), year + " Q" + q[1], false));
            qValues.get(0).add(null);
            qValues.get(1).add(null);
            qValues.get(2).add((Double) q[2]);
            qValues.get(3).add(null);
        }
        Map<String, Object> quarterly = new LinkedHashMap<>();
        quarterly.put("columns", qColumns);
        quarterly.put("values", qValues);
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("title", "صورت سود و زیان");
        income.put("rows", rows);
        income.put("annual", annual);
        income.put("quarterly", quarterly);
        metrics.put("income", income);
        return metrics;
    }

    private double lastClose(String id) {
        JsonObject ins = instrument(id);
        if (ins == null) return 0;
        JsonArray close = ins.getAsJsonArray("close");
        return close.get(close.size() - 1).getAsDouble();
    }

    private Double eps(String id, Double netProfit) {
        Double count = shares.get(id);
        return netProfit == null || count == null ? null : netProfit * RIALS / count;
    }

    private static Map<String, Object> ratioRow(String key, String label, String formula, String unit, String basis) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("key", key);
        row.put("label", label);
        row.put("formula", formula);
        row.put("unit", unit);
        if (basis != null) row.put("quarterBasis", basis);
        return row;
    }

    private void ratios(List<JsonObject> ys, String id, Map<String, Object> out) {
        List<Map<String, Object>> groups = new ArrayList<>();
        Map<String, Object> profit = new LinkedHashMap<>();
        profit.put("title", "سودآوری");
        profit.put("rows", List.of(
                ratioRow("grossMargin", "حاشیه سود ناخالص", "سود ناخالص ÷ درآمد عملیاتی", "pct", null),
                ratioRow("netMargin", "حاشیه سود خالص", "سود خالص ÷ درآمد عملیاتی", "pct", null)));
        groups.add(profit);
        Map<String, Object> growthGroup = new LinkedHashMap<>();
        growthGroup.put("title", "رشد");
        growthGroup.put("rows", List.of(
                ratioRow("revenueGrowth", "رشد درآمد", "درآمد ÷ درآمد دوره‌ی قبل − ۱", "pct", null),
                ratioRow("profitGrowth", "رشد سود خالص", "سود خالص ÷ سود خالص همان دوره‌ی سال قبل − ۱", "pct", null)));
        groups.add(growthGroup);
        Map<String, Object> market = new LinkedHashMap<>();
        market.put("title", "بازار");
        market.put("rows", List.of(
                ratioRow("pe", "P/E", "قیمت آخرین روز ÷ EPS", "x", "ttm"),
                ratioRow("payout", "درصد تقسیم سود", "DPS ÷ EPS", "pct", null)));
        groups.add(market);
        out.put("groups", groups);
        double price = lastClose(id);
        List<JsonObject> full = fullYears(ys);
        Map<String, List<Double>> values = new LinkedHashMap<>();
        for (String k : new String[]{"grossMargin", "netMargin", "revenueGrowth", "profitGrowth", "pe", "payout"}) values.put(k, new ArrayList<>());
        List<Object> columns = new ArrayList<>();
        for (int k = 0; k < full.size(); k++) {
            JsonObject y = full.get(k);
            JsonObject before = k + 1 < full.size() ? full.get(k + 1) : null;
            columns.add(column(y.get("year").getAsString() + "/12", y.get("year").getAsString(), y.get("audited").getAsBoolean()));
            values.get("grossMargin").add(ratio(num(y, "grossProfit"), num(y, "revenue")));
            values.get("netMargin").add(ratio(num(y, "netProfit"), num(y, "revenue")));
            values.get("revenueGrowth").add(growth(num(y, "revenue"), num(before, "revenue")));
            values.get("profitGrowth").add(growth(num(y, "netProfit"), num(before, "netProfit")));
            Double e = eps(id, num(y, "netProfit"));
            values.get("pe").add(e == null || e <= 0 ? null : price / e);
            values.get("payout").add(e == null || e <= 0 ? null : num(y, "dps") / e);
        }
        Map<String, Object> annual = new LinkedHashMap<>();
        annual.put("columns", columns);
        annual.put("values", values);
        out.put("annual", annual);
        // Quarters: profit growth against the same quarter a year before, P/E on the trailing four.
        List<Object[]> qs = quarters(ys);
        Map<String, List<Double>> qValues = new LinkedHashMap<>();
        qValues.put("profitGrowth", new ArrayList<>());
        qValues.put("pe", new ArrayList<>());
        List<Object> qColumns = new ArrayList<>();
        for (int k = 0; k < qs.size(); k++) {
            Object[] q = qs.get(k);
            String year = ((JsonObject) q[0]).get("year").getAsString();
            qColumns.add(column(year + "/" + String.format("%02d", (Integer) q[1] * 3), year + " Q" + q[1], false));
            qValues.get("profitGrowth").add(k + 4 < qs.size() ? growth((Double) q[2], (Double) qs.get(k + 4)[2]) : null);
            Double ttm = null;
            if (k + 3 < qs.size()) {
                ttm = 0.0;
                for (int j = k; j < k + 4; j++) ttm += (Double) qs.get(j)[2];
            }
            Double e = eps(id, ttm);
            qValues.get("pe").add(e == null || e <= 0 ? null : price / e);
        }
        Map<String, Object> quarterly = new LinkedHashMap<>();
        quarterly.put("columns", qColumns);
        quarterly.put("values", qValues);
        out.put("quarterly", quarterly);
    }

    private void dividends(List<JsonObject> ys, String id, Map<String, Object> out) {
        double price = lastClose(id);
        Double count = shares.get(id);
        List<Map<String, Object>> list = new ArrayList<>();
        int paid = 0;
        List<Double> payouts = new ArrayList<>();
        for (int k = ys.size() - 1; k >= 0; k--) {
            JsonObject y = ys.get(k);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fiscalYear", y.get("year").getAsString());
            Double np = num(y, "netProfit");
            Double e = eps(id, np);
            Double dps = num(y, "dps");
            if (e != null) {
                m.put("eps", e);
                m.put("epsSource", "statements");
                m.put("statementsEps", e);
                m.put("epsCurrentShares", e);
                m.put("netProfit", np * RIALS);
            }
            if (dps != null) {
                m.put("dps", dps);
                m.put("dpsSource", "agm");
                if (dps > 0) paid++;
                if (price > 0) m.put("cashYield", dps / price);
                if (e != null && e > 0) {
                    m.put("payoutRatio", dps / e);
                    if (payouts.size() < 5) payouts.add(dps / e);
                }
            }
            if (y.has("agmDate")) {
                m.put("agmDate", y.get("agmDate").getAsString());
                m.put("agmPrice", price);
            }
            Double capital = count == null ? null : count * 1000;
            m.put("capital", capital);
            Map<String, Object> quarterEps = new LinkedHashMap<>();
            Map<String, Object> quartersInfo = new LinkedHashMap<>();
            for (int months = 3; months <= 12; months += 3) {
                Double c = cumulative(y, months);
                if (c == null) continue;
                quarterEps.put(String.valueOf(months), eps(id, c));
                Map<String, Object> qi = new LinkedHashMap<>();
                qi.put("capital", capital);
                qi.put("audited", months == 12 && y.get("audited").getAsBoolean());
                quartersInfo.put(String.valueOf(months), qi);
            }
            m.put("quarterEps", quarterEps);
            m.put("quarters", quartersInfo);
            list.add(m);
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("years", list.size());
        summary.put("paidYears", paid);
        double sum = 0;
        for (double p : payouts) sum += p;
        summary.put("averagePayout", payouts.isEmpty() ? null : sum / payouts.size());
        out.put("summary", summary);
        out.put("years", list);
    }

    /** Each product's sales in a full year against the year before (amount in rials, quantity in its unit). */
    private void sales(List<JsonObject> ys, boolean income, Map<String, Object> out) {
        String amount = income ? "amount" : "sales_amount";
        String share = income ? "share" : "sales_share";
        List<Map<String, Object>> streams = new ArrayList<>();
        streams.add(Map.of("key", amount, "title", "مبلغ"));
        streams.add(Map.of("key", share, "title", "سهم از کل"));
        if (!income) {
            streams.add(Map.of("key", "sales_qty", "title", "مقدار"));
            streams.add(Map.of("key", "sales_rate", "title", "نرخ"));
        }
        List<String> items = new ArrayList<>();
        for (JsonObject y : ys) if (y.has("products")) for (String name : y.getAsJsonObject("products").keySet()) if (!items.contains(name)) items.add(name);
        List<Map<String, Object>> breakdowns = new ArrayList<>();
        // The page's quantity unit is the one all products share; none when they differ.
        String common = null;
        boolean mixed = false;
        for (String name : items) {
            // The quantity unit is the third entry of a product's figures; tons when absent.
            String unit = "تن";
            for (JsonObject y : ys) {
                JsonObject products = y.getAsJsonObject("products");
                if (products != null && products.has(name) && products.getAsJsonArray(name).size() > 2) unit = products.getAsJsonArray(name).get(2).getAsString();
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("name", name);
            b.put("isService", false);
            b.put("unit", unit);
            b.put("rateUnit", "ریال/" + unit);
            breakdowns.add(b);
            if (common == null) common = unit;
            else if (!common.equals(unit)) mixed = true;
        }
        List<Map<String, Object>> periods = new ArrayList<>();
        List<JsonObject> full = fullYears(ys);
        for (int k = 0; k + 1 < full.size(); k++) {
            JsonObject y = full.get(k);
            JsonObject before = full.get(k + 1);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", y.get("year").getAsString());
            p.put("kind", "ytd");
            p.put("title", "سال مالی " + y.get("year").getAsString());
            p.put("comparedTo", "سال مالی " + before.get("year").getAsString());
            Map<String, Object> values = new LinkedHashMap<>();
            Map<String, Object> totals = new LinkedHashMap<>();
            Map<String, Object> summaries = new LinkedHashMap<>();
            List<String> keys = new ArrayList<>();
            for (Map<String, Object> st : streams) keys.add((String) st.get("key"));
            int main = -1;
            double mainAmount = 0;
            for (String key : keys) {
                List<Double> cur = new ArrayList<>();
                List<Double> prev = new ArrayList<>();
                int compared = 0;
                int grown = 0;
                double curTotal = 0;
                double prevTotal = 0;
                for (int n = 0; n < items.size(); n++) {
                    Double c = salesValue(y, items.get(n), key, amount, share);
                    Double b = salesValue(before, items.get(n), key, amount, share);
                    cur.add(c);
                    prev.add(b);
                    if (c != null && b != null && c > 0 && b > 0) {
                        compared++;
                        if (c > b) grown++;
                    }
                    if (c != null) curTotal += c;
                    if (b != null) prevTotal += b;
                    if (key.equals(amount) && c != null && c > mainAmount) {
                        mainAmount = c;
                        main = n;
                    }
                }
                values.put(key, Map.of("current", cur, "previous", prev));
                if (key.equals(amount) || key.equals("sales_qty")) totals.put(key, Map.of("current", curTotal, "previous", prevTotal));
                summaries.put(key, Map.of("compared", compared, "grown", grown));
            }
            if (main >= 0) p.put("mainItem", main);
            p.put("values", values);
            p.put("totals", totals);
            p.put("summaries", summaries);
            periods.add(p);
        }
        out.put("unit", mixed ? null : common);
        out.put("defaultPeriod", periods.isEmpty() ? null : periods.get(0).get("id"));
        out.put("streams", streams);
        out.put("breakdowns", breakdowns);
        out.put("periods", periods);
    }

    /** One product's figure in a year: amount (rials), share of the year's total, quantity, or rials per unit. */
    private static Double salesValue(JsonObject y, String item, String key, String amount, String share) {
        JsonObject products = y.getAsJsonObject("products");
        if (products == null || !products.has(item)) return null;
        JsonArray v = products.getAsJsonArray(item);
        double rials = v.get(0).getAsDouble() * RIALS;
        double quantity = v.get(1).getAsDouble();
        if (key.equals(amount)) return rials;
        if (key.equals(share)) {
            double total = 0;
            for (String name : products.keySet()) total += products.getAsJsonArray(name).get(0).getAsDouble() * RIALS;
            return total == 0 ? null : rials / total;
        }
        if (key.equals("sales_qty")) return quantity;
        return quantity == 0 ? null : rials / quantity;
    }
}
