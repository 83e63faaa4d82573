// Replacement for the company's server (stubs/server, for tests and the README start command): the two WebSockets
// whose address Socket__GetLoginData hands out. Plain path: the legacy binary socket (frame = little-endian int32
// length with the 8-byte header, int16 op (0 ping, 1 request), int16 0, UTF-8 JSON); "?json": the JSON text socket.
// Requests {"_": id, "_t": type, "_c": name, ...params} get {"_": id, "data": ...}; events go out as {"_": -1, "event": ...}.
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class Sockets extends WebSocketServer {
    private static Sockets current;
    private final CountDownLatch started = new CountDownLatch(1);

    Sockets(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
        current = this;
    }

    void begin() throws InterruptedException {
        start();
        started.await();
    }

    @Override public void onStart() { started.countDown(); }
    @Override public void onOpen(WebSocket c, ClientHandshake h) {}
    @Override public void onClose(WebSocket c, int code, String reason, boolean remote) {}
    @Override public void onError(WebSocket c, Exception e) {}

    @Override public void onMessage(WebSocket c, String text) {
        if (!text.isEmpty()) request(c, text);
    }

    @Override public void onMessage(WebSocket c, ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.getInt();
        short op = b.getShort();
        b.getShort();
        if (op == 1) request(c, StandardCharsets.UTF_8.decode(b).toString());
    }

    private static void request(WebSocket c, String text) {
        JsonObject r = JsonParser.parseString(text).getAsJsonObject(), out = obj("_", r.get("_"));
        synchronized (Server.class) {
            try {
                out.add("data", answer(c, r));
            } catch (RuntimeException f) {
                out.addProperty("error", String.valueOf(f.getMessage()));
            }
        }
        send(c, out);
    }

    private static JsonElement answer(WebSocket c, JsonObject r) {
        if (r.has("_t") && r.get("_t").getAsInt() == 1118) { // Socket__Login with the data of Socket__GetLoginData
            JsonObject d = r.getAsJsonObject("data");
            for (Map.Entry<String, JsonObject> s : sessions.entrySet())
                if (s.getValue().getAsJsonObject("user").get("id").getAsInt() == d.get("uid").getAsInt()
                        && md5(s.getKey() + d.get("ts").getAsLong()).equals(str(d, "hash"))) c.setAttachment(s.getValue());
            return obj("_t", 1119, "ok", c.getAttachment() != null);
        }
        JsonObject acc = c.getAttachment();
        if (acc == null || !sessions.containsValue(acc)) throw new Fail("auth");
        switch (String.valueOf(str(r, "_c"))) {
            case "Socket\\Cars__Search": {
                String phrase = String.valueOf(str(r, "searchPhrase")).toLowerCase(), status = str(r, "statusFilter");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject car : cars(acc)) if (str(r, "searchPhrase") == null || text(car).contains(phrase)) found.add(car);
                found.sort(Comparator.comparing(car -> String.valueOf(str(car, "car_number".equals(str(r, "sortKey")) ? "number" : "carName"))));
                JsonObject counts = new JsonObject();
                List<Integer> cids = new ArrayList<>();
                for (JsonObject car : found) {
                    String s = str(car, "state");
                    counts.addProperty(s, counts.has(s) ? counts.get(s).getAsInt() + 1 : 1);
                    if ((status == null || status.equals(s)) && (!r.has("limit") || r.get("limit").getAsInt() <= 0 || cids.size() < r.get("limit").getAsInt())) cids.add(car.get("id").getAsInt());
                }
                return obj("_t", 1196, "cids", cids, "total", found.size(), "statusCount", counts);
            }
            case "Socket\\Routes__GetActive": { // the route car `id` is driving now
                JsonObject active = null;
                for (JsonObject t : rows("routes", acc, str(r, "id"), null, null, "start")) if (t.get("end").getAsLong() == 0) active = path(t);
                return obj("_t", 1191, "route", active);
            }
            case "Socket\\Routes__GetList": // routes (type 3) and stops (type 0) of car `id` in [dateFrom, dateTo] (the user's zone)
            case "Socket\\Routes__GetInBounds": { // their paths, those touching the ne-sw box
                boolean list = str(r, "_c").endsWith("GetList");
                JsonArray items = new JsonArray();
                long driving = 0, standing = 0, idling = 0, distance = 0;
                List<JsonObject> l = rows("routes", acc, str(r, "id"), local(acc, str(r, "dateFrom")), local(acc, str(r, "dateTo")), "start");
                l.addAll(rows("stops", acc, str(r, "id"), local(acc, str(r, "dateFrom")), local(acc, str(r, "dateTo")), "start"));
                l.sort(Comparator.comparingLong(t -> t.get("start").getAsLong()));
                for (JsonObject t : l) {
                    JsonObject p = path(t);
                    if (!list && !inBox(p.getAsJsonObject("start"), r) && !inBox(p.getAsJsonObject("end"), r)) continue;
                    long span = Math.min(Rest.end(t), time(str(r, "dateTo"), zone(acc))) - t.get("start").getAsLong();
                    if (t.has("path")) { driving += span; distance += t.get("distance").getAsLong(); idling += t.get("idle").getAsLong(); } else standing += span;
                    items.add(!list ? p : obj("_t", 1139, "id", t.get("id"), "type", p.get("type"), "start", t.get("start"), "end", t.has("path") ? t.get("end") : new JsonPrimitive(Rest.end(t)), // a route going on keeps 0 (the tab shows "Now"), a stop ends now
                            "distance", t.has("path") ? t.get("distance") : 0, "place", t.get("address"), "priv", false, "isManual", false,
                            "driver", t.has("driverId") ? obj("_t", 1761, "id", t.get("driverId"), "title", Rest.driverName(t.get("driverId").getAsInt())) : null));
                }
                return obj("_t", list ? 1140 : 1147, "items", items, "distance", distance, "timeDriving", driving, "timeStanding", standing, "timeIdling", idling,
                        "ne", r.get("ne"), "sw", r.get("sw"));
            }
            case "Socket\\Routes__GetObjects": { // territories of the given groups (all when none)
                JsonArray items = new JsonArray();
                for (JsonObject o : all("objects")) if (ints(r.get("objects")).isEmpty() || ints(r.get("objects")).contains(o.get("group_id").getAsInt())) items.add(o);
                return obj("_t", 1161, "items", items);
            }
            case "Socket\\Charts__GetFuel": { // car `id`'s fuel volume by `type` (1 CAN, else the level sensor: a reading's source, else its car's) sampled over [from, to],
                // 1420 samples a day (the app puts sample i at i / 1420 of a day) in whole units of the user's volume unit (as the app shows them), the first
                // reading standing for the time before it; indexes of refills (add) and drains (remove)
                long from = time(str(r, "from")), to = time(str(r, "to"));
                double step = 86400 / 1420.0;
                List<JsonObject> reads = fuelReads(acc, str(r, "id"), str(r, "to"), r.has("type") && r.get("type").getAsInt() == 1 ? "can" : "dut");
                JsonArray volume = new JsonArray(), add = new JsonArray(), remove = new JsonArray();
                Integer last = null;
                for (long i = 0, t = from; t <= to && !reads.isEmpty(); t = from + (long) (++i * step)) {
                    Integer v = reads.get(0).get("volume").getAsInt();
                    for (JsonObject f : reads) if (f.get("time").getAsLong() <= t) v = f.get("volume").getAsInt();
                    if (last != null && v - last >= 10) add.add(volume.size());
                    if (last != null && last - v >= 10) remove.add(volume.size());
                    volume.add(Math.round(inVolumeUnit(last = v, acc)));
                }
                return obj("_t", 1364, "volume", volume, "add", add, "remove", remove, "period", step, "noData", volume.size() == 0);
            }
            default:
                throw new Fail("unknown_method");
        }
    }

    /** A route (type 3) or stop (type 0) as a Socket\Routes__Path; a route's points at its average speed (km/h), the end of one going on at the car's speed now. */
    static JsonObject path(JsonObject t) {
        boolean route = t.has("path");
        long avg = route ? Math.round(t.get("distance").getAsDouble() * 3.6 / Math.max(1, Rest.end(t) - t.get("start").getAsLong())) : 0;
        long now = route && t.get("end").getAsLong() == 0 ? byId("cars", t.get("carId").getAsInt()).getAsJsonObject("position").get("speed").getAsLong() : avg;
        return obj("_t", 1148, "id", t.get("id"), "type", route ? 3 : 0, "path", t.get("path"), "priv", false,
                "start", point(route ? t.getAsJsonArray("from") : null, t, "start", avg), "end", point(route ? t.getAsJsonArray("to") : null, t, "end", now));
    }

    private static JsonObject point(JsonArray at, JsonObject t, String k, long speed) {
        return obj("_t", 1142, "ts", t.get(k), "speed", speed, "coord", obj("_t", 1145, "lat", at != null ? at.get(0) : t.get("lat"), "lng", at != null ? at.get(1) : t.get("lng")));
    }

    private static boolean inBox(JsonObject point, JsonObject r) {
        JsonObject c = point.getAsJsonObject("coord"), ne = r.getAsJsonObject("ne"), sw = r.getAsJsonObject("sw");
        double lat = c.get("lat").getAsDouble(), lng = c.get("lng").getAsDouble();
        return ne == null || lat <= ne.get("lat").getAsDouble() && lat >= sw.get("lat").getAsDouble() && lng <= ne.get("lng").getAsDouble() && lng >= sw.get("lng").getAsDouble();
    }

    /** The words a car is found by: number, name, make and model, driver. */
    static String text(JsonObject car) {
        JsonObject d = car.getAsJsonObject("driver");
        return (str(car, "number") + " " + str(car, "carName") + " " + str(car, "makeModel")
                + (d == null ? "" : " " + str(d, "name") + " " + str(d, "surname"))).toLowerCase();
    }

    /** Sends an event to every socket logged in by a user who sees the car. */
    static void push(int carId, JsonObject event) {
        push(acc -> ints(acc.get("carIds")).contains(carId), event);
    }

    /** Sends an event to the sockets of the users among a conversation's members. */
    static void pushToMembers(JsonObject conversation, JsonObject event) {
        List<JsonElement> users = new ArrayList<>();
        for (int m : ints(conversation.get("memberIds"))) users.add(Messaging.member(m).get("userId"));
        push(acc -> users.contains(acc.getAsJsonObject("user").get("id")), event);
    }

    private static void push(java.util.function.Predicate<JsonObject> to, JsonObject event) {
        if (current == null) return;
        for (WebSocket c : current.getConnections()) {
            JsonObject acc = c.getAttachment();
            if (acc != null && to.test(acc)) send(c, obj("_", -1, "event", event));
        }
    }

    private static void send(WebSocket c, JsonObject msg) {
        if (c.getResourceDescriptor().contains("json")) { c.send(msg.toString()); return; }
        byte[] b = msg.toString().getBytes(StandardCharsets.UTF_8);
        c.send(ByteBuffer.allocate(b.length + 8).order(ByteOrder.LITTLE_ENDIAN).putInt(b.length + 8).putShort((short) 1).putShort((short) 0).put(b).flip());
    }
}
