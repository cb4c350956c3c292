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
 * the membership price list (MembershipApi.getPackages, which also registers a friend's invite code), buying a
 * package through the bank gateway (PurchaseApi; unpaid until a test's own call pays), discount codes and the
 * upgrade, and the education section (EducationApi, stubs/server/education.json: categories in a tree (one a users room), articles
 * of a category or of the option section, each with its page; an article counts as seen once its page was opened).
 */
final class AccountRoutes {

    /** The membership price list: tier (MembershipType), days, price in toman. */
    private static final Object[][] PACKAGES = {
            {0, 30, 29000}, {1, 30, 49000}, {1, 90, 129000}, {2, 30, 79000}, {2, 90, 209000},
            {3, 30, 119000}, {3, 90, 319000}, {10, 30, 99000},
    };
    private static final Map<Integer, String> TIERS = Map.of(0, "noads", 1, "bronze", 2, "silver", 3, "gold", 10, "option");
    private static final Map<Integer, String> TIER_NAMES = Map.of(0, "حذف تبلیغات", 1, "برنزی", 2, "نقره‌ای", 3, "طلایی", 10, "آپشن");
    /** The discount codes on offer: code, the package they buy, percent off. */
    private static final Object[][] DISCOUNTS = {{"LORRITOR1403", "gold_90", 20}};
    /** A gateway payment for a package (CreditRoutes' kind): paid once a test's own call says so, granted once. */
    private static final class Purchase {
        final Store.User user;
        final Object[] pkg;
        final int amount;
        boolean paid;
        boolean granted;

        Purchase(Store.User user, Object[] pkg, int amount) {
            this.user = user;
            this.pkg = pkg;
            this.amount = amount;
        }
    }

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
                // MembershipPackageAdapter shows the name without its first two words (the tier's title).
                row.put("name", (tier == 0 ? "" : "اشتراک ") + TIER_NAMES.get(tier) + " " + days / 30 + " ماهه");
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
            // An invite code (the app sends one shorter than a discount code): another user's, recorded once per caller.
            String code = r.param("code") == null ? "" : r.param("code").trim();
            Store.User inviter = code.isEmpty() ? null : server.store.userByName(code);
            String refused = code.isEmpty() ? null : r.user == null || inviter == null || inviter == r.user ? "کد معرف معتبر نیست"
                    : r.user.invitedBy != null ? "کد معرف قبلا ثبت شده است" : null;
            if (!code.isEmpty() && refused == null) r.user.invitedBy = inviter._id;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", refused == null);
            out.put("packages", packages);
            out.put("free", false);
            out.put("tax", "true".equals(r.param("tax")) ? "۱۰٪ مالیات بر ارزش افزوده به مبلغ اضافه می‌شود" : null);
            out.put("code_registered", !code.isEmpty() && refused == null);
            out.put("message", refused);
            return out;
        });

        // PurchaseApi: a package bought through the bank gateway (as CreditRoutes tops up credit); a
        // discount code of the package takes its percent off.
        Map<String, Purchase> purchases = new java.util.concurrent.ConcurrentHashMap<>();
        server.route("GET", "v2/purchase/request", r -> {
            if (r.user == null) return null;
            Object[] pkg = pkg(r.param("sku"));
            Object[] discount = discount(r.param("code"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", pkg != null);
            if (pkg == null) return out;
            int amount = (Integer) pkg[2] * (discount != null && r.param("sku").equals(discount[1]) ? 100 - (Integer) discount[2] : 100) / 100;
            String authority = java.util.UUID.randomUUID().toString().replace("-", "");
            purchases.put(authority, new Purchase(r.user, pkg, amount));
            out.put("url", r.baseUrl + "/_stub/gateway?authority=" + authority);
            out.put("authority", authority);
            out.put("sku", r.param("sku"));
            out.put("amount", String.valueOf(amount));
            out.put("gates", null);
            return out;
        });
        server.route("GET", "v2/purchase/verified", r -> {
            if (r.user == null) return null;
            Purchase purchase = purchases.get(r.param("authority"));
            if (purchase == null || purchase.user != r.user || !purchase.paid) return BourseRoutes.membership(r.user, false, "پرداخت انجام نشده است");
            grant(purchase);
            return BourseRoutes.membership(r.user, true, null);
        });
        server.route("GET", "v2/purchase/unverified", r -> {
            if (r.user == null) return null;
            boolean found = false;
            for (Purchase purchase : purchases.values()) {
                if (purchase.user == r.user && purchase.paid && !purchase.granted) found |= grant(purchase);
            }
            return BourseRoutes.membership(r.user, found, found ? null : "خرید تایید نشده‌ای یافت نشد");
        });
        // For tests only: the bank took the payment of this authority.
        server.route("POST", "_stub/purchase/pay", r -> {
            Purchase purchase = purchases.get(r.param("authority"));
            if (purchase != null) purchase.paid = true;
            return BourseRoutes.result(purchase != null, purchase == null ? "no such payment" : null);
        });

        // MembershipApi.checkDiscount / applyDiscount: a code on offer names its package and percent;
        // applying it leads the app into buying that package (the title) with the code.
        server.route("GET", "v2/membership/discount/check", r -> {
            Object[] discount = discount(r.param("code"));
            Object[] pkg = discount == null ? null : pkg((String) discount[1]);
            Map<String, Object> out = BourseRoutes.result(discount != null, discount == null ? "کد تخفیف معتبر نیست"
                    : discount[2] + "٪ تخفیف برای " + pkg[1] + " روز اشتراک " + TIER_NAMES.get((Integer) pkg[0]));
            out.put("title", discount == null ? null : discount[1]);
            out.put("code", r.param("code"));
            return out;
        });
        server.route("POST", "v2/membership/discount/apply", r -> {
            Object[] discount = discount(r.param("code"));
            if (r.user == null || discount == null) return BourseRoutes.membership(r.user, false, "کد تخفیف معتبر نیست");
            return BourseRoutes.membership(r.user, true, null);
        });

        // MembershipApi.upgradeMembership: a bronze or silver member's whole remaining days (as
        // MembershipFragment counts them) become half as many a tier up (a quarter two tiers up).
        server.route("POST", "v2/membership/upgrade", r -> {
            if (r.user == null || r.user.membership == null || r.user.membership.before(new Date())) return BourseRoutes.membership(r.user, false, "اشتراک فعالی ندارید");
            int from = r.user.membership_type == null ? 1 : r.user.membership_type;
            int to = Integer.parseInt(r.param("type"));
            if (from < 1 || to > 3 || to <= from) return BourseRoutes.membership(r.user, false, "ارتقا به این اشتراک ممکن نیست");
            long days = (r.user.membership.getTime() - System.currentTimeMillis()) / (24L * 3600L * 1000L) / (1L << (to - from));
            r.user.membership = new Date(System.currentTimeMillis() + days * 24L * 3600L * 1000L);
            r.user.membership_type = to;
            return BourseRoutes.membership(r.user, true, null);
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
                category.put("users", c.get("users"));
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

        // An article's page (its page_url): its title and description.
        server.route("GET", "education/{id}", r -> {
            for (JsonElement e : education.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (!(a.get("_id").getAsString() + ".html").equals(r.param("{id}"))) continue;
                return new StubServer.Raw("<html><body><h1>" + a.get("title").getAsString() + "</h1><p>" + a.get("desc").getAsString()
                        + "</p></body></html>", "text/html; charset=utf-8");
            }
            return null;
        });

        server.route("GET", "v2/education/seen", r -> {
            if (r.user == null || r.param("article_id") == null) return BourseRoutes.result(false, null);
            r.user.seen.add(r.param("article_id"));
            return BourseRoutes.result(true, null);
        });
    }

    private static Object[] pkg(String sku) {
        for (Object[] p : PACKAGES) if ((TIERS.get((Integer) p[0]) + "_" + p[1]).equals(sku)) return p;
        return null;
    }

    private static Object[] discount(String code) {
        for (Object[] d : DISCOUNTS) if (d[0].equals(code == null ? null : code.trim().toUpperCase())) return d;
        return null;
    }

    /** Grants a paid purchase's days after the current membership, once. */
    private static synchronized boolean grant(Purchase purchase) {
        if (purchase.granted) return false;
        purchase.granted = true;
        purchase.user.extendMembership((Integer) purchase.pkg[1], (Integer) purchase.pkg[0]);
        return true;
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
