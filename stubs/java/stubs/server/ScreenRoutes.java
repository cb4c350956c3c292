package stubs.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main server's endpoints that the screens of ir.lorritor.bourse.ui call: the settings'
 * Telegram bot (ir.tapsell.plus.cv), contact and rating (ContactApi), FAQ (FaqApi), inbox votes
 * and deletes (InboxService). Each user's answers are kept here by user id.
 */
final class ScreenRoutes {

    /** What a user sent to these endpoints. */
    static final class UserState {
        boolean telegram;
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Integer> votes = new ConcurrentHashMap<>();
        final Set<String> deletedInbox = ConcurrentHashMap.newKeySet();
    }

    /** The users' questions, asked through the FAQ screen (unanswered until the server answers them). */
    static final List<Map<String, Object>> questions = new ArrayList<>();

    private ScreenRoutes() {
    }

    static UserState state(StubServer server, Store.User user) {
        return server.screenStates.computeIfAbsent(user._id, k -> new UserState());
    }

    static void register(StubServer server) {
        Store store = server.store;

        // cv.status: whether the user linked the bot.
        server.route("GET", "v2/users/telegram/status", r -> {
            if (r.user == null) return null;
            return Map.of("connected", state(server, r.user).telegram);
        });

        // cv.link: the bot link with the user's start token, for members only; opening it links the account.
        server.route("GET", "v2/users/telegram/link", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            boolean member = r.user != null && r.user.membership != null && r.user.membership.after(new Date());
            out.put("membership", r.user != null && !member);
            out.put("result", member);
            out.put("url", member ? "https://t.me/bourse_bot?start=" + r.user._id : null);
            if (member) state(server, r.user).telegram = true;
            return out;
        });

        // cv.delete: unlinks the bot; false when it was not linked.
        server.route("DELETE", "v2/users/telegram", r -> {
            if (r.user == null) return BourseRoutes.result(false, "not logged in");
            UserState s = state(server, r.user);
            boolean was = s.telegram;
            s.telegram = false;
            return BourseRoutes.result(was, null);
        });

        // ContactApi.contact: keeps the message (with how many images came); a message is required.
        server.route("POST", "v2/contact", r -> {
            String message = r.param("message");
            if (r.user == null || message == null || message.isEmpty()) return BourseRoutes.result(false, "message is required");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", r.param("name"));
            m.put("phone", r.param("phone"));
            m.put("message", message);
            int images = 0;
            for (String key : new String[]{"image1", "image2", "image3"}) if (r.param(key) != null && !r.param(key).isEmpty()) images++;
            m.put("images", images);
            m.put("date", new Date());
            state(server, r.user).messages.add(m);
            return BourseRoutes.result(true, null);
        });

        // ContactApi.rate: stars 1 to 5.
        server.route("POST", "v2/contact/rate", r -> {
            int stars = r.param("stars") == null ? 0 : Integer.parseInt(r.param("stars"));
            if (r.user == null || stars < 1 || stars > 5) return BourseRoutes.result(false, "stars must be 1 to 5");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stars", stars);
            m.put("comment", r.param("comment"));
            state(server, r.user).messages.add(m);
            return BourseRoutes.result(true, null);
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

    /** Whether the user deleted this inbox item (the inbox list leaves it out). */
    static boolean deleted(StubServer server, Store.User user, String inboxId) {
        return user != null && server.screenStates.containsKey(user._id) && server.screenStates.get(user._id).deletedInbox.contains(inboxId);
    }
}
