package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * The broker's trading server (ir.tapsell.plus.BrokerApi and BrokerMarketDataApi in the app): captcha, login with a
 * session cookie, the account, holdings, orders, transactions, supervisor-broker change requests,
 * password reset, and the market data of the seed instruments and the broker's funds. Accounts
 * and funds come from stubs/server/broker.json (property "stub.broker"); everything else is
 * computed from what the calls send and what is stored. Field names are the app's model fields.
 */
public final class BrokerTradeRoutes {

    static final String COOKIE = "broker_session";
    /** Commission and tax, as in the app's res/raw/comm.json default entry. */
    static final double BUY_RATE = 0.003712;
    static final double SELL_RATE = 0.0088;

    /** A broker account and what it holds. */
    public static final class Account {
        public String username;
        public String password;
        public String mobile;
        public String email;
        public String name;
        public long code;
        public long opened;
        public long balance;
        public long blocked;
        public final Map<String, long[]> holdings = new LinkedHashMap<>(); // id -> {count, average price}
        public final List<Map<String, Object>> orders = new ArrayList<>();
        public final List<Map<String, Object>> transactions = new ArrayList<>();
        public final List<Map<String, Object>> changes = new ArrayList<>();
    }

    private final StubServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The broker's funds (broker.json), kept as the seed keeps an instrument, with a NAV a day. */
    private final List<JsonObject> funds = new ArrayList<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, Object[]> resets = new ConcurrentHashMap<>(); // token -> {account, code}
    private final Map<String, Account> resetKeys = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();

    private BrokerTradeRoutes(StubServer server) {
        this.server = server;
    }

    static BrokerTradeRoutes register(StubServer server) {
        BrokerTradeRoutes b = new BrokerTradeRoutes(server);
        b.load(Paths.get(System.getProperty("stub.broker", "stubs/server/broker.json")));

        server.route("GET", "broker/captcha", r -> b.captcha());
        server.route("POST", "broker/login", r -> b.login(r.json()));
        server.route("GET", "broker/account", r -> b.withAccount(r, a -> b.account(a)));
        server.route("GET", "broker/portfolio", r -> b.withAccount(r, a -> b.portfolio(a)));
        server.route("GET", "broker/orders/today", r -> b.withAccount(r, a -> b.todayOrders(a)));
        server.route("POST", "broker/orders/history", r -> b.withAccount(r, a -> b.orderHistory(a, r.json())));
        server.route("POST", "broker/order", r -> b.withAccount(r, a -> b.sendOrder(a, r.json())));
        server.route("POST", "broker/order/edit", r -> b.withAccount(r, a -> b.editOrder(a, r.json())));
        server.route("POST", "broker/order/delete", r -> b.withAccount(r, a -> b.deleteOrder(a, r.param("id"))));
        server.route("GET", "broker/asset", r -> b.withAccount(r, a -> b.asset(a, r.param("id"))));
        server.route("POST", "broker/transactions", r -> b.withAccount(r, a -> b.transactions(a, r.json())));
        server.route("GET", "broker/search", r -> b.withAccount(r, a -> b.search(r.param("q"))));
        server.route("POST", "broker/changes", r -> b.withAccount(r, a -> b.changes(a, r.json())));
        server.route("POST", "broker/change", r -> b.withAccount(r, a -> b.newChange(a, r.json())));
        server.route("POST", "broker/change/delete", r -> b.withAccount(r, a -> b.deleteChange(a, r.json())));
        server.route("POST", "broker/password/request", r -> b.passwordRequest(r.json()));
        server.route("POST", "broker/password/verify", r -> b.passwordVerify(r.json()));
        server.route("POST", "broker/password/reset", r -> b.passwordReset(r.json()));
        server.route("GET", "broker/market/symbol", r -> b.symbol(r.param("id")));
        server.route("GET", "broker/market/indinst", r -> b.indInst(r.param("id")));
        server.route("GET", "broker/market/nav", r -> b.nav(r.param("id")));
        server.route("GET", "broker/market/fundamental", r -> b.fundamental(r.param("id")));
        server.route("GET", "broker/market/history", r -> b.history(r.param("id")));
        server.route("GET", "broker/market/prices", r -> b.prices(r.query));
        return b;
    }

    interface AccountHandler {
        Object handle(Account account) throws Exception;
    }

    // ---- accounts and sessions ----

    private void load(Path file) {
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            for (JsonElement e : root.getAsJsonArray("accounts")) {
                JsonObject o = e.getAsJsonObject();
                Account a = addAccount(o.get("username").getAsString(), o.get("password").getAsString(),
                        o.get("balance").getAsLong());
                a.mobile = str(o, "mobile");
                a.email = str(o, "email");
                a.name = str(o, "name");
                if (o.has("code")) a.code = o.get("code").getAsLong();
                if (o.has("opened")) a.opened = o.get("opened").getAsLong();
                if (o.has("holdings")) {
                    for (JsonElement h : o.getAsJsonArray("holdings")) {
                        JsonObject ho = h.getAsJsonObject();
                        a.holdings.put(ho.get("id").getAsString(),
                                new long[]{ho.get("count").getAsLong(), ho.get("price").getAsLong()});
                    }
                }
            }
            if (root.has("funds")) for (JsonElement e : root.getAsJsonArray("funds")) funds.add(e.getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds an account with its opening deposit (tests call this for their own users). */
    public Account addAccount(String username, String password, long balance) {
        Account a = new Account();
        a.username = username;
        a.password = password;
        a.name = username;
        a.balance = balance;
        if (balance > 0) transaction(a, 0, "واریز وجه", 0, balance);
        accounts.put(username, a);
        return a;
    }

    /** The answer to a captcha key (what the image shows). */
    public String captchaAnswer(String key) {
        return captchas.get(key);
    }

    /** The code step one of a password reset "sent" (by SMS or mail) to the account with this username. */
    public String resetCode(String username) {
        for (Object[] reset : resets.values()) {
            if (((Account) reset[0]).username.equals(username)) return (String) reset[1];
        }
        return null;
    }

    private Object withAccount(StubServer.Request r, AccountHandler handler) throws Exception {
        Account account = null;
        if (r.cookie != null) {
            for (String part : r.cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) account = sessions.get(kv[1]);
            }
        }
        if (account == null) return error(401, "نشست شما به پایان رسیده است، دوباره وارد شوید");
        synchronized (account) {
            return handler.handle(account);
        }
    }

    private static StubServer.Status error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        return new StubServer.Status(code, body);
    }

    private Object captcha() throws IOException {
        String answer = String.valueOf(10000 + random.nextInt(90000));
        String key = Long.toHexString(random.nextLong());
        captchas.put(key, answer);
        BufferedImage image = new BufferedImage(90, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 90, 30);
        g.setColor(Color.DARK_GRAY);
        g.drawString(answer, 20, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("a", Base64.getEncoder().encodeToString(png.toByteArray()));
        e.put("b", key);
        return wrap(e);
    }

    /** True when the answer matches the key's captcha; a captcha is good for one try. */
    private boolean captchaOk(String key, String answer) {
        String expected = key == null ? null : captchas.remove(key);
        return expected != null && expected.equals(answer);
    }

    private Object login(JsonObject body) {
        if (!captchaOk(str(body, "d"), str(body, "c"))) return error(400, "کد امنیتی اشتباه است");
        Account a = accounts.get(String.valueOf(str(body, "a")));
        if (a == null || !a.password.equals(str(body, "b"))) return error(400, "نام کاربری یا رمز عبور اشتباه است");
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(session, a);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("e", a.username);
        return new StubServer.WithCookie(wrap(e), COOKIE + "=" + session);
    }

    private Object account(Account a) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("a", a.opened);
        e.put("b", a.blocked);
        e.put("c", a.balance);
        e.put("j", a.mobile);
        e.put("l", a.name);
        e.put("o", a.code);
        return wrap(e);
    }

    private Object portfolio(Account a) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, long[]> h : a.holdings.entrySet()) {
            if (h.getValue()[0] <= 0) continue;
            JsonObject ins = instrument(h.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", h.getKey());
            row.put("title", ins != null ? ins.get("name").getAsString() : h.getKey());
            row.put("runTimeShareCount", h.getValue()[0]);
            row.put("unitSize", h.getValue()[1]);
            rows.add(row);
        }
        return wrap(rows);
    }

    // ---- orders ----

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private Object todayOrders(Account a) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : a.orders) {
            if (!today().equals(o.get("date"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("a", o.get("title"));
            row.put("b", o.get("id"));
            row.put("k", o.get("orderId"));
            boolean buy = "65".equals(o.get("side"));
            row.put("q", buy ? "خرید" : "فروش");
            row.put("r", buy ? 65L : 86L);
            row.put("E", o.get("state"));
            row.put("v", stateText((String) o.get("state")));
            row.put("g", o.get("price"));
            row.put("s", o.get("volume"));
            row.put("u", o.get("remaining"));
            row.put("e", o.get("time"));
            row.put("f", o.get("date"));
            rows.add(row);
        }
        return wrap(rows);
    }

    private static String stateText(String state) {
        switch (state) {
            case "onboard":
                return "در صف";
            case "executed":
                return "انجام شده";
            case "cancel":
                return "حذف شده";
            default:
                return state;
        }
    }

    private Object orderHistory(Account a, JsonObject body) {
        String from = str(body, "a");
        String to = str(body, "b");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : a.orders) {
            String date = (String) o.get("date");
            if (from != null && date.compareTo(from) < 0 || to != null && date.compareTo(to) > 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("s", o.get("id"));
            row.put("h", o.get("title"));
            row.put("d", "65".equals(o.get("side")) ? "خرید" : "فروش");
            row.put("l", stateText((String) o.get("state")));
            row.put("j", o.get("price"));
            row.put("i", o.get("volume"));
            row.put("k", o.get("remaining"));
            row.put("c", date);
            row.put("b", o.get("time"));
            rows.add(row);
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("b", page(rows, body.get("c").getAsInt(), body.get("d").getAsInt()));
        return wrap(e);
    }

    private static <T> List<T> page(List<T> rows, int index, int size) {
        int from = Math.min(rows.size(), index * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A new order: it trades at once when its price reaches the last price, else it waits in the queue. */
    private Object sendOrder(Account a, JsonObject body) {
        String id = str(body, "a");
        String side = str(body, "b");
        long volume = body.get("c").getAsLong();
        long price = body.get("d").getAsLong();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", String.valueOf(ids.incrementAndGet()));
        order.put("id", id);
        order.put("side", side);
        Object refused = place(a, order, volume, price);
        if (refused != null) return refused;
        a.orders.add(0, order);
        server.brokerStream.orderState(a.username, order.get("orderId"), (String) order.get("state"));
        return flag(true);
    }

    private Object editOrder(Account a, JsonObject body) {
        Map<String, Object> order = findOrder(a, body.has("a") && !body.get("a").isJsonNull() ? body.get("a").getAsString() : null);
        if (order == null || !"onboard".equals(order.get("state"))) return error(400, "وضعيت سفارش اجازه عمليات ويرايش يا حذف را نمي دهد");
        release(a, order);
        Object refused = place(a, order, body.get("d").getAsLong(), body.get("e").getAsLong());
        if (refused != null) {
            hold(a, order);
            return refused;
        }
        server.brokerStream.orderState(a.username, order.get("orderId"), (String) order.get("state"));
        return flag(true);
    }

    private Object deleteOrder(Account a, String orderId) {
        Map<String, Object> order = findOrder(a, orderId);
        if (order == null || !"onboard".equals(order.get("state"))) return flag(false);
        release(a, order);
        order.put("state", "cancel");
        server.brokerStream.orderState(a.username, orderId, "cancel");
        return flag(true);
    }

    private Map<String, Object> findOrder(Account a, String orderId) {
        for (Map<String, Object> o : a.orders) {
            if (o.get("orderId").equals(orderId)) return o;
        }
        return null;
    }

    /** Checks the order against the day's price range, the balance or the shares, then trades or queues it. */
    private Object place(Account a, Map<String, Object> order, long volume, long price) {
        String id = (String) order.get("id");
        JsonObject ins = instrument(id);
        if (ins == null) return error(400, "نماد یافت نشد");
        long yesterday = last(ins, "close", 1);
        if (price < Math.round(yesterday * 0.95) || price > Math.round(yesterday * 1.05)) {
            return error(400, "قيمت وارد شده خارج از محدوده است");
        }
        boolean buy = "65".equals(order.get("side"));
        long value = volume * price;
        if (buy && a.balance < value + Math.round(value * BUY_RATE)) return error(400, "مانده کافی نمیباشد");
        long held = a.holdings.containsKey(id) ? a.holdings.get(id)[0] : 0;
        if (!buy && held < volume) return error(400, "خطا!موجودی سهام کافی نمی باشد.");
        order.put("title", ins.get("name").getAsString());
        order.put("price", price);
        order.put("volume", volume);
        order.put("remaining", volume);
        order.put("date", today());
        order.put("time", new SimpleDateFormat("HH:mm:ss").format(new Date()));
        long lastPrice = last(ins, "close", 0);
        if (buy ? price >= lastPrice : price <= lastPrice) {
            trade(a, order);
        } else {
            order.put("state", "onboard");
            hold(a, order);
        }
        return null;
    }

    private void trade(Account a, Map<String, Object> order) {
        String id = (String) order.get("id");
        boolean buy = "65".equals(order.get("side"));
        long volume = (Long) order.get("volume");
        long price = (Long) order.get("price");
        long value = volume * price;
        long[] h = a.holdings.computeIfAbsent(id, k -> new long[]{0, 0});
        if (buy) {
            long cost = value + Math.round(value * BUY_RATE);
            a.balance -= cost;
            h[1] = (h[0] * h[1] + value) / (h[0] + volume);
            h[0] += volume;
            transaction(a, 3, "خرید سهام (" + order.get("title") + "ـ)", cost, 0);
        } else {
            long gain = value - Math.round(value * SELL_RATE);
            a.balance += gain;
            h[0] -= volume;
            transaction(a, 4, "فروش سهام (" + order.get("title") + "ـ)", 0, gain);
        }
        order.put("remaining", 0L);
        order.put("state", "executed");
    }

    /** A queued buy blocks its cost; a queued sell needs no block here (its shares are checked on placing). */
    private static void hold(Account a, Map<String, Object> order) {
        if (!"65".equals(order.get("side"))) return;
        long value = (Long) order.get("volume") * (Long) order.get("price");
        long cost = value + Math.round(value * BUY_RATE);
        a.balance -= cost;
        a.blocked += cost;
    }

    private static void release(Account a, Map<String, Object> order) {
        if (!"65".equals(order.get("side"))) return;
        long value = (Long) order.get("volume") * (Long) order.get("price");
        long cost = value + Math.round(value * BUY_RATE);
        a.balance += cost;
        a.blocked -= cost;
    }

    private Object asset(Account a, String id) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("e", a.holdings.containsKey(id) ? a.holdings.get(id)[0] : 0L);
        return out;
    }

    private void transaction(Account a, int kind, String description, long debit, long credit) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("g", kind);
        t.put("d", description);
        t.put("a", debit);
        t.put("b", credit);
        t.put("c", a.balance);
        t.put("e", today());
        a.transactions.add(0, t);
    }

    private Object transactions(Account a, JsonObject body) {
        String from = str(body, "a");
        String to = str(body, "b");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : a.transactions) {
            String date = (String) t.get("e");
            if (from != null && date.compareTo(from) < 0 || to != null && date.compareTo(to) > 0) continue;
            rows.add(t);
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("b", page(rows, body.get("e").getAsInt(), body.get("f").getAsInt()));
        return wrap(e);
    }

    // ---- search and supervisor-broker changes ----

    private Object search(String q) {
        List<Object> rows = new ArrayList<>();
        if (q == null) return rows;
        for (JsonObject ins : instruments()) {
            String name = ins.get("name").getAsString();
            String title = ins.has("title") ? ins.get("title").getAsString() : "";
            if (!name.contains(q) && !title.contains(q)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("a", name);
            row.put("c", ins.get("id").getAsString());
            row.put("e", market(ins));
            rows.add(row);
        }
        return rows;
    }

    private static String market(JsonObject ins) {
        String bazar = ins.has("bazar") ? ins.get("bazar").getAsString() : "";
        return "farabourse".equals(bazar) ? "FaraBourse" : "Exchange";
    }

    private Object changes(Account a, JsonObject body) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("b", page(a.changes, body.get("d").getAsInt(), body.get("e").getAsInt()));
        return wrap(e);
    }

    private Object newChange(Account a, JsonObject body) {
        JsonObject ins = instrument(String.valueOf(str(body, "b")));
        if (ins == null) return error(400, "نماد یافت نشد");
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("requestedId", ids.incrementAndGet());
        change.put("b", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        change.put("c", ins.get("name").getAsString());
        change.put("e", today());
        change.put("g", "در انتظار بررسی");
        change.put("h", str(body, "c"));
        a.changes.add(0, change);
        return flag(true);
    }

    private Object deleteChange(Account a, JsonObject body) {
        long id = body.get("a").getAsLong();
        return flag(a.changes.removeIf(c -> ((Long) c.get("requestedId")) == id));
    }

    // ---- password reset ----

    private Account byIdentifier(JsonObject body) {
        for (Account a : accounts.values()) {
            if (a.username.equals(str(body, "a")) || a.mobile != null && a.mobile.equals(str(body, "b"))
                    || a.email != null && a.email.equals(str(body, "c"))) return a;
        }
        return null;
    }

    private Object passwordRequest(JsonObject body) {
        if (!captchaOk(str(body, "e"), str(body, "d"))) return error(400, "کد امنیتی اشتباه است");
        Account a = byIdentifier(body);
        if (a == null) return error(400, "کاربری با این مشخصات یافت نشد");
        String token = Long.toHexString(random.nextLong());
        resets.put(token, new Object[]{a, String.valueOf(10000 + random.nextInt(90000))});
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("a", (str(body, "c") != null ? "EmailSent_" : "SMSSent_") + token);
        e.put("b", 120);
        return wrap(e);
    }

    private Object passwordVerify(JsonObject body) {
        Object[] reset = resets.get(String.valueOf(str(body, "e")));
        if (reset == null || !reset[1].equals(str(body, "d")) || reset[0] != byIdentifier(body)) {
            return error(400, "کد وارد شده صحیح نیست");
        }
        resets.remove(str(body, "e"));
        String key = Long.toHexString(random.nextLong());
        resetKeys.put(key, (Account) reset[0]);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("a", key);
        return wrap(e);
    }

    private Object passwordReset(JsonObject body) {
        Account a = resetKeys.get(String.valueOf(str(body, "a")));
        if (a == null) return error(400, "درخواست بازیابی معتبر نیست");
        String password = str(body, "b");
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> e = new LinkedHashMap<>();
        if (password == null || password.length() < 8 || !password.equals(str(body, "c"))) {
            out.put("a", "کلمه عبور جدید مطابق قوانین معتبر نمی باشد!");
            e.put("a", false);
        } else {
            a.password = password;
            resetKeys.remove(str(body, "a"));
            e.put("a", true);
        }
        out.put("e", e);
        return out;
    }

    // ---- market data ----

    /** The seed's instruments and the broker's funds. */
    List<JsonObject> instruments() {
        List<JsonObject> all = new ArrayList<>(server.store.instruments);
        all.addAll(funds);
        return all;
    }

    JsonObject instrument(String id) {
        JsonObject ins = server.store.instrument(id);
        if (ins != null) return ins;
        for (JsonObject f : funds) if (f.get("id").getAsString().equals(id)) return f;
        return null;
    }

    /** The value of series {@code field} {@code back} days before the last stored day. */
    private static long last(JsonObject ins, String field, int back) {
        JsonArray values = ins.getAsJsonArray(field);
        return values.get(Math.max(0, values.size() - 1 - back)).getAsLong();
    }

    Object symbol(String id) {
        JsonObject ins = instrument(String.valueOf(id));
        if (ins == null) return error(404, "نماد یافت نشد");
        long yesterday = last(ins, "close", 1);
        long close = last(ins, "close", 0);
        long volume = last(ins, "volume", 0);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("w", ins.get("name").getAsString());
        s.put("C", ins.has("market") ? ins.get("market").getAsString() : "MarketType.ExchangeStock");
        s.put("y", ins.has("group") ? ins.get("group").getAsString() : "");
        s.put("n", today());
        s.put("u", yesterday);
        s.put("e", Math.round(yesterday * 0.95));
        s.put("d", Math.round(yesterday * 1.05));
        s.put("t", last(ins, "low", 0));
        s.put("s", last(ins, "high", 0));
        s.put("b", close);
        s.put("c", close);
        s.put("j", volume);
        s.put("k", volume / 20000);
        s.put("l", volume * close);
        s.put("v", average(ins.getAsJsonArray("volume")) / 2);
        s.put("f", 1L);
        // five queue rows around the last price, one tick (0.1%) apart
        List<Object> rows = new ArrayList<>();
        long tick = Math.max(1, close / 1000);
        for (int i = 0; i < 5; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("a", close - tick * (i + 1));
            row.put("b", close + tick * (i + 1));
            row.put("c", volume / 1000 * (i + 1));
            row.put("d", volume / 1000 * (5 - i));
            row.put("e", (long) (5 - i) * 3);
            row.put("f", (long) (i + 1) * 3);
            rows.add(row);
        }
        Map<String, Object> queue = new LinkedHashMap<>();
        queue.put("a", rows);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("a", s);
        out.put("b", queue);
        return out;
    }

    private static long average(JsonArray values) {
        long sum = 0;
        for (JsonElement v : values) sum += v.getAsLong();
        return values.size() == 0 ? 0 : sum / values.size();
    }

    /** The day's volume split between individuals (70% of buys, 60% of sells) and institutions. */
    private Object indInst(String id) {
        JsonObject ins = instrument(String.valueOf(id));
        if (ins == null) return error(404, "نماد یافت نشد");
        double volume = last(ins, "volume", 0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("c", volume * 0.7);
        out.put("d", Math.ceil(volume * 0.7 / 50000));
        out.put("f", volume * 0.6);
        out.put("g", Math.ceil(volume * 0.6 / 50000));
        out.put("i", volume * 0.3);
        out.put("j", Math.ceil(volume * 0.3 / 500000));
        out.put("l", volume * 0.4);
        out.put("m", Math.ceil(volume * 0.4 / 500000));
        return out;
    }

    /** A fund's NAV on its last stored day, timed at that day's close; other symbols (the page asks every one) are refused. */
    private Object nav(String id) {
        JsonObject ins = instrument(String.valueOf(id));
        if (ins == null || !ins.has("nav")) return error(404, "این نماد صندوق نیست");
        List<Long> times = InstrumentRoutes.barTimes(ins.getAsJsonArray("nav").size());
        Map<String, Object> nav = new LinkedHashMap<>();
        nav.put("a", (double) last(ins, "nav", 0));
        nav.put("c", new PersianDateFormat("y/m/d H:i:s").format(new PersianDate(new Date(times.get(times.size() - 1)))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("a", List.of(nav));
        return out;
    }

    /**
     * EPS, P/E and the group's P/E as the instrument's day carries them (FundamentalRoutes.day: the fundamentals page's
     * trailing EPS, the last price over it), the last reported DPS and the float (a fraction); the year's return and the
     * average volume from the stored days; the last report's fiscal year («-» without reports, as a fund). Without one
     * of the first five, EPS and P/E are null, which the page reads as none.
     */
    private Object fundamental(String id) {
        JsonObject ins = instrument(String.valueOf(id));
        if (ins == null) return error(404, "نماد یافت نشد");
        JsonArray close = ins.getAsJsonArray("close");
        double first = close.get(0).getAsDouble();
        double lastClose = close.get(close.size() - 1).getAsDouble();
        Map<String, Object> day = new LinkedHashMap<>();
        FundamentalRoutes.day(server.store, ins, (int) lastClose, day);
        Double dps = FundamentalRoutes.lastDps(server.store, String.valueOf(id));
        boolean known = day.containsKey("pe") && dps != null && ins.has("floatPercent");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("e", known ? ((Number) day.get("eps")).doubleValue() : null);
        out.put("d", known ? day.get("pe") : null);
        out.put("c", day.get("gpe"));
        out.put("k", dps);
        out.put("m", ins.has("floatPercent") ? ins.get("floatPercent").getAsDouble() / 100 : null);
        out.put("i", (lastClose - first) / first);
        out.put("o", (double) average(ins.getAsJsonArray("volume")));
        String year = FundamentalRoutes.lastYear(server.store, String.valueOf(id));
        out.put("l", year == null ? "-" : year);
        return out;
    }

    /** One bar per stored day (the seed keeps daily bars) at its close, timed as the instrument's day chart times it. */
    private Object history(String id) {
        JsonObject ins = instrument(String.valueOf(id));
        if (ins == null) return error(404, "نماد یافت نشد");
        List<Object> bars = new ArrayList<>();
        int n = ins.getAsJsonArray("close").size();
        List<Long> times = InstrumentRoutes.clockTimes(InstrumentRoutes.barTimes(n));
        for (int i = 0; i < n; i++) {
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("a", times.get(i));
            List<Double> ohlc = new ArrayList<>();
            for (String f : new String[]{"open", "high", "low", "close"}) {
                ohlc.add(ins.getAsJsonArray(f).get(i).getAsDouble());
            }
            bar.put("b", ohlc);
            List<Double> vol = new ArrayList<>();
            vol.add(ins.getAsJsonArray("volume").get(i).getAsDouble());
            bar.put("c", vol);
            bars.add(bar);
        }
        return bars;
    }

    /** Prices of the ids sent (the "id" parameter repeats), in the order sent. */
    private Object prices(String query) {
        List<Object> rows = new ArrayList<>();
        if (query == null) return rows;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2 || !kv[0].equals("id")) continue;
            JsonObject ins = instrument(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ltp", ins == null ? 0.0 : (double) last(ins, "close", 0));
            row.put("pcp", ins == null ? 0.0 : (double) last(ins, "close", 1));
            row.put("price", ins == null ? 0.0 : (double) last(ins, "close", 0));
            row.put("ss", 1.0);
            rows.add(row);
        }
        return rows;
    }

    // ---- helpers ----

    private static Map<String, Object> wrap(Object e) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("e", e);
        return out;
    }

    private static Map<String, Object> flag(boolean ok) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("b", ok);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
