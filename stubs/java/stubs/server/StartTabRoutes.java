package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Screens of the start tab: IndustryService.fetchIndustryGroups (the seed's instruments of one
 * industry group on their last day; the group is named by its index id IRX6X{group}T0006, as the
 * app's industry list sends it) and SahameEdalatApi (the justice-shares basket of
 * stubs/server/sahameedalat.json, each company priced at its last close in the seed).
 */
final class StartTabRoutes {
    private StartTabRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "v2/stock/industries/group", r -> {
            String sc = r.param("sc") == null ? "" : r.param("sc");
            String group = sc.startsWith("IRX6X") && sc.length() >= 7 ? sc.substring(5, 7) : sc;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject i : store.instruments) {
                if (i.get("group").getAsString().equals(group)) rows.add(row(i));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("group", rows);
            out.put("limit", null);
            out.put("limitMessage", null);
            return out;
        });

        // IndustryService.fetchIndustryMonies: each group's individuals' money of the last day (their buys
        // less their sells at the close, stubs/server/instrument_day.json), for the groups that have it;
        // for members (IndustryAdapter shows it to them only).
        server.route("GET", "v2/stock/industries/monies", r -> {
            boolean member = SignalRoutes.member(r.user);
            Map<String, Long> monies = new LinkedHashMap<>();
            if (member) for (JsonObject i : store.instruments) {
                JsonObject d = InstrumentSheetRoutes.days().getAsJsonObject(i.get("id").getAsString());
                if (d == null) continue;
                int last = d.getAsJsonArray("indBuyVolume").size() - 1;
                long net = d.getAsJsonArray("indBuyVolume").get(last).getAsLong() - d.getAsJsonArray("indSellVolume").get(last).getAsLong();
                monies.merge(i.get("group").getAsString(), net * at(i, "close", i.getAsJsonArray("close").size() - 1), Long::sum);
            }
            List<Map<String, Object>> industries = new ArrayList<>();
            monies.forEach((sc, m) -> industries.add(Map.of("sc", sc, "m", m)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("industries", industries);
            out.put("result", member);
            out.put("membership", !member);
            out.put("message", member ? null : "برای مشاهده ورود پول باید اشتراک خریداری نمایید");
            return out;
        });

        server.route("GET", "v2/stock/sahameedalat", r -> {
            JsonObject basket;
            try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.sahameedalat",
                    "stubs/server/sahameedalat.json")), StandardCharsets.UTF_8)) {
                basket = new Gson().fromJson(reader, JsonObject.class);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : basket.getAsJsonArray("basket")) {
                JsonObject share = e.getAsJsonObject();
                JsonObject i = store.instrument(share.get("id").getAsString());
                if (i == null) continue;
                int close = at(i, "close", i.getAsJsonArray("close").size() - 1);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", i.get("id").getAsString());
                item.put("name", i.get("name").getAsString());
                item.put("fName", i.get("title").getAsString());
                item.put("count", share.get("count").getAsInt());
                item.put("price", share.get("price").getAsInt());
                item.put("ltp", close);
                item.put("fp", close);
                items.add(item);
            }
            return Map.of("sahameEdalat", items);
        });
    }

    private static int at(JsonObject i, String series, int index) {
        return i.getAsJsonArray(series).get(index).getAsInt();
    }

    private static Map<String, Object> row(JsonObject i) {
        int last = i.getAsJsonArray("close").size() - 1;
        int close = at(i, "close", last);
        int yesterday = last > 0 ? at(i, "close", last - 1) : close;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("_id", i.get("id").getAsString());
        out.put("bazar", InstrumentRoutes.market(i, false));
        out.put("id", i.get("id").getAsString());
        out.put("name", i.get("name").getAsString());
        out.put("fName", i.get("title").getAsString());
        out.put("state", true);
        out.put("stateCode", 0);
        out.put("fp", close);
        out.put("ltp", close);
        out.put("p", yesterday);
        out.put("op", at(i, "open", last));
        out.put("hp", at(i, "high", last));
        out.put("lp", at(i, "low", last));
        out.put("hap", Math.round(yesterday * 1.05f));
        out.put("lap", Math.round(yesterday * 0.95f));
        out.put("ttv", i.getAsJsonArray("volume").get(last).getAsLong());
        out.put("modified_date", new Date(InstrumentRoutes.barTimes(last + 1).get(last)));
        return out;
    }
}
