// Replacement for the company's server (stubs/server, for tests and the README start command): the REST calls
// api/app/<area>/<name>.json of the app's Retrofit interfaces; each reply is a JSON object without `error` on success
// (the app's Gson reads a JSON null string as ""), or with an error code ("auth", "invalid_data", ...).
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Rest {
    static JsonObject call(String path, Map<String, String> q) {
        JsonObject r;
        try {
            r = answer(path, q);
        } catch (RuntimeException f) { // a Fail, or a call without the parameters it needs
            return obj("error", f instanceof Fail ? f.getMessage() : "invalid_data");
        }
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
        JsonObject acc = path.equals("user/logout") ? new JsonObject() : account(key, path.equals("user/settings")); // a logout also for a key no longer held: nothing left to end
        JsonObject settings = acc.getAsJsonObject("settings");
        switch (path) {
            case "user/settings": { // with the account's user as "general"
                JsonObject s = settings.deepCopy(), u = acc.getAsJsonObject("user");
                s.add("general", obj("id", u.get("id").getAsString(), "name", u.get("name"), "surname", u.get("surname"), "type", u.get("type")));
                return s;
            }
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
            case "territory/groups": { // the object groups (territory groups) as id, name and colour
                JsonArray list = new JsonArray();
                for (JsonObject g : all("objectGroups")) list.add(obj("id", g.get("id").getAsString(), "name", g.get("name"), "color", g.get("color")));
                return obj("list", list);
            }
            case "car/setfavorite": {
                JsonObject c = car(acc, Integer.parseInt(need(q, "car_id")));
                c.addProperty("isFavorite", "1".equals(q.get("status")));
                return obj("status", c.get("isFavorite"));
            }
            case "route/period": { // routes and stops of one car, newest first, at most `limit` (dates in the user's zone); one going on ends now. offset_last_gmt: on the
                // first page the period's end (rows starting at or before it), on a later one the last loaded row's end (rows ending before it: older than that row)
                long before = q.containsKey("offset_last_gmt") ? time(q.get("offset_last_gmt"), zone(acc)) + 1 : Long.MAX_VALUE;
                boolean later = q.containsKey("offset_last_gmt") && !q.get("offset_last_gmt").equals(q.get("end"));
                int limit = Integer.parseInt(q.getOrDefault("limit", "1000"));
                JsonArray routes = new JsonArray(), stops = new JsonArray();
                List<JsonObject> l = rows("routes", acc, need(q, "car_id"), local(acc, q.get("start")), local(acc, q.get("end")), "start");
                l.addAll(rows("stops", acc, q.get("car_id"), local(acc, q.get("start")), local(acc, q.get("end")), "start"));
                l.removeIf(o -> (later ? end(o) + 1 : o.get("start").getAsLong()) >= before);
                l.sort(Comparator.comparingLong((JsonObject o) -> o.get("start").getAsLong()).reversed());
                for (JsonObject o : l.subList(0, Math.min(limit, l.size())))
                    if (o.has("path")) routes.add(obj("id", o.get("id"), "start", o.get("start"), "end", end(o), "distance", o.get("distance").getAsString(),
                            "gps_distance", o.get("distance"), "can_distance", o.get("canDistance"), "idle_time", o.get("idle"), "gpoints", o.get("path"), "isActiveRoute", o.get("end").getAsLong() == 0));
                    else stops.add(obj("id", o.get("id"), "start", o.get("start"), "end", end(o), "duration", end(o) - o.get("start").getAsLong(),
                            "address", o.get("address"), "lat", o.get("lat").getAsString(), "lng", o.get("lng").getAsString()));
                return obj("routes", routes, "stops", stops);
            }
            case "reports_routes/get": { // per car: distance (km; CAN, or GPS without CAN), driving time and fuel per 100 km (by the car's source) of the routes that
                // start in the period, whole, as its detail lists them; standing time within the period; drivers
                JsonArray data = new JsonArray();
                long from = time(need(q, "start")), to = time(need(q, "end"));
                for (JsonObject c : cars(acc)) {
                    String id = c.get("id").getAsString();
                    double gps = 0, can = 0, fuel = 0;
                    long driven = 0, stopped = 0;
                    Set<String> drivers = new TreeSet<>();
                    for (JsonObject r : rows("routes", acc, id, null, null, "start"))
                        if (r.get("start").getAsLong() >= from && within(r, from, to) > 0) {
                            gps += r.get("distance").getAsDouble();
                            can += r.get("canDistance").getAsDouble();
                            fuel += r.get("fuel").getAsDouble();
                            driven += end(r) - r.get("start").getAsLong();
                            if (r.has("driverId")) drivers.add(driverName(r.get("driverId").getAsInt()));
                        }
                    for (JsonObject r : rows("stops", acc, id, null, null, "start")) stopped += within(r, from, to);
                    double dist = can > 0 ? can : gps;
                    data.add(obj("car_id", c.get("id"), "distance", dist / 1000, "gps_distance", gps / 1000, "can_distance", can / 1000, "time_driven", driven, "time_stopped", stopped,
                            "avg_fuel", dist > 0 ? fuel * 100000 / dist : 0, "avg_fuel_source", String.valueOf(Optional.ofNullable(str(c, "fuelSource")).orElse("")),
                            "drivers", drivers));
                }
                return obj("data", data);
            }
            case "user/alerts": // of one car: in [start, end] (the user's zone), or paged by limit and offset; newest first
            case "user/getalerts": { // of all cars, older than lastViewedAlertId when it is given
                List<JsonObject> l = rows("alerts", acc, q.get("car_id"), local(acc, q.get("start")), local(acc, q.get("end")), "datetime");
                int after = Integer.parseInt(q.getOrDefault("lastViewedAlertId", "0"));
                l.removeIf(a -> after > 0 && a.get("id").getAsInt() >= after);
                l.sort(Comparator.comparingLong((JsonObject o) -> o.get("datetime").getAsLong()).reversed());
                int from = Integer.parseInt(q.getOrDefault("offset", "0")), n = Integer.parseInt(q.getOrDefault("limit", "1000"));
                JsonArray list = new JsonArray();
                for (JsonObject a : l.subList(Math.min(from, l.size()), Math.min(from + n, l.size()))) {
                    JsonObject o = a.deepCopy(), c = byId("cars", a.get("carId").getAsInt());
                    o.add("car_id", c.get("id"));
                    o.add("car_number", c.get("number"));
                    if (miles(acc)) o.addProperty("text", java.util.regex.Pattern.compile("(\\d+(\\.\\d+)?) km/h").matcher(str(a, "text")).replaceAll(m -> new java.math.BigDecimal(m.group(1)).divide(new java.math.BigDecimal("1.609344"), new java.math.BigDecimal(m.group(1)).scale(), java.math.RoundingMode.HALF_UP) + " mi/h")); // its speeds in the user's unit, as the app writes it, to as many decimals as they have
                    list.add(o);
                }
                return obj("list", list);
            }
            case "user/setread": {
                for (JsonObject a : rows("alerts", acc, q.get("car_id"), null, null, "datetime")) a.addProperty("read", true);
                return obj("status", "ok");
            }
            case "car/getfueltankschangessummary": { // refills and drains (10 l or more between two readings) in [start, end]
                JsonArray data = new JsonArray();
                for (JsonObject c : cars(acc)) {
                    JsonObject last = null;
                    for (JsonObject f : fuelReads(acc, c.get("id").getAsString(), need(q, "end"), null)) {
                        int change = last == null ? 0 : f.get("volume").getAsInt() - last.get("volume").getAsInt();
                        if (Math.abs(change) >= 10 && f.get("time").getAsLong() >= time(need(q, "start")))
                            data.add(obj("carId", c.get("id"), "carNumber", c.get("number"), "carLabel", c.get("carName"), "type", change > 0 ? "refill" : "drain",
                                    "fuel_before", last.get("volume"), "fuel_change", change, "gmt", gmt(f.get("time").getAsLong()),
                                    "lat", f.get("lat").getAsString(), "lng", f.get("lng").getAsString(), "address", f.get("address")));
                        last = f;
                    }
                }
                return obj("data", data);
            }
            case "alert/types":
                return obj("result", db.get("alertTypes"));
            case "drivers/all": {
                JsonArray l = new JsonArray();
                for (JsonObject d : all("drivers")) {
                    JsonObject c = d.has("carId") ? byId("cars", d.get("carId").getAsInt()) : null;
                    l.add(obj("uid", d.get("id").getAsString(), "fullname", driverName(d.get("id").getAsInt()), "car_number", c == null ? null : c.get("number")));
                }
                return obj("status", "ok", "result", l);
            }
            case "user/listing": { // users and drivers whose name or email holds q
                JsonArray l = new JsonArray();
                String t = q.getOrDefault("q", "").toLowerCase();
                for (JsonObject a : all("accounts")) {
                    JsonObject u = a.getAsJsonObject("user");
                    if ((str(u, "name") + " " + str(u, "surname") + " " + str(u, "email")).toLowerCase().contains(t))
                        l.add(obj("id", u.get("id"), "name", u.get("name"), "surname", u.get("surname"), "email", u.get("email")));
                }
                return obj("status", "ok", "data", l);
            }
            case "territory/list": { // the territories, with points ("lat,lng|...") when points=1; with in_bounds=1 those with a point in the lat/lng box
                JsonArray list = new JsonArray();
                for (JsonObject o : all("objects")) {
                    StringJoiner points = new StringJoiner("|");
                    boolean in = !"1".equals(q.get("in_bounds"));
                    for (double[] x : Reservations.decode(str(o, "encoded"))) {
                        points.add(x[0] + "," + x[1]);
                        in = in || x[0] >= Double.parseDouble(q.get("lat_start")) && x[0] <= Double.parseDouble(q.get("lat_end"))
                                && x[1] >= Double.parseDouble(q.get("lng_start")) && x[1] <= Double.parseDouble(q.get("lng_end"));
                    }
                    if (in) list.add(obj("id", str(o, "id"), "name", o.get("name"), "group_id", str(o, "group_id"), "square", str(o, "square"),
                            "points", "1".equals(q.get("points")) ? points.toString() : ""));
                }
                return obj("list", list);
            }
            case "territory/save": { // a new territory, or territory `id`: name, points ("lat,lng|..."), group_id (none: ungrouped)
                List<double[]> pts = new ArrayList<>();
                for (String pt : need(q, "points").split("\\|")) {
                    String[] ll = pt.split(",");
                    pts.add(new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
                }
                if (pts.size() < 3) throw new Fail("invalid_data");
                JsonObject o = q.containsKey("id") ? byId("objects", Integer.parseInt(q.get("id"))) : obj("_t", 1163, "id", Messaging.next("objects"));
                o.addProperty("name", need(q, "name"));
                o.addProperty("group_id", Integer.parseInt(q.getOrDefault("group_id", "0")));
                o.addProperty("encoded", Reservations.polyline(pts));
                double area = 0; // m², on a sphere of the earth's radius
                for (int i = 0; i < pts.size(); i++) {
                    double[] a = pts.get(i), b = pts.get((i + 1) % pts.size());
                    area += Math.toRadians(b[1] - a[1]) * (2 + Math.sin(Math.toRadians(a[0])) + Math.sin(Math.toRadians(b[0])));
                }
                o.addProperty("square", Math.round(Math.abs(area) * 6378137 * 6378137 / 2));
                if (!q.containsKey("id")) db.getAsJsonArray("objects").add(o);
                return obj("status", "ok", "territory", obj("id", str(o, "id"), "name", o.get("name")));
            }
            case "territory/delete":
                if (!db.getAsJsonArray("objects").remove(byId("objects", Integer.parseInt(need(q, "id"))))) throw new Fail("not_found");
                return obj("status", "ok");
            case "upload/upload": // the files sent, by the ids a message then names
            case "maintenance/uploadprofileimage": { // the car's picture
                List<Integer> ids = new ArrayList<>();
                for (String id : need(q, "files").split(",")) ids.add(Integer.valueOf(id));
                if (path.startsWith("upload")) return obj("status", "ok", "data", obj("ids", ids));
                car(acc, Integer.parseInt(need(q, "car_id"))).add("image", uploads.get(ids.get(0)).get("url"));
                return obj("src", uploads.get(ids.get(0)).get("url"));
            }
            case "message/get": case "message/send": { // car id's chat: the individual conversation of the user's and the car's members; a message keeps the files sent with it (upload ids) and gives them as uploads give them
                String user = acc.getAsJsonObject("user").get("id").getAsString(), car = need(q, "id");
                Map<Integer, JsonObject> members = new HashMap<>();
                for (JsonObject m : all("members")) if (user.equals(str(m, "userId")) || car.equals(str(m, "carId"))) members.put(m.get("id").getAsInt(), m);
                JsonObject conv = all("conversations").stream().filter(c -> "individual".equals(str(c, "type")) && members.keySet().containsAll(ints(c.get("memberIds")))).findFirst().orElseThrow(() -> new Fail("not_found"));
                if (path.equals("message/send")) {
                    int me = members.values().stream().filter(m -> user.equals(str(m, "userId"))).findFirst().get().get("id").getAsInt();
                    db.getAsJsonArray("messages").add(obj("id", all("messages").stream().mapToInt(m -> m.get("id").getAsInt()).max().orElse(0) + 1,
                            "conversationId", conv.get("id"), "senderId", me, "text", q.containsKey("files") ? q.getOrDefault("text", "") : need(q, "text"), "readBy", List.of(me),
                            "files", q.containsKey("files") ? List.of(q.get("files").split(",")) : List.of()));
                }
                JsonArray list = new JsonArray();
                for (JsonObject m : all("messages")) {
                    JsonObject from = members.get(m.get("senderId").getAsInt());
                    if (m.get("conversationId").equals(conv.get("id")) && m.get("id").getAsLong() < Long.parseLong(q.getOrDefault("before_id", "" + Long.MAX_VALUE)))
                        list.add(obj("id", m.get("id"), "text", m.get("text"), "sender_id", from == null ? null : str(from, "userId"), "sender_name", from == null ? null : from.get("title"),
                                "files", ints(m.get("files")).stream().map(uploads::get).toList()));
                }
                return path.equals("message/send") ? obj("message", list.get(list.size() - 1)) : obj("messages", list);
            }
            case "alert/fields": { // the form of alert type alert_type_id (of the account's alert alert_id when given)
                if (q.containsKey("alert_id")) alertRule(acc, q.get("alert_id"));
                JsonArray result = new JsonArray();
                for (JsonObject f : all("alertFields")) if (!f.has("types") || ints(f.get("types")).contains(Integer.parseInt(need(q, "alert_type_id")))) result.add(f.deepCopy());
                for (JsonElement f : result) if (miles(acc)) f.getAsJsonObject().addProperty("title", str(f.getAsJsonObject(), "title").replace("km/h", "mi/h")); // the speed limit in the user's unit, as alert/list gives it
                return obj("result", result);
            }
            case "alert/list": {
                JsonArray list = new JsonArray();
                for (JsonObject r : all("alertRules")) if (r.get("userId").equals(acc.getAsJsonObject("user").get("id"))) list.add(r.deepCopy());
                for (JsonElement r : list) if (miles(acc) && r.getAsJsonObject().has("speed")) { // kept in whole km/h; in mi/h of the fewest decimals alert/save turns back into it (80 -> 50, 91 -> 56.5), so a limit reopens as typed and one saved unchanged stays
                    java.math.BigDecimal kmh = new java.math.BigDecimal(str(r.getAsJsonObject(), "speed")), mi = new java.math.BigDecimal("1.609344"), mph = kmh.divide(mi, 0, java.math.RoundingMode.HALF_UP);
                    if (mph.multiply(mi).setScale(0, java.math.RoundingMode.HALF_UP).compareTo(kmh) != 0) mph = kmh.divide(mi, 1, java.math.RoundingMode.HALF_UP); // 0.1 mi/h always does (0.05 mi/h < 0.5 km/h)
                    r.getAsJsonObject().addProperty("speed", mph.stripTrailingZeros().toPlainString());
                }
                return obj("status", "ok", "list", list);
            }
            case "alert/delete": // the account's alerts of ids[]
                for (String id : need(q, "ids[]").split(",")) db.getAsJsonArray("alertRules").remove(alertRule(acc, id));
                return obj("status", "ok");
            case "alert/save": { // a new alert of alert_type_id, or alert alert_id; fields as the form sends them (list[i], object[key], checkbox 1/0)
                JsonObject type = null, r = q.containsKey("alert_id") ? alertRule(acc, q.get("alert_id")) : new JsonObject();
                for (JsonObject g : all("alertTypes"))
                    for (JsonElement t : g.getAsJsonArray("types"))
                        if (str(t.getAsJsonObject(), "id").equals(need(q, "alert_type_id"))) type = obj("type_id", t.getAsJsonObject().get("id"), "alert_type", t.getAsJsonObject().get("name"),
                                "groupname", g.get("group"), "groupname_translated", g.get("group_name"));
                if (type == null) throw new Fail("invalid_data");
                JsonArray missing = new JsonArray();
                for (JsonObject f : all("alertFields")) {
                    String k = str(f, "field_key");
                    if (f.has("types") && !ints(f.get("types")).contains(type.get("type_id").getAsInt())) continue;
                    JsonElement v = q.containsKey(k) ? json("checkbox".equals(str(f, "type")) ? (Object) "1".equals(q.get(k)) : q.get(k)) : null;
                    for (String x : new TreeSet<>(q.keySet())) // name[i] -> a list, name[key] -> an object
                        if (x.startsWith(k + "[")) {
                            String sub = x.substring(k.length() + 1, x.length() - 1);
                            if (v == null) v = sub.matches("\\d+") ? new JsonArray() : new JsonObject();
                            if (v.isJsonArray()) v.getAsJsonArray().add(q.get(x)); else v.getAsJsonObject().addProperty(sub, q.get(x));
                        }
                    if (v == null && f.get("required").getAsBoolean()) missing.add(obj("field", k, "error", "required"));
                    if (v != null && k.equals("speed") && miles(acc)) v = json(new java.math.BigDecimal(v.getAsString()).multiply(new java.math.BigDecimal("1.609344")).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()); // typed in mi/h, kept in whole km/h
                    if (v != null) r.add(k, v);
                }
                if (missing.size() > 0) return obj("status", "error", "message", missing);
                for (String k : type.keySet()) r.add(k, type.get(k));
                r.addProperty("modified", gmt(System.currentTimeMillis() / 1000));
                if (!r.has("id")) {
                    r.addProperty("id", Messaging.next("alertRules"));
                    r.add("userId", acc.getAsJsonObject("user").get("id"));
                    db.getAsJsonArray("alertRules").add(r);
                }
                return obj("status", "ok", "result", r.get("id").getAsString());
            }
            default:
                JsonObject b = Behavior.call(path, q, acc);
                if (b == null) b = Maintenance.call(path, q, acc);
                if (b == null) b = Reservations.call(path, q, acc);
                if (b == null) throw new Fail("unknown_method");
                return b;
        }
    }

    static JsonObject alertRule(JsonObject acc, String id) {
        JsonObject r = byId("alertRules", Integer.parseInt(id));
        if (!r.get("userId").equals(acc.getAsJsonObject("user").get("id"))) throw new Fail("not_found");
        return r;
    }

    /** The seconds of a route or stop within [from, to]. */
    static long within(JsonObject o, long from, long to) {
        return Math.max(0, Math.min(end(o), to) - Math.max(o.get("start").getAsLong(), from));
    }

    /** The end of a route or stop; now while it goes on (end 0). */
    static long end(JsonObject o) {
        return o.get("end").getAsLong() == 0 ? System.currentTimeMillis() / 1000 : o.get("end").getAsLong();
    }

    static String gmt(long t) {
        return date(t, java.time.ZoneOffset.UTC);
    }

    /** "yyyy-MM-dd HH:mm:ss" of t (seconds since 1970) in `zone`. */
    static String date(long t, java.time.ZoneId zone) {
        return java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(t), zone).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String driverName(int id) {
        JsonObject d = byId("drivers", id);
        return str(d, "name") + " " + str(d, "surname");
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
