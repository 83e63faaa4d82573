// Replacement for the company's server (stubs/server, for tests and the README start command): the RPC methods
// the app posts to /rpc/app/?m=..., each answered with the struct its Re class parses ("_t" = the struct's _T).
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Rpc {
    static JsonElement call(String m, JsonObject p, JsonObject acc, String key) {
        switch (m) {
            case "Users__Login": {
                String k = login(str(p, "email"), str(p, "passMd5"));
                if (k == null) throw new Fail("Wrong email or password");
                return obj("_t", 1234, "key", k, "isTwofaRequired", twofaPending.contains(k), "user", sessions.get(k).get("user"));
            }
            case "User\\Twofa__Get":
                return obj("_t", 2658, "channel", "email", "receiver", acc.get("email"), "userHasPhone", acc.getAsJsonObject("user").has("phone"),
                        "resendsLeft", 3, "submitsLeft", 3, "secondsLeft", 300);
            case "User\\Twofa__Resend":
                return obj("_t", 2662, "resendsLeft", 2, "secondsLeft", 300,
                        "receiver", "sms".equals(str(p, "channel")) ? acc.getAsJsonObject("user").get("phone") : acc.get("email"));
            case "User\\Twofa__Submit": {
                boolean ok = String.valueOf(str(acc, "twofa")).equals(str(p, "code"));
                if (ok) twofaPending.remove(key);
                return obj("_t", 2661, "success", ok, "error", ok ? null : obj("_t", 2283, "code", 1, "field", "code", "message", "Wrong code"));
            }
            case "Socket__GetLoginData": {
                long ts = System.currentTimeMillis() / 1000;
                int uid = acc.getAsJsonObject("user").get("id").getAsInt();
                return obj("_t", 1154, "ws", "ws://127.0.0.1:" + wsPort + "/",
                        "data", obj("_t", 1117, "uid", uid, "ts", ts, "hash", md5(key + ts)));
            }
            case "Cars__GetArray": {
                List<Integer> ids = ints(p.get("ids"));
                JsonObject items = new JsonObject();
                for (JsonObject c : cars(acc)) if (ids.isEmpty() || ids.contains(c.get("id").getAsInt())) items.add(c.get("id").getAsString(), c);
                return obj("_t", 1012, "items", items);
            }
            case "Cars__GetRelays":
                return obj("_t", 1137, "items", car(acc, p.get("id").getAsInt()).get("relays"));
            case "Cars__ToggleRelay": {
                int id = p.get("id").getAsInt();
                JsonObject r = null;
                for (JsonElement e : car(acc, id).getAsJsonArray("relays"))
                    if (e.getAsJsonObject().get("id").getAsInt() == p.get("relayId").getAsInt()) r = e.getAsJsonObject();
                if (r == null) throw new Fail("not_found");
                String pass = str(p, "passMd5") != null ? str(p, "passMd5") : str(p, "password") != null ? md5(str(p, "password")) : null;
                if (r.get("needsPassword").getAsBoolean() && !md5(acc.get("password").getAsString()).equals(pass))
                    return obj("_t", 1178, "error", "wrong_password", "message", "Wrong password");
                r.addProperty("active", !"off".equals(str(p, "action")) && ("on".equals(str(p, "action")) || !r.get("active").getAsBoolean()));
                Sockets.push(id, obj("_t", 1153, "carId", id, "relayId", r.get("id")));
                return obj("_t", 1178, "error", null, "message", r.get("title").getAsString() + (r.get("active").getAsBoolean() ? " on" : " off"));
            }
            default:
                throw new Fail("unknown_method");
        }
    }
}
