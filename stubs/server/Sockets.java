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
            } catch (Fail f) {
                out.addProperty("error", f.getMessage());
            }
        }
        send(c, out);
    }

    private static JsonElement answer(WebSocket c, JsonObject r) {
        if (r.get("_t").getAsInt() == 1118) { // Socket__Login with the data of Socket__GetLoginData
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
                    if (status == null || status.equals(s)) cids.add(car.get("id").getAsInt());
                }
                return obj("_t", 1196, "cids", cids, "total", found.size(), "statusCount", counts);
            }
            default:
                throw new Fail("unknown_method");
        }
    }

    /** The words a car is found by: number, name, make and model, driver. */
    static String text(JsonObject car) {
        JsonObject d = car.getAsJsonObject("driver");
        return (str(car, "number") + " " + str(car, "carName") + " " + str(car, "makeModel")
                + (d == null ? "" : " " + str(d, "name") + " " + str(d, "surname"))).toLowerCase();
    }

    /** Sends an event to every socket logged in by a user who sees the car. */
    static void push(int carId, JsonObject event) {
        if (current == null) return;
        for (WebSocket c : current.getConnections()) {
            JsonObject acc = c.getAttachment();
            if (acc != null && ints(acc.get("carIds")).contains(carId)) send(c, obj("_", -1, "event", event));
        }
    }

    private static void send(WebSocket c, JsonObject msg) {
        if (c.getResourceDescriptor().contains("json")) { c.send(msg.toString()); return; }
        byte[] b = msg.toString().getBytes(StandardCharsets.UTF_8);
        c.send(ByteBuffer.allocate(b.length + 8).order(ByteOrder.LITTLE_ENDIAN).putInt(b.length + 8).putShort((short) 1).putShort((short) 0).put(b).flip());
    }
}
