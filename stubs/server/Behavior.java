// Replacement for the company's server (stubs/server, for tests and the README start command): the REST calls of
// driver behaviour (car/... and drivers/...) and temperature. A car's or driver's score over [start, end] is
// 100 less 10 points per event per 100 km driven (at least 100 km counted), each metric likewise of its type's events
// (in %); grades A >= 90, B >= 75, C >= 60, D.
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Behavior {
    static final String[] TYPES = {"harshBraking", "harshAcceleration", "harshCornering", "excessiveIdling"};
    static final String[] TITLES = {"Harsh braking", "Harsh acceleration", "Harsh cornering", "Excessive idling"};

    /** Answers the behaviour and temperature calls; null for other paths. */
    static JsonObject call(String path, Map<String, String> q, JsonObject acc) {
        boolean byDriver = path.startsWith("drivers/");
        switch (path) {
            case "car/getbehaviorsummary":
            case "drivers/getbehaviorsummary": {
                List<JsonObject> l = scores(acc, byDriver, Rest.need(q, "start"), Rest.need(q, "end"));
                JsonArray items = new JsonArray();
                double sum = 0;
                for (JsonObject s : l) {
                    items.add(obj("id", s.get("id"), "fullname", s.get("name"), "behavior", obj("period", s.get("period"))));
                    sum += s.get("value").getAsDouble();
                }
                double avg = l.isEmpty() ? 0 : Math.round(sum / l.size());
                return obj(byDriver ? "drivers" : "cars", items, "company", l.isEmpty() ? null : obj("value", avg, "grade", grade(avg)), // no drives: no score
                        "best", l.isEmpty() ? null : best(l.get(0)), "worst", l.isEmpty() ? null : best(l.get(l.size() - 1)));
            }
            case "car/getbehaviorreport":
            case "drivers/get": { // a car or driver without drives in the period: an empty period (no score, no metrics), as the summary has none
                JsonObject s = null;
                for (JsonObject o : byDriver ? all("drivers") : cars(acc))
                    if (o.get("id").getAsString().equals(Rest.need(q, "id")))
                        s = obj("name", byDriver ? Rest.driverName(o.get("id").getAsInt()) : o.get("number"), "phone", o.get("phone"), "period", new JsonObject());
                for (JsonObject x : scores(acc, byDriver, Rest.need(q, "start"), Rest.need(q, "end")))
                    if (x.get("id").getAsString().equals(Rest.need(q, "id"))) s = x;
                if (s == null) throw new Fail("not_found");
                JsonObject period = s.getAsJsonObject("period");
                return obj("fullname", s.get("name"), byDriver ? "driver" : "car", s.get("name"), "phone", s.get("phone"),
                        "behavior", obj("period", period, "gradeHistory", new JsonArray(), "overall", obj("vehicleCount", cars(acc).size(),
                                "driverCount", all("drivers").size(), "value", period.get("value"), "grade", period.get("grade"), "place", period.get("place"))));
            }
            case "car/getbehaviorevents":
            case "drivers/getbehaviorevents": { // the events of one car or driver, grouped by type
                JsonArray groups = new JsonArray(), board = new JsonArray();
                for (int i = 0; i < TYPES.length; i++) {
                    JsonArray events = new JsonArray();
                    for (JsonObject e : events(acc, byDriver, Rest.need(q, "id"), Rest.need(q, "start"), Rest.need(q, "end")))
                        if (str(e, "type").equals(TYPES[i]))
                            events.add(obj("id", e.get("id"), "start", e.get("start"), "end", e.get("end"), "duration", e.get("end").getAsInt() - e.get("start").getAsInt(),
                                    "coords", List.of(obj("lat", e.get("lat"), "lng", e.get("lng"))), "props", new JsonArray()));
                    groups.add(obj("id", TYPES[i], "title", TITLES[i], "color", "e53935", "events", events));
                    board.add(obj("id", TYPES[i], "title", TITLES[i], "unit_of_measurement", "events", "value", events.size()));
                }
                return obj("groups", groups, "scoreBoard", board);
            }
            case "user/changedriverbehaviourlastviewed":
                acc.add("behaviourLastViewed", obj("type", Rest.need(q, "type"), "id", Rest.need(q, "id")));
                return new JsonObject();
            case "car/gettemperature":
            case "car/getcarriertemperature": { // readings of one car in [start, end], by sensor (and by compartment)
                Map<String, JsonObject> sensors = new LinkedHashMap<>();
                for (JsonObject t : rows("temperatures", acc, Rest.need(q, "car_id"), Rest.need(q, "start"), Rest.need(q, "end"), "time"))
                    sensors.computeIfAbsent(t.get("compartment") + "/" + t.get("tank"), k -> obj("tank", t.get("tank"), "label", t.get("label"), "compartment", t.get("compartment"),
                            "temperature", new JsonArray())).getAsJsonArray("temperature").add(obj("degree", t.get("degree").getAsString(), "gmt", Rest.gmt(t.get("time").getAsLong())));
                if (path.equals("car/gettemperature")) return obj("sensors", sensors.values());
                Map<String, JsonObject> compartments = new LinkedHashMap<>();
                for (JsonObject s : sensors.values())
                    compartments.computeIfAbsent(s.get("compartment").getAsString(), k -> obj("compartment", k, "sensors", new JsonArray())).getAsJsonArray("sensors").add(s);
                return obj("compartments", compartments.values());
            }
            default:
                return null;
        }
    }

    static JsonObject best(JsonObject s) {
        return obj("id", s.get("id"), "fullname", s.get("name"), "value", s.get("value"), "grade", s.getAsJsonObject("period").get("grade"));
    }

    static String grade(double v) {
        return v >= 90 ? "A" : v >= 75 ? "B" : v >= 60 ? "C" : "D";
    }

    static List<JsonObject> events(JsonObject acc, boolean byDriver, String id, String start, String end) { // start, end: in the user's zone
        List<JsonObject> l = rows("behaviorEvents", acc, byDriver ? null : id, local(acc, start), local(acc, end), "start");
        if (byDriver) l.removeIf(e -> !e.get("driverId").getAsString().equals(id));
        return l;
    }

    /** Scores of the account's cars (or of the drivers of its cars) over [start, end] (the user's zone), from the whole routes that start in it, best first, with their place. */
    static List<JsonObject> scores(JsonObject acc, boolean byDriver, String start, String end) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : byDriver ? all("drivers") : cars(acc)) {
            String id = o.get("id").getAsString();
            double km = 0, canKm = 0, hours = 0, fuel = 0;
            Set<String> with = new TreeSet<>();
            Map<String, Double> bySource = new HashMap<>(); // fuel by the source of the route's car (dut or can)
            for (JsonObject r : rows("routes", acc, null, local(acc, start), local(acc, end), "start"))
                if (r.get(byDriver ? "driverId" : "carId").getAsString().equals(id)) {
                    km += r.get("distance").getAsDouble() / 1000;
                    canKm += r.get("canDistance").getAsDouble() / 1000;
                    hours += (Rest.end(r) - r.get("start").getAsLong()) / 3600.0; // whole routes, as their distance and the routes' summary
                    fuel += r.get("fuel").getAsDouble();
                    bySource.merge(String.valueOf(str(byId("cars", r.get("carId").getAsInt()), "fuelSource")), r.get("fuel").getAsDouble(), Double::sum);
                    with.add(byDriver ? byId("cars", r.get("carId").getAsInt()).get("number").getAsString() : Rest.driverName(r.get("driverId").getAsInt()));
                }
            if (km == 0) continue;
            JsonArray metrics = new JsonArray();
            List<JsonObject> ev = events(acc, byDriver, id, start, end);
            for (int i = 0; i < TYPES.length; i++) {
                int n = 0;
                for (JsonObject e : ev) if (str(e, "type").equals(TYPES[i])) n++;
                double v = Math.max(0, Math.round(100 - 1000.0 * n / Math.max(km, 100)));
                metrics.add(obj("id", TYPES[i], "title", TITLES[i], "unit_of_measurement", "%", "value", v, "grade", grade(v)));
            }
            double value = Math.max(0, Math.round(100 - 1000.0 * ev.size() / Math.max(km, 100)));
            JsonObject period = obj("value", value, "grade", grade(value), byDriver ? "driven_cars" : "driven_drivers", with, "metrics", metrics,
                    "performance", obj("total_distance", Math.round(km * 1000), "total_distance_can", Math.round(canKm * 1000), // m, as both screens convert
                            "driving_time", Math.round(hours * 3600), "fuel_consumed", bySource.containsKey("dut") ? Math.round(bySource.get("dut") * 10) / 10.0 : null,
                            "fuel_consumed_can", bySource.containsKey("can") ? Math.round(bySource.get("can") * 10) / 10.0 : null,
                            "avg_fuel_consumption", Math.round(fuel * 1000 / km) / 10.0));
            l.add(obj("id", o.get("id"), "name", byDriver ? Rest.driverName(o.get("id").getAsInt()) : o.get("number"), "phone", o.get("phone"), "value", value, "period", period));
        }
        l.sort(Comparator.comparingDouble((JsonObject s) -> s.get("value").getAsDouble()).reversed());
        for (int i = 0; i < l.size(); i++) l.get(i).getAsJsonObject("period").addProperty("place", i + 1);
        return l;
    }
}
