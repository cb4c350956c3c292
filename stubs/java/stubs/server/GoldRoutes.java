package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The gold server's endpoints (ir.tapsell.plus ApiService, OrderApi, ExchangeApi, PaymentApi,
 * CreditApi and the delivery API GoldDeliveryApi), under the keys those interfaces read. Users register with a
 * phone and a code, log in for a token (sent back as "Authorization: Bearer ..."), and trade gold:
 * an order blocks the money or gold it needs, is matched against the other side's open orders at
 * the resting order's price, and each trade moves money and gold between the two users.
 */
public final class GoldRoutes {

    /** A gold user: balances in rial and grams, orders, transactions, withdraws, credits, deliveries. */
    static final class User {
        final long id;
        final String phone;
        String password;
        String token;
        String firstName;
        String lastName;
        String nationalCode;
        Long dateOfBirth;
        int authorizationLevel = 0;
        Long authCheckedAt;
        String shebaNumber;
        int shebaVerified = 1;
        long balance;
        long blockedBalance;
        long creditBalance;
        double gold;
        double blockedGold;
        double creditGold;
        long pastProfitLoss;
        final List<Map<String, Object>> transactions = new ArrayList<>();
        final List<Map<String, Object>> withdraws = new ArrayList<>();
        final List<Map<String, Object>> credits = new ArrayList<>();
        final List<Map<String, Object>> deliveries = new ArrayList<>();

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** An order of the book; price in rial per gram, volumes in grams. */
    static final class Order {
        long id;
        long createdAt;
        double volume;
        double remaining;
        long price;
        String type;
        String status = "open";
        long userId;

        boolean buy() {
            return "b".equals(type);
        }

        Map<String, Object> json() {
            return map("a", id, "b", createdAt, "c", volume, "d", remaining, "e", price, "f", type, "g", status, "h", userId);
        }
    }

    static final double COMMISSION = 0.005;
    static final double MIN_VOLUME = 0.1;
    static final long MIN_DEPOSIT = 100_000L;
    static final long MAX_DEPOSIT = 2_000_000_000L;
    static final long WITHDRAW_FEE = 10_000L;
    /** The share of a physical delivery's grams kept as its fee (blocked with it). */
    static final double DELIVERY_COMMISSION = 0.01;

    final Map<String, User> byPhone = new ConcurrentHashMap<>();
    final Map<String, User> byToken = new ConcurrentHashMap<>();
    final Map<String, Integer> codes = new ConcurrentHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> trades = new ArrayList<>();
    final Random random = new Random();
    static final Gson GSON = new Gson();
    /** What the price stream has to tell: field updates of GOLD_TNA and messages to user channels. */
    final List<Map<String, Object>> stream = new ArrayList<>();
    long nextId = 1;
    long lastPrice = 40_000_000L;

    /** The seed: a market maker holding gold and money, with buy and sell orders around the last price. */
    private GoldRoutes() {
        User maker = new User(nextId++, "09000000000");
        maker.password = UUID.randomUUID().toString();
        maker.authorizationLevel = 1;
        maker.balance = 10_000_000_000L;
        maker.gold = 1_000.0;
        byPhone.put(maker.phone, maker);
        for (int i = 1; i <= 3; i++) {
            place(maker, 5.0, lastPrice - i * 100_000L, "b");
            place(maker, 5.0, lastPrice + i * 100_000L, "s");
        }
        stream.clear();
    }

    static GoldRoutes register(StubServer server) {
        GoldRoutes gold = new GoldRoutes();
        gold.routes(server);
        return gold;
    }

    /** The code the server would have sent by SMS to this phone (what a test types in). */
    public Integer codeFor(String phone) {
        return codes.get(phone);
    }

    private void routes(StubServer server) {
        server.route("POST", "user/register", r -> {
            String phone = str(r.json(), "a");
            if (byPhone.containsKey(phone)) return map("result", 0, "e", "user already exist");
            codes.put(phone, 1000 + random.nextInt(9000));
            return map("result", 1, "e", "");
        });
        server.route("POST", "user/passwd_reset_request", r -> {
            String phone = str(r.json(), "a");
            if (!byPhone.containsKey(phone)) return error(400, "کاربری با این شماره یافت نشد");
            codes.put(phone, 1000 + random.nextInt(9000));
            return map("result", 1, "e", "");
        });
        server.route("POST", "user/register/code", r -> setPassword(r.json(), true));
        server.route("POST", "user/passwd_reset", r -> setPassword(r.json(), false));
        server.route("POST", "user/login", r -> {
            JsonObject body = r.json();
            User user = byPhone.get(str(body, "a"));
            if (user == null || !user.password.equals(str(body, "b"))) return error(400, "شماره یا رمز عبور اشتباه است");
            return map("token", login(user));
        });

        server.route("GET", "user/info", r -> withUser(r, this::info));
        server.route("GET", "user/capital", r -> withUser(r, this::capital));
        server.route("GET", "user/capital/detail", r -> withUser(r, u -> {
            long current = Math.round(u.gold * lastPrice) - costOfGold(u);
            long total = u.balance + Math.round(u.gold * lastPrice);
            double percent = costOfGold(u) == 0 ? 0.0 : current * 100.0 / costOfGold(u);
            return map("a", capital(u), "b", map("a", u.pastProfitLoss, "b", current, "c", percent, "d", u.pastProfitLoss + current, "e", total));
        }));
        server.route("GET", "user/config", r -> map(
                "a", map("a", 1_000_000L, "b", COMMISSION),
                "b", map("a", MIN_VOLUME, "b", COMMISSION),
                "c", map("a", 1_000_000L, "b", 500_000_000L, "c", WITHDRAW_FEE, "d", 8, "e", 16),
                "d", map("a", MIN_DEPOSIT, "b", MAX_DEPOSIT),
                "e", map("a", 1.0, "b", DELIVERY_COMMISSION, "c", 9, "d", 15)));
        server.route("GET", "user/transaction", r -> withUser(r, u -> map("a", u.transactions)));
        server.route("POST", "user/sheba_number", r -> withUser(r, u -> {
            String sheba = str(r.json(), "a");
            if (sheba == null || sheba.length() < 24) return error(400, "شماره شبا صحیح نیست");
            u.shebaNumber = sheba;
            u.shebaVerified = 2;
            return ok();
        }));
        server.route("GET", "user/auth", r -> withUser(r, u -> u.firstName == null ? error(404, "مدارک ارسال نشده است") : map(
                "a", u.id, "b", u.authCheckedAt, "c", u.firstName, "d", u.lastName, "e", u.nationalCode, "f", u.dateOfBirth,
                "g", "", "h", "", "i", u.authCheckedAt, "j", u.authCheckedAt == null ? null : "stub",
                "k", u.authCheckedAt == null ? null : u.authorizationLevel == 1, "l", null, "m", u.id)));
        // The identity documents (multipart, the "data" part holding UserAuthenticationBody's JSON):
        // a well-formed national code is accepted at once and raises the user to level 1.
        server.route("POST", "user/auth", r -> withUser(r, u -> {
            int start = r.body.indexOf('{');
            int end = r.body.lastIndexOf('}');
            if (start < 0 || end < start) return error(400, "اطلاعات ارسال نشده است");
            JsonObject data = JsonParser.parseString(r.body.substring(start, end + 1)).getAsJsonObject();
            u.firstName = str(data, "a");
            u.lastName = str(data, "b");
            u.nationalCode = str(data, "c");
            u.dateOfBirth = data.has("d") ? data.get("d").getAsLong() : null;
            u.authCheckedAt = now();
            u.authorizationLevel = u.nationalCode != null && u.nationalCode.matches("[0-9]{10}") ? 1 : 0;
            return ok();
        }));

        server.route("GET", "public/faq", r -> map("a", List.of(
                map("a", "حداقل مبلغ خرید طلا چقدر است؟", "b", "حداقل مبلغ خرید یک میلیون ریال است."),
                map("a", "کارمزد معاملات چقدر است؟", "b", "کارمزد هر معامله " + COMMISSION * 100 + " درصد است."))));
        server.route("GET", "public/rules", r -> map("a", List.of(
                map("a", "سفارش‌ها به ترتیب قیمت و زمان ثبت با هم معامله می‌شوند."),
                map("a", "مبلغ یا طلای هر سفارش باز تا انجام یا لغو آن بلوکه می‌ماند."))));
        server.route("GET", "public/about", r -> new StubServer.Raw("<html><head><title>درباره ما</title></head><body>"
                + "<p>بازار طلا: خرید و فروش طلای آب‌شده با کارمزد " + COMMISSION * 100 + " درصد.</p></body></html>", "text/html; charset=utf-8"));
        server.route("GET", "public/init", r -> ok());
        server.route("GET", "public/order", r -> book());
        server.route("GET", "public/trade/last", r -> {
            synchronized (this) {
                return map("a", new ArrayList<>(trades.subList(0, Math.min(20, trades.size()))));
            }
        });
        server.route("GET", "public/chart/params", r -> map("a", List.of(
                map("a", "امروز", "b", "5", "c", now() - 24L * 3600),
                map("a", "هفته", "b", "60", "c", now() - 7L * 24 * 3600))));
        // Bars of the trades since "from", "resolution" minutes each, newest first.
        server.route("GET", "public/chart", r -> map("a",
                bars(Long.parseLong(r.param("from")), Long.MAX_VALUE, Long.parseLong(r.param("resolution")) * 60, "f")));
        // The gold chart's bars (ir.tapsell.plus.GoldChartApi): between from and to, the newest count of them, oldest first.
        server.route("GET", "public/chart/history", r -> {
            List<Map<String, Object>> bars = bars(Long.parseLong(r.param("from")), Long.parseLong(r.param("to")),
                    Long.parseLong(r.param("resolution")) * 60, "g");
            int count = Integer.parseInt(r.param("count"));
            List<Map<String, Object>> newest = new ArrayList<>(bars.subList(0, Math.min(count, bars.size())));
            Collections.reverse(newest);
            return map("a", newest);
        });

        // The price stream's poll (ir.tapsell.plus.a45): what was published after "since".
        server.route("GET", "_stream/poll", r -> {
            long since = Long.parseLong(r.param("since") == null ? "0" : r.param("since"));
            String channel = r.param("channel");
            List<Map<String, Object>> updates = new ArrayList<>();
            List<String> messages = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> e : stream) {
                    if ((Long) e.get("seq") <= since) continue;
                    if (e.containsKey("item")) updates.add(map("item", e.get("item"), "fields", e.get("fields")));
                    else if (e.get("channel").equals(channel)) messages.add((String) e.get("message"));
                }
                return map("seq", (long) stream.size(), "updates", updates, "messages", messages);
            }
        });

        server.route("POST", "order/create", r -> withUser(r, u -> {
            JsonObject body = r.json();
            return place(u, body.get("a").getAsDouble(), body.get("b").getAsLong(), str(body, "c"));
        }));
        server.route("POST", "order/edit", r -> withUser(r, u -> {
            JsonObject body = r.json();
            Order old = openOrder(u, body.get("a").getAsLong());
            if (old == null) return error(400, "سفارش یافت نشد");
            unblock(u, old);
            old.status = "edited_user";
            message(u, 3, old);
            return place(u, body.get("b").getAsDouble(), body.get("c").getAsLong(), old.type);
        }));
        server.route("POST", "order/cancel", r -> withUser(r, u -> {
            Order order = openOrder(u, r.json().get("a").getAsLong());
            if (order == null) return error(400, "سفارش یافت نشد");
            unblock(u, order);
            order.status = "cancel_user";
            message(u, 3, order);
            message(u, 6, null);
            publishBook();
            return ok();
        }));
        server.route("GET", "order/list", r -> withUser(r, u -> map("a", ordersOf(u, false))));
        server.route("GET", "order/list/open", r -> withUser(r, u -> map("a", ordersOf(u, true))));

        // Deposit: the payment page's URL; opening it pays the amount into the user's balance.
        server.route("GET", "payment/deposit/url", r -> withUser(r, u -> {
            long amount = Long.parseLong(r.param("amount"));
            if (amount < MIN_DEPOSIT || amount > MAX_DEPOSIT) return error(400, "مبلغ خارج از محدوده مجاز است");
            return map("payment_url", r.baseUrl + "/_stub/gold/pay?token=" + u.token + "&amount=" + amount);
        }));
        server.route("GET", "_stub/gold/pay", r -> {
            User u = byToken.get(r.param("token"));
            if (u == null) return error(403, "invalid token");
            long amount = Long.parseLong(r.param("amount"));
            u.balance += amount;
            transaction(u, "deposit", amount, 0.0, null, null, null);
            return ok();
        });
        server.route("GET", "payment/withdraw", r -> withUser(r, u -> map("a", u.withdraws)));
        server.route("POST", "payment/withdraw", r -> withUser(r, u -> {
            long amount = r.json().get("a").getAsLong();
            if (u.shebaNumber == null) return error(400, "ابتدا شماره شبا را ثبت کنید");
            if (amount + WITHDRAW_FEE > u.balance - u.blockedBalance) return error(400, "موجودی کافی نیست");
            u.blockedBalance += amount + WITHDRAW_FEE;
            u.withdraws.add(0, map("a", nextId++, "b", u.id, "c", now(), "d", amount, "e", u.shebaNumber, "f", "waiting",
                    "g", null, "h", null, "i", null, "j", null));
            return ok();
        }));
        server.route("DELETE", "payment/withdraw", r -> withUser(r, u -> {
            Map<String, Object> w = find(u.withdraws, "a", r.json().get("a").getAsLong());
            if (w == null || !"waiting".equals(w.get("f"))) return error(400, "درخواست قابل لغو نیست");
            u.blockedBalance -= (Long) w.get("d") + WITHDRAW_FEE;
            w.put("f", "cancel_user");
            return ok();
        }));

        // Credits: a grant of money against blocked gold (or of gold against blocked money), at 2x.
        server.route("GET", "credit/options", r -> withUser(r, u -> {
            double freeGold = u.gold - u.blockedGold;
            long freeBalance = u.balance - u.blockedBalance;
            List<Map<String, Object>> options = new ArrayList<>();
            if (freeGold > 0) options.add(credit(0, u, Math.round(freeGold * lastPrice / 2), 0.0, freeGold, 0L, 0));
            if (freeBalance > 0) options.add(credit(0, u, 0L, freeBalance / 2.0 / lastPrice, 0.0, freeBalance, 0));
            return map("a", options);
        }));
        server.route("GET", "credit/list", r -> withUser(r, u -> map("a", u.credits)));
        server.route("POST", "credit/request", r -> withUser(r, u -> {
            JsonObject body = r.json();
            long balanceReq = body.get("c").getAsLong();
            double goldReq = body.get("b").getAsDouble();
            double goldBlock = body.get("h").getAsDouble();
            long balanceBlock = body.get("i").getAsLong();
            if (goldBlock > u.gold - u.blockedGold + 1e-9 || balanceBlock > u.balance - u.blockedBalance) {
                return error(400, "دارایی کافی برای وثیقه نیست");
            }
            u.blockedGold += goldBlock;
            u.blockedBalance += balanceBlock;
            u.creditBalance += balanceReq;
            u.creditGold += goldReq;
            u.balance += balanceReq;
            u.gold += goldReq;
            u.credits.add(0, credit(nextId++, u, balanceReq, goldReq, goldBlock, balanceBlock, 2));
            transaction(u, "credit_grant", balanceReq, goldReq, null, null, null);
            return ok();
        }));
        server.route("POST", "credit/settlement", r -> withUser(r, u -> {
            Map<String, Object> c = find(u.credits, "g", r.json().get("g").getAsLong());
            if (c == null || !Integer.valueOf(2).equals(c.get("d"))) return error(400, "اعتبار قابل تسویه نیست");
            long balanceReq = (Long) c.get("c");
            double goldReq = (Double) c.get("b");
            if (balanceReq > u.balance - u.blockedBalance || goldReq > u.gold - u.blockedGold + 1e-9) return error(400, "موجودی کافی نیست");
            u.balance -= balanceReq;
            u.gold -= goldReq;
            u.creditBalance -= balanceReq;
            u.creditGold -= goldReq;
            u.blockedGold -= (Double) c.get("h");
            u.blockedBalance -= (Long) c.get("i");
            c.put("d", 4);
            transaction(u, "credit_pass", -balanceReq, -goldReq, null, null, null);
            return ok();
        }));
        server.route("DELETE", "credit/request", r -> withUser(r, u -> {
            Map<String, Object> c = find(u.credits, "g", r.json().get("a").getAsLong());
            if (c == null || !Integer.valueOf(1).equals(c.get("d"))) return error(400, "اعتبار قابل لغو نیست");
            c.put("d", 5);
            return ok();
        }));

        // Deliveries of physical gold: the grams are blocked until the delivery is made or cancelled.
        server.route("GET", "delivery", r -> withUser(r, u -> map("a", u.deliveries)));
        server.route("POST", "delivery", r -> withUser(r, u -> {
            double volume = r.json().get("a").getAsDouble();
            if (volume <= 0 || volume * (1 + DELIVERY_COMMISSION) > u.gold - u.blockedGold + 1e-9) return error(400, "طلای کافی ندارید");
            u.blockedGold += volume * (1 + DELIVERY_COMMISSION);
            u.deliveries.add(0, map("a", nextId++, "b", now(), "c", volume, "d", "waiting", "e", null, "f", null));
            return ok();
        }));
        server.route("DELETE", "delivery", r -> withUser(r, u -> {
            Map<String, Object> d = find(u.deliveries, "a", r.json().get("a").getAsLong());
            if (d == null || !"waiting".equals(d.get("d"))) return error(400, "درخواست قابل لغو نیست");
            u.blockedGold -= (Double) d.get("c") * (1 + DELIVERY_COMMISSION);
            d.put("d", "cancel_user");
            return ok();
        }));
    }

    private synchronized Object setPassword(JsonObject body, boolean register) {
        String phone = str(body, "a");
        Integer code = codes.get(phone);
        if (code == null || body.get("c") == null || code != body.get("c").getAsInt()) return error(400, "کد وارد شده صحیح نیست");
        User user = byPhone.get(phone);
        if (register && user != null) return error(400, "user already exist");
        if (!register && user == null) return error(400, "کاربری با این شماره یافت نشد");
        if (user == null) {
            user = new User(nextId++, phone);
            byPhone.put(phone, user);
        }
        user.password = str(body, "b");
        codes.remove(phone);
        return map("token", login(user));
    }

    private String login(User user) {
        if (user.token != null) byToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user.token;
    }

    private interface UserHandler {
        Object handle(User user) throws Exception;
    }

    private Object withUser(StubServer.Request r, UserHandler handler) throws Exception {
        String auth = r.authorization;
        User user = auth != null && auth.startsWith("Bearer ") ? byToken.get(auth.substring(7)) : null;
        if (user == null) return error(403, "invalid token");
        synchronized (this) {
            return handler.handle(user);
        }
    }

    private Map<String, Object> info(User u) {
        return map("a", u.id, "b", u.phone, "c", u.firstName, "d", u.lastName, "e", u.nationalCode, "f", u.dateOfBirth,
                "g", u.authorizationLevel, "h", u.shebaNumber, "i", u.shebaVerified, "j", null);
    }

    private Map<String, Object> capital(User u) {
        return map("a", u.balance, "b", u.blockedBalance, "e", u.creditBalance, "c", u.gold, "d", u.blockedGold, "f", u.creditGold);
    }

    /** What the user paid for the gold held, from the buys and sells so far. */
    private long costOfGold(User u) {
        long cost = 0;
        for (Map<String, Object> t : u.transactions) {
            if ("buy".equals(t.get("c")) || "sell".equals(t.get("c"))) cost -= (Long) t.get("d");
        }
        return Math.max(cost, 0);
    }

    private Object place(User u, double volume, long price, String type) {
        if (volume < MIN_VOLUME || price <= 0 || !("b".equals(type) || "s".equals(type))) return error(400, "حجم یا قیمت سفارش صحیح نیست");
        Order order = new Order();
        order.id = nextId++;
        order.createdAt = now();
        order.volume = volume;
        order.remaining = volume;
        order.price = price;
        order.type = type;
        order.userId = u.id;
        if (order.buy()) {
            long need = cost(volume, price);
            if (need > u.balance - u.blockedBalance) return error(400, "موجودی ریالی کافی نیست");
            u.blockedBalance += need;
        } else {
            if (volume > u.gold - u.blockedGold + 1e-9) return error(400, "موجودی طلا کافی نیست");
            u.blockedGold += volume;
        }
        orders.add(order);
        message(u, 2, order);
        match(order);
        publishBook();
        message(u, 6, null);
        return ok();
    }

    /** Matches a new order against the best resting orders of the other side, at their prices. */
    private void match(Order order) {
        while (order.remaining > 1e-9) {
            Order best = null;
            for (Order o : orders) {
                if (!"open".equals(o.status) || o.buy() == order.buy() || o.userId == order.userId) continue;
                boolean crosses = order.buy() ? o.price <= order.price : o.price >= order.price;
                if (!crosses) continue;
                if (best == null || (order.buy() ? o.price < best.price : o.price > best.price)) best = o;
            }
            if (best == null) return;
            double volume = Math.min(order.remaining, best.remaining);
            trade(order.buy() ? order : best, order.buy() ? best : order, volume, best.price);
        }
    }

    private void trade(Order buy, Order sell, double volume, long price) {
        User buyer = userById(buy.userId);
        User seller = userById(sell.userId);
        long amount = Math.round(volume * price);
        long buyerFee = Math.round(amount * COMMISSION);
        long sellerFee = Math.round(amount * COMMISSION);
        // The buyer's block was made at the buy order's price: release that share, pay the trade's.
        buyer.blockedBalance -= Math.min(buyer.blockedBalance, cost(volume, buy.price));
        buyer.balance -= amount + buyerFee;
        buyer.gold += volume;
        seller.blockedGold -= volume;
        seller.gold -= volume;
        seller.balance += amount - sellerFee;
        long tradeId = nextId++;
        for (Order o : new Order[]{buy, sell}) {
            o.remaining -= volume;
            if (o.remaining <= 1e-9) {
                o.remaining = 0;
                o.status = "close";
            }
        }
        transaction(buyer, "buy", -(amount + buyerFee), volume, tradeId, buy.id, buyerFee);
        transaction(seller, "sell", amount - sellerFee, -volume, tradeId, sell.id, sellerFee);
        lastPrice = price;
        Map<String, Object> trade = map("a", tradeId, "b", now(), "c", price, "d", volume);
        trades.add(0, trade);
        publish("price", String.valueOf(price));
        publish("last_trade", GSON.toJson(trade));
        message(buyer, buy.remaining == 0 ? 5 : 4, buy);
        message(seller, sell.remaining == 0 ? 5 : 4, sell);
        message(buyer, 6, null);
        message(seller, 6, null);
    }

    /** OHLC bars of the trades in [from, to), step seconds each, newest first; volume under volumeKey. */
    private synchronized List<Map<String, Object>> bars(long from, long to, long step, String volumeKey) {
        Map<Long, long[]> bars = new LinkedHashMap<>();
        Map<Long, Double> volumes = new LinkedHashMap<>();
        for (int i = trades.size() - 1; i >= 0; i--) {
            Map<String, Object> t = trades.get(i);
            long time = (Long) t.get("b");
            if (time < from || time >= to) continue;
            long bucket = time - time % step;
            long price = (Long) t.get("c");
            long[] bar = bars.get(bucket);
            if (bar == null) bars.put(bucket, new long[]{price, price, price, price});
            else {
                bar[1] = Math.max(bar[1], price);
                bar[2] = Math.min(bar[2], price);
                bar[3] = price;
            }
            volumes.merge(bucket, (Double) t.get("d"), Double::sum);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Long, long[]> e : bars.entrySet()) {
            long[] b = e.getValue();
            // ExchangeApi.TradeStat keys: a time, b open, c high, d low, e close; GoldChartApi.Bar: c close, d high, e low.
            Map<String, Object> bar = "f".equals(volumeKey)
                    ? map("a", e.getKey(), "b", b[0], "c", b[1], "d", b[2], "e", b[3])
                    : map("a", e.getKey(), "b", b[0], "c", b[3], "d", b[1], "e", b[2]);
            bar.put(volumeKey, volumes.get(e.getKey()));
            items.add(0, bar);
        }
        return items;
    }

    private void publish(String field, String value) {
        stream.add(map("seq", (long) stream.size() + 1, "item", "GOLD_TNA", "fields", map(field, value)));
    }

    private void publishBook() {
        publish("orders", GSON.toJson(book()));
    }

    /** A message to the user's channel, as TrackingManager.VmsMessageModel: a type, c order, d capital. */
    private void message(User u, int type, Order order) {
        Map<String, Object> body = map("a", type, "b", null, "c", order == null ? null : order.json(), "d", capital(u));
        stream.add(map("seq", (long) stream.size() + 1, "channel", "TNA_GOLD_USER_" + u.id, "message", GSON.toJson(body)));
    }

    private void unblock(User u, Order order) {
        if (order.buy()) u.blockedBalance -= Math.min(u.blockedBalance, cost(order.remaining, order.price));
        else u.blockedGold -= order.remaining;
    }

    private static long cost(double volume, long price) {
        return Math.round(volume * price * (1 + COMMISSION));
    }

    private Map<String, Object> book() {
        Map<Long, double[]> buy = new LinkedHashMap<>();
        Map<Long, double[]> sell = new LinkedHashMap<>();
        List<Order> open = new ArrayList<>();
        for (Order o : orders) if ("open".equals(o.status)) open.add(o);
        open.sort((x, y) -> x.buy() ? Long.compare(y.price, x.price) : Long.compare(x.price, y.price));
        for (Order o : open) {
            double[] level = (o.buy() ? buy : sell).computeIfAbsent(o.price, p -> new double[2]);
            level[0] += o.remaining;
            level[1] += 1;
        }
        return map("a", levels(buy), "b", levels(sell));
    }

    private static List<Map<String, Object>> levels(Map<Long, double[]> side) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, double[]> e : side.entrySet()) {
            out.add(map("a", e.getKey(), "b", e.getValue()[0], "c", (long) e.getValue()[1]));
        }
        return out;
    }

    private Order openOrder(User u, long id) {
        for (Order o : orders) if (o.id == id && o.userId == u.id && "open".equals(o.status)) return o;
        return null;
    }

    private List<Map<String, Object>> ordersOf(User u, boolean openOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && (!openOnly || "open".equals(o.status))) out.add(o.json());
        }
        return out;
    }

    private User userById(long id) {
        for (User u : byPhone.values()) if (u.id == id) return u;
        return null;
    }

    private void transaction(User u, String type, long amount, double gold, Long tradeId, Long orderId, Long commission) {
        u.transactions.add(0, map("a", nextId++, "b", now(), "c", type, "d", amount, "e", gold, "f", u.balance, "g", u.gold,
                "h", tradeId, "i", orderId, "j", commission, "k", commission == null ? null : COMMISSION * 100, "l", null));
    }

    private static Map<String, Object> credit(long id, User u, long balanceReq, double goldReq, double goldBlock, long balanceBlock, int status) {
        return map("g", id, "a", 2.0f, "b", goldReq, "c", balanceReq, "d", status, "e", now(), "f", now() + 30L * 24 * 3600,
                "h", goldBlock, "i", balanceBlock, "j", u.id);
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, long id) {
        for (Map<String, Object> row : rows) {
            if (row.get(key) instanceof Long && (Long) row.get(key) == id) return row;
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static Map<String, Object> ok() {
        return map("r", "ok", "e", "");
    }

    /** An error answer: the status, and the message under "e" (OrderApi.GeneralError) and "detail". */
    private static StubServer.Status error(int status, String message) {
        return new StubServer.Status(status, map("r", "error", "e", message, "detail", message));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put((String) pairs[i], pairs[i + 1]);
        return out;
    }
}
