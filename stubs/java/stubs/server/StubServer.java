package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's servers (the main bourse REST server, the social REST server, the gold
 * and broker REST servers), which can't be had. It listens on 127.0.0.1 and answers each request
 * from what it was sent and what it stores ({@link Store}, filled from stubs/server/seed.json).
 * The app is pointed at it with the system property "bourse.server" (see RetrofitClient).
 * Routes are keyed "METHOD path" (path without the leading slash); other parts add theirs with
 * {@link #route}.
 */
public final class StubServer {

    /** One endpoint: returns the object written back as JSON (null gives 404). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with its own HTTP status (errors the app reads from the error body). */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** An answer that also sets a cookie (Set-Cookie: name=value). */
    public static final class WithCookie {
        final Object body;
        final String cookie;

        public WithCookie(Object body, String cookie) {
            this.body = body;
            this.cookie = cookie;
        }
    }

    /** An answer sent as it is (not as JSON), e.g. an HTML page. */
    public static final class Raw {
        final String text;
        final String type;

        public Raw(String text, String type) {
            this.text = text;
            this.type = type;
        }
    }

    /** What a call sent: method, path, query and form fields, body, and the caller's user. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        /** The raw query string (a parameter may repeat in it). */
        public final String query;
        public final String baseUrl;
        /** The caller's session token (Authorization: Bearer), and the user it belongs to. */
        public final String token;
        public final Store.User user;
        public final String authorization;
        /** The Cookie header, or null. */
        public final String cookie;

        Request(HttpExchange exchange, Store store) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            query = exchange.getRequestURI().getRawQuery();
            parse(query, params);
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, params);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            authorization = auth;
            cookie = exchange.getRequestHeaders().getFirst("Cookie");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            user = store.userByToken(token);
        }

        public String param(String name) {
            return params.get(name);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : new Gson().fromJson(body, JsonObject.class);
        }

        private static void parse(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").serializeNulls().create();
    public final Store store;
    final Map<String, ScreenRoutes.UserState> screenStates = new ConcurrentHashMap<>();
    public final GoldRoutes gold;
    public final WatcherRoutes watchers;
    public final BrokerRoutes broker;
    public final BrokerTradeRoutes brokerTrade;
    public final BrokerStreamRoutes brokerStream;
    public final HubStreamRoutes hub;
    final LiveRoutes live;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        BourseRoutes.register(this);
        ScreenRoutes.register(this);
        InstrumentRoutes.register(this);
        SignalRoutes.register(this);
        PortfolioRoutes.register(this);
        watchers = WatcherRoutes.register(this);
        FilterStrategyMoreRoutes.register(this, FilterRoutes.register(this));
        SocialRoutes.register(this);
        gold = GoldRoutes.register(this);
        broker = BrokerRoutes.register(this);
        brokerTrade = BrokerTradeRoutes.register(this);
        brokerStream = BrokerStreamRoutes.register(this);
        GeneralSignalRoutes.register(this);
        ChartTemplateRoutes.register(this);
        live = LiveRoutes.register(this);
        hub = HubStreamRoutes.register(this);
        MarketMapRoutes.register(this);
        FundamentalRoutes.register(this);
        OptionRoutes.register(this);
        AccountRoutes.register(this);
        InstrumentPageRoutes.register(this);
        OptionChainRoutes.register(this);
        StartTabRoutes.register(this);
        HomeRoutes.register(this);
        MarketListsRoutes.register(this);
        InstrumentSheetRoutes.register(this);
        PishroScoreRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port), with the seed file's data. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, Store.load(seedFile()));
        server.http.start();
        return server;
    }

    /** Starts on a free port and points the app's base URLs at it (the property RetrofitClient reads). */
    public static StubServer startForApp() throws IOException {
        StubServer server = start(0);
        System.setProperty("bourse.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private static Path seedFile() {
        return Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String out;
        String contentType = "application/json; charset=utf-8";
        try {
            Request request = new Request(exchange, store);
            Handler handler = routes.get(request.method + " " + request.path);
            int slash = request.path.lastIndexOf('/');
            if (handler == null && slash > 0) {
                // "a/b/{id}" routes: the last segment is the id, read as param "{id}".
                handler = routes.get(request.method + " " + request.path.substring(0, slash) + "/{id}");
                request.params.put("{id}", request.path.substring(slash + 1));
            }
            Object answer = handler == null ? null : handler.handle(request);
            if (answer instanceof WithCookie) {
                exchange.getResponseHeaders().add("Set-Cookie", ((WithCookie) answer).cookie + "; Path=/");
                answer = ((WithCookie) answer).body;
            }
            if (answer instanceof Status) {
                status = ((Status) answer).code;
                answer = ((Status) answer).body;
            }
            if (answer instanceof Raw) {
                contentType = ((Raw) answer).type;
                answer = ((Raw) answer).text;
                out = (String) answer;
            } else if (answer == null) {
                status = 404;
                out = "{\"result\":false,\"message\":\"not found\"}";
            } else {
                out = gson.toJson(answer);
            }
        } catch (Exception e) {
            status = 500;
            out = "{\"result\":false,\"message\":" + gson.toJson(String.valueOf(e)) + "}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Start command: java stubs.server.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
