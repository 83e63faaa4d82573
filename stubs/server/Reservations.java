// Replacement for the company's server (stubs/server, for tests and the README start command): the vehicle booking
// REST calls over the reservation units (a car with its home place) and reservations of data.json; a unit is free
// for [from, to] when none of its reservations overlaps it; a route runs home -> destinations -> home at 50 km/h.
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Reservations {
    /** Answers the booking calls; null for other paths. */
    static JsonObject call(String path, Map<String, String> q, JsonObject acc) {
        switch (path) {
            case "reservation/calendar": { // units with their reservations in [from, to]; active: the unit may be booked in that time
                JsonArray active = new JsonArray(), inactive = new JsonArray();
                long from = time(Rest.need(q, "from")), to = time(Rest.need(q, "to"));
                for (JsonObject u : units(acc))
                    (time(str(u, "active_from_at")) <= to && (str(u, "active_to_at") == null || time(str(u, "active_to_at")) >= from) ? active : inactive)
                            .add(unit(u, from, to, null));
                return obj("status", "ok", "data", obj("active", active, "inactive", inactive));
            }
            case "reservationunit/recommended": { // free units first, then those booked in [from, to] (reservation_id left out)
                JsonArray free = new JsonArray(), other = new JsonArray();
                long from = time(Rest.need(q, "from")), to = time(Rest.need(q, "to"));
                for (JsonObject u : units(acc)) {
                    JsonObject o = unit(u, from, to, q.get("reservation_id"));
                    (o.getAsJsonArray("reservations").size() == 0 ? free : other).add(o);
                }
                return obj("status", "ok", "data", obj("recommended", free, "other", other));
            }
            case "reservation/details": {
                JsonObject r = reservation(acc, Rest.need(q, "id")), u = byId("reservationUnits", r.get("unitId").getAsInt());
                return obj("status", "ok", "data", obj("id", r.get("id"), "from", r.get("from"), "to", r.get("to"), "comments", r.get("comments"), "destinations", r.get("destinations"),
                        "reservation_unit", obj("id", u.get("id"), "object", u.get("object"), "car", car(u)), "driver", user(r.get("userId").getAsInt()),
                        "route", route(u.getAsJsonObject("object"), r.getAsJsonArray("destinations"), acc)));
            }
            case "reservation/save": { // a new one, or the one `id` names; the unit must be free then; user_id: the driver it is for
                JsonObject u = null;
                for (JsonObject o : units(acc)) if (o.get("id").getAsString().equals(Rest.need(q, "reservation_unit_id"))) u = o;
                long from = time(Rest.need(q, "from")), to = time(Rest.need(q, "to"));
                if (u == null || from >= to || unit(u, from, to, q.get("id")).getAsJsonArray("reservations").size() > 0) throw new Fail("invalid_data");
                JsonObject r = q.containsKey("id") ? reservation(acc, q.get("id")) : obj("id", Messaging.next("reservations"), "userId", acc.getAsJsonObject("user").get("id"));
                if (!q.containsKey("id")) db.getAsJsonArray("reservations").add(r);
                r.add("unitId", u.get("id"));
                r.addProperty("from", Rest.gmt(from));
                r.addProperty("to", Rest.gmt(to));
                r.addProperty("comments", q.get("comments"));
                if (q.containsKey("user_id")) r.addProperty("userId", Integer.parseInt(q.get("user_id")));
                r.add("destinations", JsonParser.parseString(q.getOrDefault("destinations", "[]")));
                return obj("status", "ok", "id", r.get("id"));
            }
            case "reservation/delete":
                db.getAsJsonArray("reservations").remove(reservation(acc, Rest.need(q, "id")));
                return obj("status", "ok");
            case "reservation/route": { // object_id: the home place the route starts and ends at
                JsonObject u = null;
                for (JsonObject o : units(acc)) if (o.getAsJsonObject("object").get("id").getAsString().equals(Rest.need(q, "object_id"))) u = o;
                if (u == null) throw new Fail("not_found");
                return obj("status", "ok", "data", route(u.getAsJsonObject("object"), JsonParser.parseString(Rest.need(q, "destinations")).getAsJsonArray(), acc));
            }
            default:
                return null;
        }
    }

    static List<JsonObject> units(JsonObject acc) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : all("reservationUnits")) if (ints(acc.get("carIds")).contains(u.get("carId").getAsInt())) l.add(u);
        return l;
    }

    static JsonObject reservation(JsonObject acc, String id) {
        for (JsonObject r : all("reservations"))
            if (r.get("id").getAsString().equals(id) && units(acc).contains(byId("reservationUnits", r.get("unitId").getAsInt()))) return r;
        throw new Fail("not_found");
    }

    static JsonObject user(int id) {
        for (JsonObject a : all("accounts")) {
            JsonObject u = a.getAsJsonObject("user");
            if (u.get("id").getAsInt() == id) return obj("id", id, "name", str(u, "name") + " " + str(u, "surname"));
        }
        return null;
    }

    static JsonObject car(JsonObject u) {
        JsonObject c = byId("cars", u.get("carId").getAsInt()), p = c.getAsJsonObject("position");
        return obj("id", c.get("id"), "car_label", c.get("carName"), "car_number", c.get("number"), "icon", c.get("icon"), "state", c.get("state"),
                "img_thumb", str(c, "image") == null ? null : str(c, "image").replaceFirst("//[^/]*", "//" + host + ":" + port()), // the car's photo, on the host the request came to
                "position", obj("lat", p.getAsJsonObject("coords").get("lat"), "lng", p.getAsJsonObject("coords").get("lng"), "direction", p.get("direction")));
    }

    /** A unit as the calendar shows it, with its reservations overlapping [from, to] (but `except`). */
    static JsonObject unit(JsonObject u, long from, long to, String except) {
        JsonArray rs = new JsonArray();
        for (JsonObject r : all("reservations"))
            if (r.get("unitId").equals(u.get("id")) && !r.get("id").getAsString().equals(except) && time(str(r, "from")) < to && time(str(r, "to")) > from)
                rs.add(obj("id", r.get("id"), "from", r.get("from"), "to", r.get("to"), "comments", r.get("comments"), "destinations", r.get("destinations"), "driver", user(r.get("userId").getAsInt())));
        JsonObject home = u.getAsJsonObject("object"), c = car(u);
        double km = km(home.get("center_lat").getAsDouble(), home.get("center_lng").getAsDouble(), c.getAsJsonObject("position").get("lat").getAsDouble(), c.getAsJsonObject("position").get("lng").getAsDouble());
        return obj("id", u.get("id"), "car", c, "object", home, "reservations", rs, "active_from_at", u.get("active_from_at"), "active_to_at", u.get("active_to_at"),
                "is_at_home", km < 0.5, "distance_from_home", String.format(Locale.ROOT, "%.1f km", km), "status", rs.size() == 0 ? "free" : "reserved");
    }

    /** km as the app shows it: with the account's distance unit. */
    static String distance(double km, JsonObject acc) {
        JsonObject metrics = acc.getAsJsonObject("settings").getAsJsonObject("metrics");
        boolean miles = metrics != null && str(metrics, "distance") != null && !"kilometer".equals(str(metrics, "distance"));
        return String.format(Locale.ROOT, miles ? "%.1f mi" : "%.1f km", miles ? km / 1.609344 : km);
    }

    /** Home -> destinations -> home: distance (with its unit), duration (ms) at 50 km/h, and the encoded polyline. */
    static JsonObject route(JsonObject home, JsonArray destinations, JsonObject acc) {
        List<double[]> pts = new ArrayList<>();
        pts.add(new double[]{home.get("center_lat").getAsDouble(), home.get("center_lng").getAsDouble()});
        for (JsonElement d : destinations) pts.add(new double[]{d.getAsJsonObject().get("lat").getAsDouble(), d.getAsJsonObject().get("lng").getAsDouble()});
        pts.add(pts.get(0));
        double km = 0;
        for (int i = 1; i < pts.size(); i++) km += km(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
        return obj("distance", distance(km, acc), "duration", Math.round(km / 50 * 3600_000), "polyline", polyline(pts));
    }

    /** Google's encoded polyline of the points. */
    static String polyline(List<double[]> pts) {
        StringBuilder line = new StringBuilder();
        long lat = 0, lng = 0;
        for (double[] p : pts) {
            long a = Math.round(p[0] * 1e5), b = Math.round(p[1] * 1e5);
            for (long v : new long[]{a - lat, b - lng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) line.append((char) ((0x20 | (v & 0x1f)) + 63));
                line.append((char) (v + 63));
            }
            lat = a;
            lng = b;
        }
        return line.toString();
    }

    /** The points of a Google encoded polyline. */
    static List<double[]> decode(String line) {
        List<double[]> pts = new ArrayList<>();
        long[] at = new long[2];
        for (int i = 0, k = 0; i < line.length(); k ^= 1) {
            long v = 0;
            int shift = 0, b;
            do {
                b = line.charAt(i++) - 63;
                v |= (long) (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            at[k] += (v & 1) != 0 ? ~(v >> 1) : v >> 1;
            if (k == 1) pts.add(new double[]{at[0] / 1e5, at[1] / 1e5});
        }
        return pts;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
