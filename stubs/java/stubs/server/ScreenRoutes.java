package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * The main server's endpoints that the screens of ir.lorritor.bourse.ui call: the settings'
 * Telegram bot (ir.tapsell.plus.TelegramBotApi), FAQ (FaqApi), inbox votes
 * and deletes (InboxService), news (NewsApi, stubs/server/news.json) and
 * the supervisor-message site (WatcherMessageApi, stubs/server/watcher_messages.json), and the codal search site (LetterApi, stubs/server/letters.json). Each user's answers are kept here by user id.
 */
final class ScreenRoutes {

    /** What a user sent to these endpoints. */
    static final class UserState {
        boolean telegram;
        final Map<String, Integer> votes = new ConcurrentHashMap<>();
        final Set<String> deletedInbox = ConcurrentHashMap.newKeySet();
    }

    /** The Pishro sign-ups: national code to the user who signed up with it. */
    static final Map<String, String> pishro = new ConcurrentHashMap<>();

    /** The users' questions, asked through the FAQ screen (unanswered until the server answers them). */
    static final List<Map<String, Object>> questions = new ArrayList<>();
    /** The stored news (stubs/server/news.json) and their sources. */
    private static JsonObject news;
    /** The coming assemblies (stubs/server/assemblies.json). */
    private static JsonArray assemblies;

    private ScreenRoutes() {
    }

    static UserState state(StubServer server, Store.User user) {
        return server.screenStates.computeIfAbsent(user._id, k -> new UserState());
    }

    static void register(StubServer server) throws IOException {
        Store store = server.store;

        // PishroApi.register (PishroFragment): the user's sign-up with the Pishro broker; a national code already
        // signed up by another user is refused.
        server.route("POST", "v2/pishro/register", r -> {
            if (r.user == null || r.param("code") == null || r.param("name") == null || r.param("name").isBlank())
                return Map.of("result", false);
            synchronized (pishro) {
                String owner = pishro.putIfAbsent(r.param("code"), r.user._id);
                return Map.of("result", owner == null || owner.equals(r.user._id));
            }
        });

        // TelegramBotApi.status: whether the user linked the bot.
        server.route("GET", "v2/users/telegram/status", r -> {
            if (r.user == null) return null;
            return Map.of("connected", state(server, r.user).telegram);
        });

        // TelegramBotApi.link: the bot link with the user's start token, for members only; opening it links the account.
        server.route("GET", "v2/users/telegram/link", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            boolean member = r.user != null && r.user.membership != null && r.user.membership.after(new Date());
            out.put("membership", r.user != null && !member);
            out.put("result", member);
            out.put("url", member ? "https://t.me/bourse_bot?start=" + r.user._id : null);
            if (member) state(server, r.user).telegram = true;
            return out;
        });

        // TelegramBotApi.delete: unlinks the bot; false when it was not linked.
        server.route("DELETE", "v2/users/telegram", r -> {
            if (r.user == null) return BourseRoutes.result(false, "not logged in");
            UserState s = state(server, r.user);
            boolean was = s.telegram;
            s.telegram = false;
            return BourseRoutes.result(was, null);
        });

        // FaqApi.getFaqs: the seed's questions with the vote counts of all users and this user's votes; they count as seen.
        server.route("GET", "v2/faq", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Item item : store.faq) {
                Map<String, Object> faq = new LinkedHashMap<>();
                String id = item.id();
                faq.put("_id", id);
                faq.put("question", item.fields.get("question").getAsString());
                faq.put("answer", item.fields.get("answer").getAsString());
                faq.put("seen", r.user != null && r.user.seen.contains(id));
                for (String part : new String[]{"question", "answer"}) {
                    String key = part + ":" + id;
                    faq.put("vote_" + part, r.user == null ? 0 : state(server, r.user).votes.getOrDefault(key, 0));
                    faq.put("vote_up_count_" + part, count(server, key, 1));
                    faq.put("vote_down_count_" + part, count(server, key, -1));
                }
                out.add(faq);
                if (r.user != null) r.user.seen.add(id);
            }
            return out;
        });

        // FaqApi.postQuestion: keeps the question; it needs some text.
        server.route("POST", "v2/faq", r -> {
            String question = r.param("question");
            if (r.user == null || question == null || question.trim().isEmpty()) return BourseRoutes.result(false, "question is required");
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("user", r.user._id);
            q.put("question", question.trim());
            q.put("date", new Date());
            synchronized (questions) {
                questions.add(q);
            }
            return BourseRoutes.result(true, null);
        });

        server.route("POST", "v2/faq/vote/question", r -> vote(server, r, "question:" + r.param("faq_id"), store.faq, r.param("faq_id")));
        server.route("POST", "v2/faq/vote/answer", r -> vote(server, r, "answer:" + r.param("faq_id"), store.faq, r.param("faq_id")));
        server.route("POST", "v2/inbox/vote", r -> vote(server, r, "inbox:" + r.param("inbox_id"), store.inbox, r.param("inbox_id")));

        // LetterApi (the codal search site): the stored letters of a symbol, of a category and a
        // letter type (-1: all types), newest first, 20 a page (PageNumber from 1).
        List<JsonObject> letters = loadLetters();
        server.route("GET", "api/search/v2/q", r -> {
            String symbol = r.param("Symbol") == null ? "" : r.param("Symbol").trim();
            Integer category = r.param("Category") == null ? null : Integer.valueOf(r.param("Category"));
            int letterType = r.param("LetterType") == null ? -1 : Integer.parseInt(r.param("LetterType"));
            int page = r.param("PageNumber") == null ? 1 : Math.max(1, Integer.parseInt(r.param("PageNumber")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : letters) {
                if (!symbol.isEmpty() && !l.get("Symbol").getAsString().equals(symbol)) continue;
                if (category != null && l.get("Category").getAsInt() != category) continue;
                if (letterType != -1 && l.get("LetterType").getAsInt() != letterType) continue;
                found.add(l);
            }
            found.sort(Comparator.comparingLong(l -> l.get("daysAgo").getAsLong()));
            PersianDateFormat persian = new PersianDateFormat("y/m/d H:i:00");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject l : found.subList(Math.min((page - 1) * 20, found.size()), Math.min(page * 20, found.size()))) {
                Map<String, Object> letter = new LinkedHashMap<>();
                for (String key : new String[]{"TracingNo", "Symbol", "CompanyName", "Title", "LetterCode"}) letter.put(key, l.get(key));
                String date = persian.format(new PersianDate(new Date(System.currentTimeMillis() - l.get("daysAgo").getAsLong() * 24L * 3600L * 1000L)));
                letter.put("UnderSupervision", 0);
                letter.put("SentDateTime", date);
                letter.put("PublishDateTime", date);
                letter.put("Url", "/Reports/Decision.aspx?LetterSerial=" + l.get("TracingNo").getAsString());
                for (String key : new String[]{"PdfUrl", "ExcelUrl", "XbrlUrl", "TedanUrl", "AttachmentUrl"}) letter.put(key, "");
                for (String key : new String[]{"HasHtml", "HasExcel", "HasPdf", "HasXbrl", "HasAttachment"}) letter.put(key, key.equals("HasHtml"));
                out.add(letter);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Total", found.size());
            result.put("Page", (found.size() + 19) / 20);
            result.put("Letters", out);
            return result;
        });

        // NewsApi.fetchNews: the stored news, newest first, without the excluded sources (each ex
        // parameter one source id), 10 a page (page from 1); fetchInstrumentNews: one instrument's.
        news = loadJson("stub.news", "stubs/server/news.json").getAsJsonObject();
        server.route("GET", "v2/news", r -> {
            Set<Integer> excluded = new java.util.HashSet<>();
            if (r.query != null) for (String pair : r.query.split("&")) if (pair.startsWith("ex=")) excluded.add(Integer.valueOf(pair.substring(3)));
            return news(news, page(r), item -> !excluded.contains(item.get("source_id").getAsInt()));
        });
        server.route("GET", "v2/news/instrument", r -> {
            String id = r.param("id");
            return news(news, page(r), item -> item.get("instrument").getAsString().equals(id));
        });

        // WatcherMessageApi (the supervisor-message site): the stored messages of an instrument (by
        // its code), newest first, with the date as yyyyMMdd and the time as HHmmss in Tehran.
        JsonArray watcher = loadJson("stub.watcher", "stubs/server/watcher_messages.json").getAsJsonArray();
        for (JsonObject instrument : store.instruments) {
            String code = instrument.get("sc").getAsString();
            server.route("GET", "api/Msg/GetMsgByInsCode/" + code, r -> {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : watcher) if (e.getAsJsonObject().get("sc").getAsString().equals(code)) found.add(e.getAsJsonObject());
                found.sort(Comparator.comparingLong(m -> m.get("daysAgo").getAsLong()));
                List<Map<String, Object>> msg = new ArrayList<>();
                for (JsonObject m : found) {
                    java.time.ZonedDateTime at = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Tehran")).minusDays(m.get("daysAgo").getAsLong());
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("dEven", at.getYear() * 10000 + at.getMonthValue() * 100 + at.getDayOfMonth());
                    out.put("flow", m.get("flow").getAsInt());
                    out.put("hEven", at.getHour() * 10000 + at.getMinute() * 100 + at.getSecond());
                    out.put("tseDesc", m.get("tseDesc").getAsString());
                    out.put("tseMsgIdn", m.get("tseMsgIdn").getAsInt());
                    out.put("tseTitle", m.get("tseTitle").getAsString());
                    msg.add(out);
                }
                return Map.of("msg", msg);
            });
        }

        // AssemblyService.fetchAssemblies: the coming assemblies (assemblies(store)).
        assemblies = loadJson("stub.assemblies", "stubs/server/assemblies.json").getAsJsonArray();
        server.route("GET", "v2/stock/assemblies", r -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("assemblies", assemblies(store));
            result.put("limit", null);
            result.put("limitMessage", null);
            return result;
        });

        // InboxService.deleteInbox: the item no longer shows for this user.
        server.route("DELETE", "v2/inbox", r -> {
            String id = r.param("inboxId");
            if (r.user == null || find(store.inbox, id) == null) return BourseRoutes.result(false, "no such message");
            return BourseRoutes.result(state(server, r.user).deletedInbox.add(id), null);
        });
    }

    /** A vote of 1 (up), -1 (down) or 0 (take back) on an existing item. */
    private static Object vote(StubServer server, StubServer.Request r, String key, List<Store.Item> items, String id) {
        int vote = r.param("vote") == null ? 99 : Integer.parseInt(r.param("vote"));
        if (r.user == null || find(items, id) == null || vote < -1 || vote > 1) return BourseRoutes.result(false, "bad vote");
        if (vote == 0) state(server, r.user).votes.remove(key);
        else state(server, r.user).votes.put(key, vote);
        return BourseRoutes.result(true, null);
    }

    private static int count(StubServer server, String key, int vote) {
        int n = 0;
        for (UserState s : server.screenStates.values()) if (s.votes.getOrDefault(key, 0) == vote) n++;
        return n;
    }

    private static Store.Item find(List<Store.Item> items, String id) {
        for (Store.Item item : items) if (item.id().equals(id)) return item;
        return null;
    }

    private static List<JsonObject> loadLetters() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : loadJson("stub.letters", "stubs/server/letters.json").getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    /**
     * The coming assemblies (stubs/server/assemblies.json) with their instruments' prices from the seed: ltp the last
     * close, p the one before, pe = ltp / eps.
     */
    static List<Map<String, Object>> assemblies(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : assemblies) {
            JsonObject a = e.getAsJsonObject();
            JsonObject ins = store.instrument(a.get("instrument").getAsString());
            if (ins == null) continue;
            JsonArray close = ins.getAsJsonArray("close");
            int ltp = close.get(close.size() - 1).getAsInt();
            int previous = close.get(close.size() - 2).getAsInt();
            float eps = a.get("eps").getAsFloat();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("_id", ins.get("id").getAsString());
            item.put("bazar", InstrumentRoutes.market(ins, false));
            item.put("id", ins.get("id").getAsString());
            item.put("instrument_id", ins.get("id").getAsString());
            item.put("name", ins.get("name").getAsString());
            item.put("fName", ins.get("title").getAsString());
            item.put("state", true);
            item.put("stateCode", 1);
            item.put("fp", ltp);
            item.put("hap", ins.getAsJsonArray("high").get(close.size() - 1).getAsInt());
            item.put("hp", ins.getAsJsonArray("high").get(close.size() - 1).getAsInt());
            item.put("lap", ins.getAsJsonArray("low").get(close.size() - 1).getAsInt());
            item.put("lp", ins.getAsJsonArray("low").get(close.size() - 1).getAsInt());
            item.put("ltp", ltp);
            item.put("p", previous);
            item.put("op", ins.getAsJsonArray("open").get(close.size() - 1).getAsInt());
            item.put("ttn", 0);
            item.put("ttv", ins.getAsJsonArray("volume").get(close.size() - 1).getAsLong());
            item.put("baseVolume", 0);
            item.put("numberOfStock", a.get("numberOfStock").getAsLong());
            for (String k : new String[]{"E2Y", "E365", "E180", "E90", "E30"}) item.put(k, 0);
            item.put("avgVolume", 0);
            item.put("avgVol1m", 0);
            item.put("eps", eps);
            item.put("pe", eps == -99999f || eps == 0f ? -99999f : ltp / eps);
            item.put("gpe", 0);
            item.put("floatPercent", 0);
            String date = new PersianDateFormat("y/m/d").format(new PersianDate(new Date(System.currentTimeMillis() + a.get("daysAhead").getAsLong() * 24L * 3600L * 1000L)));
            // AssemblyAdapter shows fDate; AssemblyFragment sorts by date.
            item.put("fDate", date);
            item.put("modified_date", new Date());
            item.put("date", date);
            item.put("type", a.get("type").getAsString());
            item.put("agenda", a.get("agenda").getAsString());
            out.add(item);
        }
        return out;
    }

    private static JsonElement loadJson(String property, String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(property, path)), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonElement.class);
        }
    }

    private static int page(StubServer.Request r) {
        return r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
    }

    /** The news v2/news/instrument holds for the instrument (its first page), which its day info carries. */
    static Object instrumentNews(String id) {
        return news(news, 1, item -> item.get("instrument").getAsString().equals(id)).get("news");
    }

    /** A page of the news that pass the filter, with the sources the filter sheet lists. */
    private static Map<String, Object> news(JsonObject data, int page, java.util.function.Predicate<JsonObject> keep) {
        Map<Integer, JsonObject> sources = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("sources")) sources.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) if (keep.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        found.sort(Comparator.comparingLong(n -> n.get("hoursAgo").getAsLong()));
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject n : found.subList(Math.min((page - 1) * 10, found.size()), Math.min(page * 10, found.size()))) {
            JsonObject source = sources.get(n.get("source_id").getAsInt());
            Date date = new Date(System.currentTimeMillis() - n.get("hoursAgo").getAsLong() * 3600L * 1000L);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", n.get("title").getAsString());
            item.put("description", n.get("description").getAsString());
            item.put("link", "https://" + source.get("name").getAsString() + ".example/news/" + Math.abs(n.get("title").getAsString().hashCode()));
            item.put("pub_date", date);
            item.put("created_date", date);
            item.put("source_name", source.get("name").getAsString());
            item.put("source_title", source.get("title").getAsString());
            item.put("source_id", String.valueOf(source.get("id").getAsInt()));
            items.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("news", items);
        out.put("sources", new ArrayList<>(sources.values()));
        out.put("limit", null);
        out.put("limitMessage", null);
        return out;
    }

    /** Whether the user deleted this inbox item (the inbox list leaves it out). */
    static boolean deleted(StubServer server, Store.User user, String inboxId) {
        return user != null && server.screenStates.containsKey(user._id) && server.screenStates.get(user._id).deletedInbox.contains(inboxId);
    }
}
