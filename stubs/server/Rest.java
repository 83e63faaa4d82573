// Replacement for the company's server (stubs/server, for tests and the README start command): the REST calls
// api/app/<area>/<name>.json of the app's Retrofit interfaces; each reply is a JSON object whose `error` is null on
// success, or an error code ("auth", "invalid_data", ...).
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Rest {
    static synchronized JsonObject call(String path, Map<String, String> q) {
        JsonObject r;
        try {
            r = answer(path, q);
        } catch (Fail f) {
            return obj("error", f.getMessage());
        }
        r.add("error", JsonNull.INSTANCE);
        return r;
    }

    private static JsonObject answer(String path, Map<String, String> q) {
        if (path.equals("user/resetpassword")) {
            for (JsonObject a : all("accounts"))
                if (a.get("email").getAsString().equalsIgnoreCase(q.getOrDefault("email", "")))
                    return obj("status", "ok", "message", "A link to reset the password was sent to " + q.get("email"));
            throw new Fail("auth_email");
        }
        String key = q.get("key");
        JsonObject acc = account(key, path.equals("user/settings") || path.equals("user/logout"));
        JsonObject settings = acc.getAsJsonObject("settings");
        switch (path) {
            case "user/settings":
                return settings.deepCopy();
            case "user/logout":
                sessions.remove(key);
                twofaPending.remove(key);
                return obj("result", true);
            case "user/setlanguage":
                sub(settings, "localization").addProperty("language", need(q, "language"));
                return new JsonObject();
            case "user/changemapsetting":
                sub(sub(settings, "map"), "live").addProperty(need(q, "setting"), Boolean.parseBoolean(need(q, "value")) || "1".equals(q.get("value")));
                return obj("status", true);
            case "car/setfavorite": {
                JsonObject c = car(acc, Integer.parseInt(need(q, "car_id")));
                c.addProperty("isFavorite", "1".equals(q.get("status")));
                return obj("status", c.get("isFavorite"));
            }
            default:
                throw new Fail("unknown_method");
        }
    }

    static String need(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.isEmpty()) throw new Fail("invalid_data");
        return v;
    }

    static JsonObject sub(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }
}
