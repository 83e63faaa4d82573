// Replacement for the company's server (stubs/server, for tests and the README start command): the RPC methods
// the app posts to /rpc/app/?m=..., each answered with the struct its Re class parses ("_t" = the struct's _T).
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Rpc {
    static final int TWOFA_RESENDS = 3, TWOFA_SUBMITS = 3, TWOFA_SECONDS = 300; // a code's resends and wrong submits, and how long it is valid (-Dserver.twofaSeconds shortens it for a test)

    static JsonElement call(String m, JsonObject p, JsonObject acc, String key) {
        switch (m) {
            case "Users__Login": {
                String k = login(str(p, "email"), str(p, "passMd5"));
                if (k == null) throw new Fail("Wrong email or password");
                return obj("_t", 1234, "key", k, "isTwofaRequired", twofaPending.containsKey(k), "user", sessions.get(k).get("user"));
            }
            case "User\\Twofa__Get": { // the pending code: where it went, resends and submits left, seconds until it expires; twoFaError once neither is left
                JsonObject code = twofaPending.getOrDefault(key, obj("channel", "email", "sentAt", 0, "resendsLeft", 0, "submitsLeft", 0));
                int resends = code.get("resendsLeft").getAsInt(), submits = code.get("submitsLeft").getAsInt();
                return obj("_t", 2658, "channel", code.get("channel"), "receiver", receiver(acc, str(code, "channel")),
                        "userHasPhone", acc.getAsJsonObject("user").has("phone"), "resendsLeft", resends, "submitsLeft", submits, "secondsLeft", secondsLeft(code),
                        "twoFaError", resends <= 0 && submits <= 0);
            }
            case "User\\Twofa__Resend": { // sends the code again by `channel`, valid anew with all its submits; uses one resend
                JsonObject code = twofaPending.get(key);
                if (code == null || code.get("resendsLeft").getAsInt() <= 0) throw new Fail("no_resends_left");
                code.addProperty("resendsLeft", code.get("resendsLeft").getAsInt() - 1);
                code.addProperty("submitsLeft", TWOFA_SUBMITS);
                code.addProperty("sentAt", System.currentTimeMillis() / 1000);
                code.addProperty("channel", "sms".equals(str(p, "channel")) ? "sms" : "email");
                return obj("_t", 2662, "resendsLeft", code.get("resendsLeft"), "secondsLeft", secondsLeft(code), "receiver", receiver(acc, str(code, "channel")));
            }
            case "User\\Twofa__Submit": { // a wrong code uses one submit; none left: refused; expired: the method error auth_timeout
                JsonObject code = twofaPending.get(key);
                if (code != null && code.get("submitsLeft").getAsInt() > 0 && secondsLeft(code) <= 0) throw new Fail("auth_timeout");
                String error = code == null || code.get("submitsLeft").getAsInt() <= 0 ? "No attempts left"
                        : String.valueOf(str(acc, "twofa")).equals(str(p, "code")) ? null : "Wrong code";
                if (error == null) twofaPending.remove(key);
                else if (code != null) code.addProperty("submitsLeft", Math.max(0, code.get("submitsLeft").getAsInt() - 1));
                return obj("_t", 2661, "success", error == null, "error", error == null ? null : obj("_t", 2283, "code", 1, "field", "code", "message", error));
            }
            case "Socket__GetLoginData": {
                long ts = System.currentTimeMillis() / 1000;
                int uid = acc.getAsJsonObject("user").get("id").getAsInt();
                return obj("_t", 1154, "ws", "ws://" + host + ":" + wsPort + "/",
                        "data", obj("_t", 1117, "uid", uid, "ts", ts, "hash", md5(key + ts)));
            }
            case "Cars__GetArray": {
                List<Integer> ids = ints(p.get("carIds"));
                JsonObject items = new JsonObject();
                for (JsonObject c : cars(acc)) if (ids.isEmpty() || ids.contains(c.get("id").getAsInt())) items.add(c.get("id").getAsString(), carOut(c));
                return obj("_t", 1012, "items", items);
            }
            case "Cars__GetOnlineData": { // car `id` now: address, driver, odometer, today's distance and driving time; the reefer of a car with compartments
                JsonObject c = car(acc, p.get("id").getAsInt()), d = c.getAsJsonObject("driver");
                long today = System.currentTimeMillis() / 1000 / 86400 * 86400, meters = 0, secs = 0;
                for (JsonObject r : rows("routes", acc, c.get("id").getAsString(), String.valueOf(today), null, "start")) {
                    meters += r.get("distance").getAsLong();
                    secs += Rest.end(r) - r.get("start").getAsLong();
                }
                return obj("_t", 1176, "items", obj(c.get("id").getAsString(), obj("_t", 1175, "address", c.get("address"), "driver", d == null ? null : str(d, "name") + " " + str(d, "surname"),
                        "can_distance", mileage(c.get("odometer").getAsLong(), acc), "can_engine_hours", c.get("engineHours").getAsString() + " h", "distance_today", Reservations.distance(meters / 1000.0, acc),
                        "driving_today", secs / 60 + " min", "last_data_received", Rest.date(c.get("stateUpdateTime").getAsLong(), zone(acc)) /* shown as it is */, "vin", c.get("vin"),
                        "fuel_level", fuelReads(acc, c.get("id").getAsString(), null, null).stream().reduce((a, b) -> b).map(f -> litres(f.get("volume"), acc)).orElse(null),
                        "reefer", reefer(acc, c))));
            }
            case "Cars__GetReadableValues": { // car `id`'s values from the `type` source (can or gps); the odometer's from the car's, in the user's unit
                JsonArray items = new JsonArray();
                JsonObject c = car(acc, p.get("id").getAsInt());
                for (JsonElement v : c.getAsJsonArray("readableValues"))
                    if (str(p, "type") == null || str(p, "type").equals(str(v.getAsJsonObject(), "source"))) {
                        JsonObject o = v.getAsJsonObject().deepCopy();
                        if ("odometer".equals(str(o, "keyId"))) o.addProperty("value", mileage(c.get("odometer").getAsLong(), acc));
                        items.add(o);
                    }
                return obj("_t", 1108, "items", items);
            }
            case "Fuel__GetChanges": { // car's refills and drains: the last `limit` that start before `cursor` (a time), oldest first
                List<JsonObject> l = fuelChanges(acc, carId(p));
                l.removeIf(c -> str(p, "cursor") != null && time(str(c, "startDate")) >= time(str(p, "cursor")));
                List<JsonObject> page = l.subList(p.has("limit") ? Math.max(0, l.size() - p.get("limit").getAsInt()) : 0, l.size());
                return obj("_t", 1101, "items", page, "next_cursor", page.size() < l.size() && !page.isEmpty() ? page.get(0).get("startDate") : null);
            }
            case "Fuel__GetSummary": { // the car's fuel source over its readings: first, last, used (first + refills - last); the tank now
                String source = str(car(acc, Integer.parseInt(carId(p))), "fuelSource");
                List<JsonObject> reads = fuelReads(acc, carId(p), null, source), changes = fuelChanges(acc, carId(p));
                if (reads.isEmpty()) return obj("_t", 1050, "summary", null);
                int first = reads.get(0).get("volume").getAsInt(), last = reads.get(reads.size() - 1).get("volume").getAsInt(), added = 0;
                for (JsonObject c : changes) added += Math.max(0, c.get("fuelChange").getAsInt());
                return obj("_t", 1050, "fuelConsumptionMeasurement", "l", "fuelTanks", List.of(obj("_t", 1052, "id", 1, "currentVolume", last, "dataSource", source)),
                        "summary", obj("_t", 1049, source, obj("_t", 1046, "type", source, "startVolume", first, "endVolume", last, "consumedVolume", first + added - last,
                                "changes", changes, "fuelConsumptionMeasurement", "l")));
            }
            case "Tacho__GetSummary": { // the car's driver: driving time of the route going on, today and this week (the user's days; limits 4.5 h, 9 h, 56 h);
                // this week's days driven over 9 h (extensions, 2 allowed) and rests between routes of 9 to 11 h (shortened, 3 allowed)
                JsonObject c = car(acc, p.get("id").getAsInt()), d = c.getAsJsonObject("driver");
                if (d == null) return obj("_t", 1067, "summary", obj("_t", 1066));
                java.time.ZoneId z = zone(acc);
                java.time.LocalDate date = java.time.LocalDate.now(z);
                long day = date.atStartOfDay(z).toEpochSecond(), week = date.minusDays(date.getDayOfWeek().getValue() - 1).atStartOfDay(z).toEpochSecond(), today = 0, thisWeek = 0, onRoute = 0, lastEnd = 0;
                Map<Long, Long> byDay = new TreeMap<>();
                int shortRests = 0;
                List<JsonObject> routes = rows("routes", acc, c.get("id").getAsString(), String.valueOf(week), null, "start");
                routes.sort(Comparator.comparingLong(r -> r.get("start").getAsLong()));
                for (JsonObject r : routes) {
                    long start = r.get("start").getAsLong(), secs = Rest.end(r) - start;
                    thisWeek += secs;
                    if (start >= day) today += secs;
                    if (r.get("end").getAsLong() == 0) onRoute = secs;
                    byDay.merge(java.time.Instant.ofEpochSecond(start).atZone(z).toLocalDate().toEpochDay(), secs, Long::sum);
                    if (lastEnd > 0 && start - lastEnd >= 9 * 3600 && start - lastEnd < 11 * 3600) shortRests++;
                    lastEnd = Rest.end(r);
                }
                boolean driving = "driving".equals(str(c, "state"));
                return obj("_t", 1067, "summary", obj("_t", 1066, "driver", obj("_t", 1065, "driverId", d.get("id"), "driverName", str(d, "name") + " " + str(d, "surname"),
                        "state", driving ? "DRIVING" : "REST", "drivingNow", onRoute, "untilRest", 16200 - onRoute, "isCardInserted", true, "hasActualData", true, "source", "tacho",
                        "todayCurrent", today, "todayRemaining", Math.max(0, 32400 - today), "todayProgress", today / 324.0,
                        "weekCurrent", thisWeek, "weekRemaining", Math.max(0, 201600 - thisWeek), "weekProgress", thisWeek / 2016.0,
                        "week10hDrivingExtensions", byDay.values().stream().filter(s -> s > 32400).count(), "week10hDrivingExtensionsMax", 2,
                        "week9hRestShortening", shortRests, "week9hRestShorteningMax", 3)));
            }
            case "Cameras__GetCarCameras":
                return obj("_t", 1745, "integrations", car(acc, p.get("id").getAsInt()).get("cameras"));
            case "Cameras__GetLiveStreamUrl": // starts the stream of camera `id` of integration `integrationId` on the account's car holding it, in qualityType 0 (hd) or 1 (sd)
            case "Cameras__StopLiveStream": {
                JsonObject c = null, cam = null;
                for (JsonObject car : cars(acc))
                    for (JsonElement i : car.has("cameras") ? car.getAsJsonArray("cameras") : new JsonArray())
                        if (i.getAsJsonObject().get("id").getAsInt() == p.get("integrationId").getAsInt())
                            for (JsonElement k : i.getAsJsonObject().getAsJsonArray("cameras"))
                                if (k.getAsJsonObject().get("id").getAsInt() == p.get("id").getAsInt()) { c = car; cam = k.getAsJsonObject(); }
                if (cam == null) throw new Fail("not_found");
                boolean was = cam.has("streaming");
                if (m.endsWith("StopLiveStream")) {
                    cam.remove("streaming");
                    return obj("_t", 2305, "status", was);
                }
                cam.addProperty("streaming", true);
                String url = "://" + host + ":" + port() + "/stream/" + c.get("id") + "/" + cam.get("channel_id") + (p.has("qualityType") && p.get("qualityType").getAsInt() == 1 ? "/sd" : "/hd");
                return obj("_t", 2048, "url", "http" + url + ".m3u8", "rtmpUrl", "rtmp" + url, "webRtcUrl", null);
            }
            case "TrackingLinks__Create": { // a link showing the given cars between validFrom and validUntil
                JsonArray cars = new JsonArray();
                for (int id : ints(p.get("carIds"))) cars.add(car(acc, id).get("id"));
                if (!db.has("trackingLinks")) db.add("trackingLinks", new JsonArray());
                int id = db.getAsJsonArray("trackingLinks").size() + 1;
                String link = "http://" + host + ":" + port() + "/track/" + md5(id + "" + System.nanoTime()).substring(0, 12);
                db.getAsJsonArray("trackingLinks").add(obj("id", id, "link", link, "carIds", cars, "validFrom", p.get("validFrom"), "validUntil", p.get("validUntil")));
                return obj("_t", 2517, "id", id, "link", link);
            }
            case "Cars__GetTemperatureSensors": { // the last reading of each sensor of car `id`
                Map<String, JsonObject> last = new TreeMap<>();
                for (JsonObject t : rows("temperatures", acc, p.get("id").getAsString(), null, null, "time"))
                    last.put(t.get("tank").getAsString(), obj("_t", 1621, "name", "t" + t.get("tank"), "title", t.get("label"), "value", t.get("degree").getAsString(),
                            "gmt", obj("_t", 2240, "gmt", Rest.gmt(t.get("time").getAsLong()))));
                return obj("_t", 1622, "items", last.values());
            }
            case "Routes__GetSummary": { // car `carId`'s routes that start within [from, to] (the user's zone) when given, as Routes__GetList lists them, summed
                // whole; its stops' times cut to it as the route report's; fuel per 100 km of the CAN distance (GPS without CAN), by the car's fuel source, in the user's
                // consumption unit as DistanceFormatter.formatConsumption converts it
                double km = 0, canKm = 0, fuel = 0;
                long driving = 0, idle = 0, standing = 0, from = str(p, "from") == null ? Long.MIN_VALUE : time(str(p, "from"), zone(acc)), to = str(p, "to") == null ? Long.MAX_VALUE : time(str(p, "to"), zone(acc));
                List<JsonObject> routes = rows("routes", acc, carId(p), null, null, "start");
                routes.removeIf(r -> r.get("start").getAsLong() < from || Rest.within(r, from, to) <= 0);
                for (JsonObject r : routes) {
                    km += r.get("distance").getAsDouble() / 1000;
                    canKm += r.get("canDistance").getAsDouble() / 1000;
                    fuel += r.get("fuel").getAsDouble();
                    driving += Rest.end(r) - r.get("start").getAsLong();
                    idle += r.get("idle").getAsLong();
                }
                String source = str(car(acc, Integer.parseInt(carId(p))), "fuelSource"), unit = fuelUnit(acc);
                double avg = canKm > 0 ? fuel * 100 / canKm : km > 0 ? fuel * 100 / km : 0;
                double shown = inConsumptionUnit(avg, acc);
                String label = consumptionLabel(acc);
                for (JsonObject r : rows("stops", acc, carId(p), null, null, "start")) standing += Rest.within(r, from, to);
                return obj("_t", 1159, "totalRoutes", routes.size(), "drivenDistance", km, "drivenDistanceCan", canKm, "drivenTime", driving, "standingTime", standing,
                        "excessiveIdleTime", idle, "fuelConsumed", "dut".equals(source) ? fuel : 0, "fuelConsumedCan", "can".equals(source) ? fuel : 0, "avgFuelConsumption", avg,
                        "consumptionSource", source, "avgConsumption", source == null ? null : obj("_t", 2282, "value", shown, "unit", unit, "label", label, "labelShort", label,
                                "formatted", String.format(Locale.ROOT, "%.1f %s", shown, label)));
            }
            case "Maintenance__Get": { // the licences and service reminders of car `id` (done or not, when isDone is given)
                JsonArray licences = new JsonArray(), services = new JsonArray();
                String car = p.get("id").getAsString();
                for (JsonObject it : Maintenance.items(acc, "licence", car))
                    if (!p.has("isDone") || p.get("isDone").getAsBoolean() == "1".equals(str(it, "done")))
                        licences.add(obj("_t", 1058, "id", it.get("id"), "title", it.get("title"), "type", it.get("licenceType"), "startDate", Maintenance.gmt(acc, it, "startDate"), "endDate", Maintenance.gmt(acc, it, "endDate"),
                                "isDone", "1".equals(str(it, "done")), "status", status(it, time(str(it, "endDate"), zone(acc)) - System.currentTimeMillis() / 1000, 30 * 86400)));
                for (JsonObject it : Maintenance.items(acc, "servicereminder", car))
                    if (!p.has("isDone") || p.get("isDone").getAsBoolean() == "1".equals(str(it, "done"))) { // its date and mileage reminders, the status the nearer one's
                        long odo = byId("cars", it.get("vehicle").getAsInt()).get("odometer").getAsLong();
                        JsonObject date = it.has("endDate") ? obj("_t", 1794, "start", Maintenance.gmt(acc, it, "startDate"), "end", Maintenance.gmt(acc, it, "endDate"),
                                "status", status(it, time(str(it, "endDate"), zone(acc)) - System.currentTimeMillis() / 1000, 30 * 86400)) : null;
                        JsonObject mileage = it.has("mileage") ? obj("_t", 1796, "start", it.has("mileageStart") ? it.get("mileageStart").getAsLong() : 0, "current", odo,
                                "end", it.get("mileage").getAsLong(), "status", status(it, it.get("mileage").getAsLong() - odo, 1000)) : null;
                        List<String> order = List.of("completed", "pending", "comingSoon", "overdue");
                        String worst = "pending";
                        for (JsonObject r : Arrays.asList(date, mileage)) if (r != null && order.indexOf(str(r, "status")) > order.indexOf(worst)) worst = str(r, "status");
                        services.add(obj("_t", 1059, "id", it.get("id"), "title", it.get("title"), "source", it.get("gpsOrCan"), "isDone", "1".equals(str(it, "done")),
                                "status", "1".equals(str(it, "done")) ? "completed" : worst, "settings", obj("_t", 1064, "date", date, "mileage", mileage)));
                    }
                return obj("_t", 1061, "sheet", obj("_t", 1060, "licences", licences, "serviceReminders", services));
            }
            case "Languages__GetArrayClient":
                return obj("_t", 1694, "items", db.get("languages"));
            case "Routes__GetDirections": { // straight legs from -> waypoints -> to at 50 km/h
                List<double[]> pts = new ArrayList<>();
                JsonArray at = new JsonArray(), legs = new JsonArray();
                at.add(p.get("from"));
                at.addAll(p.getAsJsonArray("waypoints"));
                at.add(p.get("to"));
                for (JsonElement e : at) pts.add(new double[]{e.getAsJsonObject().get("lat").getAsDouble(), e.getAsJsonObject().get("lng").getAsDouble()});
                long total = 0;
                for (int i = 1; i < pts.size(); i++) {
                    long d = Math.round(Reservations.km(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]) * 1000);
                    total += d;
                    legs.add(obj("_t", 1319, "distance", d, "duration", d * 72 / 1000, "startLocation", at.get(i - 1), "endLocation", at.get(i),
                            "overviewPolyline", Reservations.polyline(pts.subList(i - 1, i + 1))));
                }
                return obj("_t", 1165, "items", List.of(obj("_t", 1164, "legs", legs, "totalDistance", total, "totalDuration", total * 72 / 1000, "overviewPolyline", Reservations.polyline(pts))));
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
            case "Users__SetPushToken":
                acc.add("pushToken", p.get("token"));
                return new JsonObject();
            case "Users__Logout": // also while a two-factor code is pending (the code screen's switch account)
                sessions.remove(key);
                twofaPending.remove(key);
                return new JsonObject();
            case "App\\Manager__Access":
                return obj("_t", 2680, "accessItems", acc.get("accessItems"));
            case "Cars__Get":
                return obj("_t", 1010, "car", carOut(car(acc, p.get("id").getAsInt())));
            case "CarsFilter__GetArray": { // the cars of the selected groups (all when none), with counts by country and type
                List<Integer> in = new ArrayList<>();
                for (int g : ints(p.get("selection"))) in.addAll(ints(byId("groups", g).get("carIds")));
                JsonArray items = new JsonArray();
                Map<String, Integer> countries = new TreeMap<>(), types = new TreeMap<>();
                Map<Integer, Integer> years = new TreeMap<>();
                for (JsonObject c : cars(acc))
                    if (ints(p.get("selection")).isEmpty() || in.contains(c.get("id").getAsInt())) {
                        items.add(obj("_t", 1111, "id", c.get("id"), "number", c.get("number"), "label", c.get("carName"), "icon", c.get("icon"),
                                "iconText", c.get("iconText"), "state", c.get("state"), "position", c.get("position"), "country", c.get("country")));
                        countries.merge(String.valueOf(str(c, "country")), 1, Integer::sum);
                        types.merge(String.valueOf(str(c, "vehicleType")), 1, Integer::sum);
                        if (c.has("year")) years.merge(c.get("year").getAsInt(), 1, Integer::sum);
                    }
                JsonArray cs = new JsonArray(), ts = new JsonArray(), ys = new JsonArray();
                countries.forEach((k, v) -> cs.add(obj("_t", 1114, "cc", k, "count", v)));
                types.forEach((k, v) -> ts.add(obj("_t", 1115, "type", k, "count", v)));
                years.forEach((k, v) -> ys.add(obj("_t", 1116, "year", k, "count", v)));
                return obj("_t", 1112, "items", items, "countries", cs, "types", ts, "years", ys);
            }
            case "Cars__GetGroupArrayGrouped": { // the car groups with the count of the account's cars in each
                JsonArray items = new JsonArray();
                for (JsonObject g : all("groups")) {
                    int n = 0;
                    for (int id : ints(g.get("carIds"))) if (ints(acc.get("carIds")).contains(id)) n++;
                    JsonObject o = g.deepCopy();
                    o.remove("carIds");
                    o.addProperty("_t", 1757);
                    o.addProperty("carCount", n);
                    o.addProperty("level", 0);
                    items.add(o);
                }
                return obj("_t", 1758, "items", items);
            }
            case "BleTags__GetLiveList": // the tags whose name holds `search`
            case "BleTags__GetArray": { // the tags of `ids` (all when none)
                boolean live = m.endsWith("LiveList");
                JsonObject tags = new JsonObject();
                for (JsonObject t : all("beacons")) {
                    if (live ? str(p, "search") != null && !str(t, "name").toLowerCase().contains(str(p, "search").toLowerCase())
                            : !ints(p.get("ids")).isEmpty() && !ints(p.get("ids")).contains(t.get("id").getAsInt())) continue;
                    JsonObject o = t.deepCopy();
                    o.addProperty("_t", live ? 2207 : 1944);
                    if (t.has("location")) o.add("address", t.getAsJsonObject("location").get("address"));
                    tags.add(t.get("id").getAsString(), o);
                }
                return obj("_t", live ? 2208 : 2210, "tags", tags);
            }
            case "Objects__GetGroupArray": { // the groups, and the objects of no group as group 0
                JsonObject items = new JsonObject();
                items.add("0", obj("_t", 1032, "id", 0, "name", "Ungrouped objects"));
                for (JsonObject g : all("objectGroups")) items.add(g.get("id").getAsString(), g);
                return obj("_t", 1033, "items", items);
            }
            case "Objects__GetCustomColumns": { // the custom columns of object (territory) `id`
                JsonObject o = byId("objects", p.get("id").getAsInt());
                return obj("_t", 1661, "items", o.has("customColumns") ? o.get("customColumns") : new JsonArray());
            }
            case "Settings__GetOnline":
                return acc.get("online");
            case "Settings__UpdateOnline": { // beacon layer and clustering flags, extra layers (ids, e.g. TRAFFIC), map type (key)
                JsonObject on = acc.getAsJsonObject("online"), set = p.getAsJsonObject("settings");
                for (String k : set.keySet()) if (!k.equals("_t")) on.getAsJsonObject("userSettings").add(k, set.get(k));
                if (p.has("ids")) on.getAsJsonObject("mapLayer").add("selected", p.get("ids"));
                if (str(p, "key") != null) on.getAsJsonObject("mapType").add("selected", p.get("key"));
                return on;
            }
            case "Translations__GetLinks": {
                JsonArray items = new JsonArray();
                if (db.getAsJsonObject("translations").has(str(p, "lang"))) // the file of the language's strings (Server serves it)
                    items.add(obj("_t", 2029, "type", "json", "lang", str(p, "lang"), "subtype", str(p, "subtype"),
                            "link", "http://" + host + ":" + port() + "/translations/" + str(p, "subtype") + "/" + str(p, "lang") + ".json"));
                return obj("_t", 2030, "items", items);
            }
            case "Translations__SetUsed": { // notes `names` of language `lang` (`subtype`) as used
                JsonObject used = Rest.sub(Rest.sub(db, "translationsUsed"), p.get("lang").getAsString() + "/" + str(p, "subtype"));
                for (JsonElement n : p.getAsJsonArray("names")) used.addProperty(n.getAsString(), true);
                return obj("count", used.size());
            }
            case "Cars\\DeviceCommands__GetTemplates":
                return obj("_t", 2643, "templates", car(acc, p.get("carId").getAsInt()).get("commandTemplates"));
            case "Cars\\DeviceCommands__CreateTask": // sends template `key` to car `id`
            case "Cars\\DeviceCommands__GetTask": { // the last task of template `key` on car `id`
                JsonObject c = car(acc, p.get("id").getAsInt()), template = null, task = null;
                for (JsonElement t : c.getAsJsonArray("commandTemplates")) if (t.getAsJsonObject().get("id").getAsString().equals(str(p, "key"))) template = t.getAsJsonObject();
                if (template == null) throw new Fail("not_found");
                if (m.endsWith("CreateTask")) {
                    JsonObject now = obj("_t", 2240, "gmt", Rest.gmt(System.currentTimeMillis() / 1000));
                    task = obj("_t", 2640, "id", UUID.randomUUID().toString(), "carId", c.get("id"), "templateId", template.get("id"), "status", "sent", "createdAt", now, "statusUpdatedAt", now);
                    if (!c.has("tasks")) c.add("tasks", new JsonArray());
                    c.getAsJsonArray("tasks").add(task);
                    return obj("_t", 2645, "task", task);
                }
                if (c.has("tasks")) for (JsonElement t : c.getAsJsonArray("tasks")) if (t.getAsJsonObject().get("templateId").equals(template.get("id"))) task = t.getAsJsonObject();
                return obj("_t", 2647, "task", task, "template", template);
            }
            default:
                if (m.startsWith("Messaging")) return Messaging.call(m, p, acc);
                throw new Fail("unknown_method");
        }
    }

    /** A car as the app reads it: stateUpdateTime (data: when the state changed) as seconds since then, the driver's title its full name. */
    static JsonObject carOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        if (o.has("stateUpdateTime")) o.addProperty("stateUpdateTime", System.currentTimeMillis() / 1000 - o.get("stateUpdateTime").getAsLong());
        if (o.has("driver")) o.getAsJsonObject("driver").addProperty("title", str(o.getAsJsonObject("driver"), "name") + " " + str(o.getAsJsonObject("driver"), "surname"));
        return o;
    }

    /** Where a two-factor code goes by `channel`: the user's phone for sms, else the account's email. */
    static JsonElement receiver(JsonObject acc, String channel) {
        return "sms".equals(channel) ? acc.getAsJsonObject("user").get("phone") : acc.get("email");
    }

    static long secondsLeft(JsonObject code) {
        return Math.max(0, code.get("sentAt").getAsLong() + Integer.getInteger("server.twofaSeconds", TWOFA_SECONDS) - System.currentTimeMillis() / 1000);
    }

    /** The reefer of a car whose temperature readings name compartments: each compartment's last reading as its outgoing temperature,
     *  set and incoming temperatures and state from the car's "reefer" data; null for a car without compartments. */
    static JsonObject reefer(JsonObject acc, JsonObject c) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject t : rows("temperatures", acc, c.get("id").getAsString(), null, null, "time")) if (str(t, "compartment") != null) last.put(str(t, "compartment"), t);
        if (last.isEmpty()) return null;
        JsonObject data = c.has("reefer") ? c.getAsJsonObject("reefer") : new JsonObject(), set = data.has("setTemp") ? data.getAsJsonObject("setTemp") : new JsonObject();
        JsonArray compartments = new JsonArray();
        long ts = 0;
        for (JsonObject t : last.values()) {
            compartments.add(obj("_t", 1129, "enabled", true, "outgoingTemp", t.get("degree"), "setTemp", set.get(str(t, "compartment"))));
            ts = Math.max(ts, t.get("time").getAsLong());
        }
        return obj("_t", 1127, "enabled", true, "state", data.get("state"), "incomingTemp", data.get("incomingTemp"), "lastTs", ts, "compartments", compartments);
    }

    /** The account's fuel consumption unit; values are per 100 km. */
    static String fuelUnit(JsonObject acc) {
        JsonObject metrics = acc.getAsJsonObject("settings").getAsJsonObject("metrics");
        return metrics != null && str(metrics, "fuel_consumption") != null ? str(metrics, "fuel_consumption") : "l/100km";
    }

    /** A licence's or reminder's status as the car detail colours it: done completed, else by what is `left` (s or km): overdue < 0 <= comingSoon < soon <= pending. */
    static String status(JsonObject item, long left, long soon) {
        return "1".equals(str(item, "done")) ? "completed" : left < 0 ? "overdue" : left < soon ? "comingSoon" : "pending";
    }

    /** The car a call names: `carId`, or `id` as the car detail batch sends it. */
    static String carId(JsonObject p) {
        return (p.has("carId") ? p.get("carId") : p.get("id")).getAsString();
    }

    /** The car's refills and drains (10 l or more between two readings of its fuel source) as Fuel__Change at the reading that shows them, oldest first. */
    static List<JsonObject> fuelChanges(JsonObject acc, String car) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject last = null;
        for (JsonObject f : fuelReads(acc, car, null, null)) {
            int change = last == null ? 0 : f.get("volume").getAsInt() - last.get("volume").getAsInt();
            if (Math.abs(change) >= 10)
                l.add(obj("_t", 1051, "type", change > 0 ? "refill" : "drain", "fuelBefore", last.get("volume"), "fuelChange", change, "fuelConsumptionMeasurement", "l",
                        "startDate", Rest.gmt(f.get("time").getAsLong()), "endDate", Rest.gmt(f.get("time").getAsLong()), "address", f.get("address"),
                        "location", obj("_t", 1028, "lat", f.get("lat"), "lng", f.get("lng"))));
            last = f;
        }
        return l;
    }
}
