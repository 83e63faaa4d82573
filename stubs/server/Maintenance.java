// Replacement for the company's server (stubs/server, for tests and the README start command): the maintenance
// REST calls. Licences, service reminders and repair costs are kept as the forms the app saves (field key -> value,
// dates "yyyy-MM-dd HH:mm:ss" in the user's time zone, "vehicle" = car id); the lists, data and overview are computed from them.
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Maintenance {
    static final long DAY = 86400;

    /** Answers the maintenance calls; null for other paths. */
    static JsonObject call(String path, Map<String, String> q, JsonObject acc) {
        String area = path.substring(0, path.indexOf('/')), name = path.substring(path.indexOf('/') + 1);
        String kind = area.equals("maintenancelicence") ? "licence" : area.equals("maintenanceservreminder") ? "servicereminder" : area.equals("maintenancerepaircost") ? "repaircost" : null;
        long now = System.currentTimeMillis() / 1000;
        if (kind != null) switch (name) {
            case "structure": { // the form, with the account's cars as the vehicle options and the mileage in the user's unit
                JsonArray fields = db.getAsJsonObject("maintenanceForms").getAsJsonArray(kind).deepCopy();
                JsonArray cars = new JsonArray();
                for (JsonObject c : cars(acc)) cars.add(obj("value", c.get("id").getAsString(), "text", c.get("number")));
                for (JsonElement f : fields) if (f.getAsJsonObject().get("key").getAsString().equals("vehicle")) f.getAsJsonObject().add("options", cars);
                for (JsonElement f : fields) if (f.getAsJsonObject().get("key").getAsString().equals("mileage") && miles(acc)) f.getAsJsonObject().addProperty("placeholder", str(f.getAsJsonObject(), "placeholder").replace("(km)", "(mi)"));
                return obj("data", fields);
            }
            case "data": { // the saved form; dates as dd.MM.yyyy, the mileage (km) in the user's unit, the uploaded files as the "attachment" field's values
                JsonArray data = new JsonArray();
                for (Map.Entry<String, JsonElement> e : item(acc, kind, Rest.need(q, "id")).entrySet())
                    if (e.getKey().equals("files")) {
                        JsonArray files = new JsonArray();
                        for (String f : e.getValue().getAsString().split(",")) files.add(obj("id", Integer.valueOf(f), "title", uploads.get(Integer.valueOf(f)).get("name")));
                        data.add(obj("key", "attachment", "values", files));
                    } else if (!e.getKey().equals("id") && !e.getKey().equals("kind"))
                        data.add(obj("key", e.getKey(), "value", e.getKey().endsWith("Date") ? java.time.LocalDate.parse(e.getValue().getAsString().substring(0, 10))
                                .format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                                : e.getKey().equals("mileage") ? mileage(e.getValue().getAsLong(), acc).split(" ")[0] : e.getValue()));
                return obj("data", data);
            }
            case "save": { // a new item, or the one `id` names; title and one of the account's cars are needed; the mileage kept in km
                JsonArray invalid = new JsonArray();
                if (q.getOrDefault("title", "").isBlank()) invalid.add(obj("key", "title", "message", "Required"));
                if (!ints(acc.get("carIds")).contains(Integer.valueOf(q.getOrDefault("vehicle", "0")))) invalid.add(obj("key", "vehicle", "message", "Required"));
                if (invalid.size() > 0) return obj("status", "error", "validation", invalid);
                JsonObject it = q.containsKey("id") ? item(acc, kind, q.get("id")) : obj("id", Messaging.next("maintenance"), "kind", kind, "done", "0");
                if (!q.containsKey("id")) db.getAsJsonArray("maintenance").add(it);
                q.forEach((k, v) -> { if (k.equals("mileage") && v.isBlank()) it.remove(k); // no mileage reminder
                    else if (!k.equals("key") && !k.equals("api_lang") && !k.equals("id")) it.addProperty(k, k.equals("mileage") && miles(acc) ? String.valueOf(Math.round(Double.parseDouble(v) * 1.609344)) : v); });
                return obj("status", "success", "id", it.get("id"));
            }
            case "markdone":
                item(acc, kind, Rest.need(q, "id")).addProperty("done", Rest.need(q, "done"));
                return new JsonObject();
            case "delete":
                db.getAsJsonArray("maintenance").remove(item(acc, kind, Rest.need(q, "id")));
                return new JsonObject();
        }
        if (!area.equals("maintenance")) return null;
        switch (name) {
            case "licences": { // Document rows; status 3 done, else by the days left: 2 expired < 0 <= 1 due soon < 30 <= 0 open
                JsonArray data = new JsonArray();
                for (JsonObject it : items(acc, "licence", q.get("car_id"))) {
                    long start = time(str(it, "startDate"), zone(acc)), end = time(str(it, "endDate"), zone(acc)), left = Math.floorDiv(end - now, DAY);
                    JsonObject c = byId("cars", it.get("vehicle").getAsInt());
                    data.add(obj("id", it.get("id"), "title", it.get("title"), "car_id", c.get("id").getAsString(), "car_number", c.get("number"),
                            "timestamp_start", start, "timestamp_end", end, "days_left", left, "licence_type", it.has("licenceType") ? it.get("licenceType").getAsInt() : 1,
                            "status", "1".equals(str(it, "done")) ? "3" : left < 0 ? "2" : left < 30 ? "1" : "0", "is_done", "1".equals(str(it, "done"))));
                }
                return obj("data", data);
            }
            case "servicereminders": { // Service rows with the date and mileage reminders; status 0 ok, 1 due within 30 days or 1000 km, 2 overdue
                JsonArray data = new JsonArray();
                for (JsonObject it : items(acc, "servicereminder", q.get("car_id"))) {
                    JsonObject c = byId("cars", it.get("vehicle").getAsInt()), reminders = obj("date", null, "mileage", null, "engine_hours", null); // null for a kind it lacks (the app reads a missing one as an empty reminder)
                    int status = 0;
                    if (it.has("endDate")) {
                        long end = time(str(it, "endDate"), zone(acc)), left = end - now;
                        int s = left < 0 ? 2 : left < 30 * DAY ? 1 : 0;
                        status = Math.max(status, s);
                        reminders.add("date", obj("value", str(it, "endDate").substring(0, 10), "start", time(str(it, "startDate"), zone(acc)), "current", now, "end", end, "status", s));
                    }
                    if (it.has("mileage")) {
                        long end = it.get("mileage").getAsLong(), odo = c.get("odometer").getAsLong();
                        int s = odo > end ? 2 : end - odo < 1000 ? 1 : 0;
                        status = Math.max(status, s);
                        reminders.add("mileage", obj("value", mileage(end, acc), "start", it.has("mileageStart") ? it.get("mileageStart").getAsLong() : 0, "current", odo, "end", end, "status", s));
                    }
                    data.add(obj("id", it.get("id"), "car_id", c.get("id"), "car_number", c.get("number"), "title", it.get("title"), "is_done", it.get("done").getAsInt(),
                            "status", status, "gps_or_can", it.get("gpsOrCan"), "reminders", reminders));
                }
                return obj("data", data);
            }
            case "repaircosts": {
                JsonArray data = new JsonArray();
                for (JsonObject it : items(acc, "repaircost", q.get("car_id"))) {
                    JsonObject c = byId("cars", it.get("vehicle").getAsInt());
                    data.add(obj("id", it.get("id"), "title", it.get("title"), "date_repair", time(str(it, "startDate"), zone(acc)), "cost", it.get("cost"),
                            "car_id", c.get("id").getAsString(), "car_number", c.get("number"), "car_label", c.get("carName")));
                }
                return obj("data", data);
            }
            case "overview": { // overdue, not done: licences past their end, service reminders past their date
                int licences = 0, services = 0;
                for (JsonObject it : items(acc, "licence", null)) if (!"1".equals(str(it, "done")) && time(str(it, "endDate"), zone(acc)) < now) licences++;
                for (JsonObject it : items(acc, "servicereminder", null)) if (!"1".equals(str(it, "done")) && it.has("endDate") && time(str(it, "endDate"), zone(acc)) < now) services++;
                return obj("data", obj("overdue", obj("licences", licences, "service_reminders", services)));
            }
            case "fleet": {
                JsonArray data = new JsonArray();
                for (JsonObject c : cars(acc)) {
                    JsonObject d = c.getAsJsonObject("driver");
                    data.add(obj("car_id", c.get("id").getAsString(), "car_number", c.get("number"), "car_label", c.get("carName"), "icon", c.get("icon"),
                            "driver", d == null ? null : str(d, "name") + " " + str(d, "surname"), "odometer", mileage(c.get("odometer").getAsLong(), acc),
                            "engine_hours", c.get("engineHours").getAsString(), "avg_fuel_cons", consumption(c.get("avgFuelCons").getAsDouble(), acc)));
                }
                return obj("data", data);
            }
            case "datedata": { // the odometer at a date: today's less the routes driven since (by CAN and by GPS)
                JsonObject c = car(acc, Integer.parseInt(Rest.need(q, "car_id")));
                long km = c.get("odometer").getAsLong(), gpsKm = km, secs = 0;
                for (JsonObject r : rows("routes", acc, q.get("car_id"), Rest.need(q, "date"), null, "start")) {
                    km -= r.get("canDistance").getAsLong() / 1000;
                    gpsKm -= r.get("distance").getAsLong() / 1000;
                    secs += Rest.end(r) - r.get("start").getAsLong();
                }
                long hours = c.get("engineHours").getAsLong() - secs / 3600;
                return obj("data", obj("can", obj("mileage", km, "ignition_time", hours), "gps", obj("mileage", gpsKm, "ignition_time", hours)));
            }
            case "openedcardetails": {
                JsonObject c = car(acc, Integer.parseInt(Rest.need(q, "car_id"))), d = c.getAsJsonObject("driver"), at = c.getAsJsonObject("position").getAsJsonObject("coords");
                return obj("data", obj("car", obj("number", c.get("number"), "make_model", c.get("makeModel"), "year", c.get("year"), "vin", c.get("vin"),
                        "mileage", mileage(c.get("odometer").getAsLong(), acc), "engine_hours", c.get("engineHours").getAsString() + " h",
                        "driver", d == null ? null : str(d, "name") + " " + str(d, "surname"), // its last fuel reading in the user's volume unit, as Cars__GetOnlineData's fuel_level; none without one
                        "current_fuel", fuelReads(acc, c.get("id").getAsString(), null, null).stream().reduce((a, b) -> b).map(f -> litres(f.get("volume"), acc)).orElse(null)),
                        "location", obj("address", c.get("address"), "lat", at.get("lat").getAsString(), "lng", at.get("lng").getAsString(), "icon", c.get("icon"),
                                "direction", c.getAsJsonObject("position").get("direction"), "state", obj("value", c.get("state"), "last_checked", c.get("stateUpdateTime"))),
                        "image", obj("value", c.get("image")), // the photo uploadprofileimage stored
                        "translations", obj("make_model", "Make and model", "year", "Year", "vin", "VIN", "mileage", "Mileage", "engine_hours", "Engine hours", "driver", "Driver", "current_fuel", "Current fuel")));
            }
            default:
                return null;
        }
    }

    /** Date `key` of item `it` (the user's time) as the car detail reads it: GMT; null when it has none. */
    static String gmt(JsonObject acc, JsonObject it, String key) {
        return str(it, key) == null ? null : Rest.gmt(time(str(it, key), zone(acc)));
    }

    static List<JsonObject> items(JsonObject acc, String kind, String car) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : all("maintenance"))
            if (it.get("kind").getAsString().equals(kind) && ints(acc.get("carIds")).contains(it.get("vehicle").getAsInt()) && (car == null || car.isEmpty() || it.get("vehicle").getAsString().equals(car))) l.add(it); // a blank car: all cars
        return l;
    }

    static JsonObject item(JsonObject acc, String kind, String id) {
        for (JsonObject it : items(acc, kind, null)) if (it.get("id").getAsString().equals(id)) return it;
        throw new Fail("not_found");
    }
}
