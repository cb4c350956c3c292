package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Pishro broker's score plan on the bourse server (PishroScoreApi): the user names their
 * national code; the broker's records of that customer's trades (stubs/server/pishro_score.json)
 * make the score, which buys membership packages at the listed scores.
 */
final class PishroScoreRoutes {

    private final JsonObject seed;
    /** The national code each user named, and the scores each user spent (as history rows). */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> spent = new ConcurrentHashMap<>();

    private PishroScoreRoutes(JsonObject seed) {
        this.seed = seed;
    }

    static void register(StubServer server) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.pishroScore", "stubs/server/pishro_score.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        }
        PishroScoreRoutes pishro = new PishroScoreRoutes(seed);

        // The score, or result false while the user named no code (the app then asks for it).
        server.route("GET", "v2/pishro-score", r -> {
            if (r.user == null) return null;
            Map<String, Object> out = new LinkedHashMap<>();
            boolean named = pishro.codes.containsKey(r.user._id);
            out.put("result", named);
            out.put("message", named ? null : "کد ملی ثبت نشده است");
            out.put("score", named ? pishro.score(r.user) : 0);
            out.put("coefficient", 1);
            List<Map<String, Object>> packages = new ArrayList<>();
            List<Integer> scores = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"sku", "name", "title"}) row.put(key, p.get(key).getAsString());
                row.put("tier", p.get("tier").getAsInt());
                row.put("type", p.get("tier").getAsInt());
                row.put("days", p.get("days").getAsInt());
                row.put("price", p.get("score").getAsInt() + " امتیاز");
                row.put("amount", 0);
                row.put("id", p.get("sku").getAsString());
                packages.add(row);
                scores.add(p.get("score").getAsInt());
            }
            out.put("membershipPackages", packages);
            out.put("scores", scores);
            return out;
        });
        // Naming the national code: only a customer of the broker, and one code per user.
        server.route("POST", "v2/pishro-score", r -> {
            if (r.user == null) return null;
            String code = r.param("code");
            Map<String, Object> out = new LinkedHashMap<>();
            boolean customer = code != null && seed.getAsJsonObject("customers").has(code);
            boolean taken = customer && pishro.codes.containsValue(code) && !code.equals(pishro.codes.get(r.user._id));
            out.put("result", customer && !taken);
            out.put("message", !customer ? "این کد ملی در کارگزاری پیشرو ثبت نشده است" : taken ? "این کد ملی قبلا ثبت شده است" : null);
            if (customer && !taken) pishro.codes.put(r.user._id, code);
            return out;
        });
        server.route("GET", "v2/pishro-score/history", r -> {
            if (r.user == null) return null;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", pishro.codes.containsKey(r.user._id));
            out.put("message", null);
            out.put("scores", pishro.history(r.user));
            return out;
        });
        // Spending the score on a package: its days are added after the current membership.
        server.route("POST", "v2/pishro-score/use", r -> {
            if (r.user == null) return null;
            JsonObject pkg = null;
            for (JsonElement e : seed.getAsJsonArray("packages")) {
                if (e.getAsJsonObject().get("sku").getAsString().equals(r.param("sku"))) pkg = e.getAsJsonObject();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", false);
            if (pkg == null || !pishro.codes.containsKey(r.user._id) || pishro.score(r.user) < pkg.get("score").getAsInt()) {
                out.put("message", pkg == null ? "اشتراک یافت نشد" : "امتیاز شما کافی نیست");
                return out;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("score", -pkg.get("score").getAsDouble());
            row.put("score_date", new saman.zamani.persiandate.PersianDateFormat("Ymd").format(new saman.zamani.persiandate.PersianDate()));
            row.put("desc", "فعالسازی اشتراک " + pkg.get("title").getAsString());
            pishro.spent.computeIfAbsent(r.user._id, k -> new ArrayList<>()).add(row);
            r.user.extendMembership(pkg.get("days").getAsInt(), pkg.get("tier").getAsInt());
            out.put("result", true);
            out.put("message", "Membership activated successfully");
            out.put("membership", r.user.membership);
            out.put("membership_type", r.user.membership_type);
            return out;
        });
    }

    private List<Map<String, Object>> history(Store.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        String code = codes.get(user._id);
        if (code == null) return out;
        for (JsonElement e : seed.getAsJsonObject("customers").getAsJsonArray(code)) {
            out.add(new Gson().fromJson(e, Map.class));
        }
        out.addAll(spent.getOrDefault(user._id, List.of()));
        return out;
    }

    private double score(Store.User user) {
        double sum = 0;
        for (Map<String, Object> row : history(user)) sum += ((Number) row.get("score")).doubleValue();
        return sum;
    }
}
