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
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main server's account-wide endpoints of the drawer: the user's invite code (UserApi.getInviteCode),
 * the membership price list (MembershipApi.getPackages; buying stays with the stores / gateways, which
 * answer unpaid here) and the education section (EducationApi, stubs/server/education.json: categories in a tree, articles
 * of a category or of the option section; an article counts as seen once its page was opened).
 */
final class AccountRoutes {

    /** The membership price list: tier (MembershipType), days, price in toman. */
    private static final Object[][] PACKAGES = {
            {0, 30, 29000}, {1, 30, 49000}, {1, 90, 129000}, {2, 30, 79000}, {2, 90, 209000},
            {3, 30, 119000}, {3, 90, 319000}, {10, 30, 99000},
    };
    private static final Map<Integer, String> TIERS = Map.of(0, "noads", 1, "bronze", 2, "silver", 3, "gold", 10, "option");

    private AccountRoutes() {
    }

    static void register(StubServer server) throws IOException {
        // UserApi.getInviteCode: the user's own code, the same one MembershipApi.fetchDiscount gives.
        server.route("GET", "v2/users/invite/code", r -> {
            if (r.user == null) return null;
            String code = r.user.username.toUpperCase();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("message_invite", "با کد " + code + " دوستان خود را دعوت کنید");
            out.put("message_share", "کد معرف: " + code);
            out.put("code", code);
            return out;
        });

        // MembershipApi.getPackages: the packages on sale (tier, days, price in toman); the store
        // channel picks the store's product ids ("mk_", "cb_"; the web gateway sells the plain ones).
        server.route("GET", "v2/membership/packages", r -> {
            String payment = r.param("payment") == null ? "gp" : r.param("payment");
            String prefix = payment.equals("gp") ? "" : payment + "_";
            List<Map<String, Object>> packages = new ArrayList<>();
            for (Object[] p : PACKAGES) {
                Map<String, Object> row = new LinkedHashMap<>();
                int tier = (Integer) p[0];
                int days = (Integer) p[1];
                int amount = (Integer) p[2];
                String sku = prefix + TIERS.get(tier) + "_" + days;
                row.put("sku", sku);
                row.put("name", days / 30 + " ماهه");
                row.put("tier", tier);
                row.put("price", String.format("%,d تومان", amount));
                row.put("days", days);
                row.put("amount", amount);
                row.put("id", sku);
                row.put("title", row.get("name"));
                row.put("discount", null);
                row.put("description", null);
                row.put("type", tier);
                packages.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", true);
            out.put("packages", packages);
            out.put("free", false);
            out.put("tax", "true".equals(r.param("tax")) ? "۱۰٪ مالیات بر ارزش افزوده به مبلغ اضافه می‌شود" : null);
            out.put("code_registered", false);
            out.put("message", null);
            return out;
        });

        // PollApi.getPoll: the poll of the app data while the user has not answered it (its created
        // date comes from daysAgo); submitVotes keeps the user's answers and closes the poll for them.
        server.route("GET", "v2/poll", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            JsonElement poll = server.store.app.get("poll");
            if (poll == null || r.user == null || server.store.pollVotes.containsKey(r.user._id)) {
                out.put("poll", null);
            } else {
                JsonObject p = poll.getAsJsonObject().deepCopy();
                p.addProperty("created_date", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(
                        new Date(System.currentTimeMillis() - p.remove("daysAgo").getAsLong() * 24L * 3600L * 1000L)));
                out.put("poll", p);
            }
            out.put("rate", false);
            return out;
        });
        server.route("POST", "v2/poll", r -> {
            if (r.user == null) return BourseRoutes.result(false, "not logged in");
            com.google.gson.JsonArray votes = new Gson().fromJson(r.body, com.google.gson.JsonArray.class);
            if (votes == null || votes.isEmpty()) return BourseRoutes.result(false, "no votes");
            server.store.pollVotes.put(r.user._id, votes);
            return BourseRoutes.result(true, null);
        });

        JsonObject education;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.education", "stubs/server/education.json")), StandardCharsets.UTF_8)) {
            education = new Gson().fromJson(reader, JsonObject.class);
        }
        long now = System.currentTimeMillis();

        // The categories under parent_id ("" the root ones), with the count of their articles the user has not seen.
        server.route("GET", "v2/education/categories", r -> {
            String parent = r.param("parent_id") == null ? "" : r.param("parent_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : education.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("parent").getAsString().equals(parent)) continue;
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("_id", c.get("_id").getAsString());
                category.put("title", c.get("title").getAsString());
                category.put("desc", c.get("desc").getAsString());
                category.put("image_url", "");
                category.put("is_parent", c.get("is_parent").getAsBoolean());
                int unseen = 0;
                for (JsonElement a : education.getAsJsonArray("articles")) {
                    String id = a.getAsJsonObject().get("_id").getAsString();
                    if (a.getAsJsonObject().get("category").getAsString().equals(category.get("_id")) && (r.user == null || !r.user.seen.contains(id))) unseen++;
                }
                category.put("unseen_count", unseen);
                category.put("created_date", new Date(now - c.get("daysAgo").getAsLong() * 24L * 3600L * 1000L));
                category.put("users", null);
                out.add(category);
            }
            return Map.of("categories", out);
        });

        // The articles of a category, or with option=true those of the option section; newest first.
        server.route("GET", "v2/education/articles", r -> {
            boolean option = "true".equals(r.param("option"));
            String category = r.param("category_id") == null ? "" : r.param("category_id");
            return articles(education, r, now, a -> option ? a.get("option").getAsBoolean() : a.get("category").getAsString().equals(category));
        });
        server.route("GET", "v2/education/articles/latest", r -> articles(education, r, now, a -> true));

        server.route("GET", "v2/education/seen", r -> {
            if (r.user == null || r.param("article_id") == null) return BourseRoutes.result(false, null);
            r.user.seen.add(r.param("article_id"));
            return BourseRoutes.result(true, null);
        });
    }

    private static Map<String, Object> articles(JsonObject education, StubServer.Request r, long now, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : education.getAsJsonArray("articles")) if (keep.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        found.sort(Comparator.comparingLong(a -> a.get("daysAgo").getAsLong()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject a : found) {
            String id = a.get("_id").getAsString();
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("_id", id);
            article.put("title", a.get("title").getAsString());
            article.put("desc", a.get("desc").getAsString());
            article.put("image_url", "");
            article.put("page_url", r.baseUrl + "/education/" + id + ".html");
            article.put("links", new ArrayList<>());
            article.put("author", a.get("author").getAsString());
            article.put("seen", r.user != null && r.user.seen.contains(id));
            article.put("created_date", new Date(now - a.get("daysAgo").getAsLong() * 24L * 3600L * 1000L));
            article.put("vote", 0);
            article.put("vote_up_count", 0);
            article.put("vote_down_count", 0);
            article.put("membership", a.get("membership").getAsBoolean());
            article.put("tags", "");
            out.add(article);
        }
        return Map.of("articles", out);
    }
}
