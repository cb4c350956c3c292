package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chart templates of the main server (ir.tapsell.plus.CallChartTemplate): each user's named
 * chart configs, kept by user id; one of them is the selected one.
 */
final class ChartTemplateRoutes {
    private final Map<String, List<Map<String, Object>>> templates = new ConcurrentHashMap<>();

    private ChartTemplateRoutes() {
    }

    static void register(StubServer server) {
        ChartTemplateRoutes routes = new ChartTemplateRoutes();

        // loadTemplates: the user's templates; the template limit applies once the user has one.
        server.route("GET", "v2/template", r -> {
            if (r.user == null) return null;
            List<Map<String, Object>> list = routes.of(r.user);
            return Map.of("templates", list, "allowed", !list.isEmpty());
        });

        // saveTemplate: a new template, or the config of the one of that name (only when forced).
        server.route("POST", "v2/template", r -> {
            if (r.user == null) return null;
            List<Map<String, Object>> list = routes.of(r.user);
            synchronized (list) {
                Map<String, Object> same = routes.find(list, "name", r.param("name"));
                if (same != null && !Boolean.parseBoolean(r.param("force"))) return Map.of("result", false);
                if (same == null) {
                    same = new LinkedHashMap<>();
                    same.put("_id", UUID.randomUUID().toString());
                    same.put("name", r.param("name"));
                    same.put("selected", false);
                    list.add(same);
                }
                same.put("config", r.param("template"));
            }
            return Map.of("result", true);
        });

        // updateTemplates: the configs of the sent templates, matched by id.
        server.route("PUT", "v2/template", r -> {
            if (r.user == null) return null;
            List<Map<String, Object>> list = routes.of(r.user);
            synchronized (list) {
                for (JsonElement e : new com.google.gson.Gson().fromJson(r.body, com.google.gson.JsonArray.class)) {
                    JsonObject t = e.getAsJsonObject();
                    Map<String, Object> kept = t.has("_id") ? routes.find(list, "_id", t.get("_id").getAsString()) : null;
                    if (kept != null && t.has("config")) kept.put("config", t.get("config").getAsString());
                }
            }
            return Map.of("result", true);
        });

        // selectTemplate: the given template becomes the only selected one.
        server.route("POST", "v2/template/select", r -> {
            if (r.user == null) return null;
            List<Map<String, Object>> list = routes.of(r.user);
            synchronized (list) {
                if (routes.find(list, "_id", r.param("id")) == null) return Map.of("result", false);
                for (Map<String, Object> t : list) t.put("selected", t.get("_id").equals(r.param("id")));
            }
            return Map.of("result", true);
        });

        // editTemplate: the template's new name.
        server.route("POST", "v2/template/edit", r -> {
            if (r.user == null) return null;
            JsonObject t = r.json();
            List<Map<String, Object>> list = routes.of(r.user);
            synchronized (list) {
                Map<String, Object> kept = t.has("_id") && !t.get("_id").isJsonNull() ? routes.find(list, "_id", t.get("_id").getAsString()) : null;
                if (kept == null) return Map.of("result", false);
                kept.put("name", t.get("name").getAsString());
            }
            return Map.of("result", true);
        });

        // deleteTemplate.
        server.route("DELETE", "v2/template/{id}", r -> {
            if (r.user == null) return null;
            List<Map<String, Object>> list = routes.of(r.user);
            synchronized (list) {
                return Map.of("result", list.removeIf(t -> t.get("_id").equals(r.param("{id}"))));
            }
        });
    }

    private List<Map<String, Object>> of(Store.User user) {
        return templates.computeIfAbsent(user._id, k -> new ArrayList<>());
    }

    private Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> t : list) if (t.get(key).equals(value)) return t;
        return null;
    }
}
