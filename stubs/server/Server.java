// Replacement for the company's server, for the tests and the README start command: REST under /api/app/,
// RPC at /rpc/app/ and the two WebSockets (Sockets.java), answering from in-memory data read at start from
// data.json. Start: Server.start(port) (WebSockets on port + 1; 0: free ports), or main with the port as argument.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.Pattern;

public final class Server {
    static JsonObject db;
    static final Map<String, JsonObject> sessions = new HashMap<>(); // key -> account
    static final Map<String, JsonObject> twofaPending = new HashMap<>(); // key -> its pending code: channel, sentAt, resendsLeft, submitsLeft
    static final Map<String, byte[]> files = new HashMap<>(); // id -> an uploaded file's bytes, served at /files/<id>
    static final Map<Integer, JsonObject> uploads = new HashMap<>(); // id -> the file as a G__File
    static int wsPort;
    static String host = "127.0.0.1"; // the name the request being answered came to (its Host header), for the URLs handed to the app
    private static HttpServer http;
    private static Sockets sockets;

    public static synchronized void start(int port) throws Exception {
        db = JsonParser.parseString(Files.readString(Path.of(System.getProperty("server.data", "stubs/server/data.json")))).getAsJsonObject();
        sessions.clear();
        files.clear();
        uploads.clear();
        for (JsonObject r : all("routes")) // a route going on now starts a given number of seconds (< 0) before the start, but today for the users of its car
            if (r.get("start").getAsLong() < 0) {
                long start = System.currentTimeMillis() / 1000 + r.get("start").getAsLong();
                for (JsonObject a : all("accounts"))
                    if (ints(a.get("carIds")).contains(r.get("carId").getAsInt())) start = Math.max(start, java.time.LocalDate.now(zone(a)).atStartOfDay(zone(a)).toEpochSecond());
                r.addProperty("start", start);
            }
        for (JsonObject r : all("stops")) // a stop going on now (end 0) started a given number of seconds (< 0) before the start
            if (r.get("start").getAsLong() < 0) r.addProperty("start", System.currentTimeMillis() / 1000 + r.get("start").getAsLong());
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        http.createContext("/", Server::handle);
        http.start();
        sockets = new Sockets(new InetSocketAddress(lo, port == 0 ? 0 : port + 1));
        sockets.begin();
        wsPort = sockets.getPort();
    }

    /** The HTTP port (a free one when started with 0). */
    public static int port() {
        return http.getAddress().getPort();
    }

    public static void stop() throws Exception { // not holding Server.class: a request still being answered needs it, and http.stop waits for it
        http.stop(0);
        try {
            sockets.stop(1000);
        } catch (java.nio.channels.ClosedSelectorException e) { // Java-WebSocket's selector thread closed first: stopped already
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080));
        System.out.println("Server on http://127.0.0.1:" + port() + "/ (ws on " + wsPort + ")");
    }

    /** An error a call answers with; RPC sends it as a G__Error (or the bare code "auth"), REST as `error`. */
    static final class Fail extends RuntimeException {
        Fail(String code) { super(code); }
    }

    private static void handle(HttpExchange ex) throws java.io.IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath(), out;
        host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).map(h -> h.replaceAll(":\\d+$", "")).orElse("127.0.0.1");
        int code = 200;
        try {
            if (path.startsWith("/rpc/app")) {
                out = rpc(JsonParser.parseString(body).getAsJsonArray(), Optional.ofNullable(ex.getRequestHeaders().getFirst("key")).orElse(q.get("key"))).toString();
            } else if (path.startsWith("/api/app/") && path.endsWith(".json")) {
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.contains("multipart/")) multipart(new String(raw, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=", ""), q);
                else if (body.contains("=")) q.putAll(form(body));
                synchronized (Server.class) { out = Rest.call(path.substring(9, path.length() - 5), q).toString(); }
            } else if (path.startsWith("/files/") || path.startsWith("/translations/")) { // an uploaded file, or a language's strings (304 while If-None-Match has their ETag)
                byte[] f = path.startsWith("/files/") ? files.get(path.substring(7))
                        : Optional.ofNullable(db.getAsJsonObject("translations").get(path.replaceAll(".*/|\\.json", ""))).map(t -> t.toString().getBytes(StandardCharsets.UTF_8)).orElse(null);
                String tag = f == null ? "" : md5(new String(f, StandardCharsets.ISO_8859_1));
                ex.getResponseHeaders().set("ETag", tag);
                int status = f == null ? 404 : tag.equals(ex.getRequestHeaders().getFirst("If-None-Match")) ? 304 : 200;
                ex.sendResponseHeaders(status, status == 200 ? f.length : -1);
                if (status == 200) ex.getResponseBody().write(f);
                ex.close();
                return;
            } else if (path.equals("/device")) { // a car's report, for runs by hand: /device?id=&lat=&lng=&speed=&state=
                updateCar(Integer.parseInt(q.get("id")), q.containsKey("lat") ? Double.valueOf(q.get("lat")) : null,
                        q.containsKey("lng") ? Double.valueOf(q.get("lng")) : null, q.containsKey("speed") ? Integer.valueOf(q.get("speed")) : 0, q.get("state"));
                out = "{}";
            } else { code = 404; out = "{}"; }
        } catch (RuntimeException e) {
            code = 400; out = "{\"error\":" + new JsonPrimitive(String.valueOf(e.getMessage())) + "}";
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** Query or form fields; a repeated one (ids[]=1&ids[]=2) gives its values joined by commas. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.merge(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return m;
    }

    /** The parts of a multipart body (bytes as ISO-8859-1 chars): text ones into q, each file kept in `files` and `uploads` with its id added to q's "files". */
    static void multipart(String body, String boundary, Map<String, String> q) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1"), v = part.substring(h + 4, part.length() - 2);
            if (!head.contains("filename=")) q.put(name, new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            else {
                String id = String.valueOf(files.size() + 1), file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(id, v.getBytes(StandardCharsets.ISO_8859_1));
                uploads.put(files.size(), obj("_t", 1210, "id", files.size(), "name", file, "file_name", file, "size", v.length(), "url", "http://" + host + ":" + port() + "/files/" + id,
                        "mime", head.contains("Content-Type:") ? head.replaceAll("(?s).*Content-Type: *([^\\s;]+).*", "$1") : "application/octet-stream",
                        "created_at", Rest.gmt(System.currentTimeMillis() / 1000)));
                q.merge("files", id, (a, b) -> a + "," + b);
            }
        }
    }

    /** The account of a session key; `auth` for an unknown key, or for any call but two-factor ones before the code. */
    static synchronized JsonObject account(String key, boolean twofaCall) {
        JsonObject a = key == null ? null : sessions.get(key);
        if (a == null || twofaPending.containsKey(key) && !twofaCall) throw new Fail("auth");
        return a;
    }

    /** One POST of RPC methods: entries [name, params, selects] -> [[data, error]..., {"error": null}]. */
    static synchronized JsonArray rpc(JsonArray calls, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement c : calls) {
            JsonArray e = c.getAsJsonArray();
            String m = e.get(0).getAsString();
            JsonObject p = e.size() > 1 && e.get(1).isJsonObject() ? e.get(1).getAsJsonObject() : new JsonObject();
            JsonArray r = new JsonArray();
            try {
                r.add(Rpc.call(m, p, m.equals("Users__Login") ? null : account(key, m.startsWith("User\\Twofa__") || m.equals("Users__Logout")), key));
                r.add(JsonNull.INSTANCE);
            } catch (RuntimeException f) { // a Fail, or a call without the parameters it needs
                String error = f instanceof Fail ? f.getMessage() : "invalid_data";
                r.add(JsonNull.INSTANCE);
                r.add(error.equals("auth") ? new JsonPrimitive("auth") : obj("_t", 2283, "code", 1, "message", error));
            }
            out.add(r);
        }
        out.add(obj("error", null));
        return out;
    }

    // ---- data helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(json(x)); return a; }
        return new JsonPrimitive(v.toString());
    }

    static List<JsonObject> all(String table) {
        List<JsonObject> l = new ArrayList<>();
        db.getAsJsonArray(table).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static JsonObject byId(String table, int id) {
        for (JsonObject o : all(table)) if (o.get("id").getAsInt() == id) return o;
        throw new Fail("not_found");
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static List<Integer> ints(JsonElement e) {
        List<Integer> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> l.add(x.getAsInt()));
        return l;
    }

    /** The cars an account may see, in data order. */
    static List<JsonObject> cars(JsonObject acc) {
        List<Integer> mine = ints(acc.get("carIds"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("cars")) if (mine.contains(c.get("id").getAsInt())) l.add(c);
        return l;
    }

    /** Rows of a table on the account's cars (field carId), of one car when given, with `timeKey` in [from, to] when given. */
    static List<JsonObject> rows(String table, JsonObject acc, String car, String from, String to, String timeKey) {
        List<Integer> mine = ints(acc.get("carIds"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(table)) {
            int c = o.get("carId").getAsInt();
            long t = o.get(timeKey).getAsLong();
            if (mine.contains(c) && (car == null || c == Integer.parseInt(car)) && (from == null || t >= time(from)) && (to == null || t <= time(to))) l.add(o);
        }
        return l;
    }

    /** Car `car`'s fuel readings up to `to` (all when null) from `source` (can or dut; the car's fuel source when null), as a reading's own
     *  source tells, else its car's; in time order. */
    static List<JsonObject> fuelReads(JsonObject acc, String car, String to, String source) {
        String want = source != null ? source : str(byId("cars", Integer.parseInt(car)), "fuelSource");
        List<JsonObject> l = rows("fuel", acc, car, null, to, "time");
        l.removeIf(f -> !Objects.equals(want, f.has("source") ? str(f, "source") : str(byId("cars", f.get("carId").getAsInt()), "fuelSource")));
        l.sort(Comparator.comparingLong(f -> f.get("time").getAsLong()));
        return l;
    }

    /** Seconds since 1970 (UTC) of "yyyy-MM-dd[ HH:mm[:ss]]" (or with T), or of a number of seconds or milliseconds. */
    static long time(String s) {
        return time(s, java.time.ZoneOffset.UTC);
    }

    /** The same, of a date and time in `zone`. */
    static long time(String s, java.time.ZoneId zone) {
        if (s.matches("\\d+")) return Long.parseLong(s) > 99999999999L ? Long.parseLong(s) / 1000 : Long.parseLong(s);
        String d = s.replace('T', ' ');
        d = d.length() >= 19 ? d.substring(0, 19) : d + "0000-00-00 00:00:00".substring(d.length());
        return java.time.LocalDateTime.parse(d.replace(' ', 'T')).atZone(zone).toEpochSecond();
    }

    /** The user's time zone as the app's LoginManager.timeZone takes it from the settings: localization's timeZone, else its
     *  timeZoneOffset (s), else UTC. */
    static java.time.ZoneId zone(JsonObject acc) {
        JsonObject l = acc.getAsJsonObject("settings").getAsJsonObject("localization");
        String id = l == null ? null : str(l, "timeZone");
        if (id != null && java.time.ZoneId.getAvailableZoneIds().contains(id)) return java.time.ZoneId.of(id);
        return java.time.ZoneOffset.ofTotalSeconds(l != null && l.has("timeZoneOffset") ? l.get("timeZoneOffset").getAsInt() : 0);
    }

    /** A date the app sends in the user's time zone, as seconds since 1970 (as rows() takes them); null stays null. */
    static String local(JsonObject acc, String s) {
        return s == null ? null : String.valueOf(time(s, zone(acc)));
    }

    /** Whole km as a text the app shows as it is: in the user's distance unit (km without one, as Reservations.distance). */
    static String mileage(long km, JsonObject acc) {
        return miles(acc) ? Math.round(km / 1.609344) + " mi" : km + " km";
    }

    /** Whether the user's distance unit is the mile (km without one). */
    static boolean miles(JsonObject acc) {
        JsonObject metrics = acc.getAsJsonObject("settings").getAsJsonObject("metrics");
        return metrics != null && str(metrics, "distance") != null && !"kilometer".equals(str(metrics, "distance"));
    }

    /** Litres likewise, in the user's volume unit (gallons by UnitFormatter's factors). */
    static String litres(JsonElement l, JsonObject acc) {
        JsonObject metrics = acc.getAsJsonObject("settings").getAsJsonObject("metrics");
        String unit = metrics == null ? null : str(metrics, "volume");
        return "imperial_gallon".equals(unit) || "us_liquid_gallon".equals(unit)
                ? String.format(Locale.ROOT, "%.1f gal", l.getAsDouble() / ("imperial_gallon".equals(unit) ? 4.54609 : 3.78541)) : l + " l";
    }

    /** The same litres as a number, for the answers whose reader shows the number with the unit's name. */
    static double inVolumeUnit(double l, JsonObject acc) {
        JsonObject metrics = acc.getAsJsonObject("settings").getAsJsonObject("metrics");
        String unit = metrics == null ? null : str(metrics, "volume");
        return l / ("imperial_gallon".equals(unit) ? 4.54609 : "us_liquid_gallon".equals(unit) ? 3.78541 : 1);
    }

    /** Litres per 100 km as a number in the user's fuel consumption unit (DistanceFormatter.formatConsumption's factors); 0 for none. */
    static double inConsumptionUnit(double l100, JsonObject acc) {
        String unit = Rpc.fuelUnit(acc);
        return l100 <= 0 ? 0 : "mpg_uk".equals(unit) ? 282.481 / l100 : "mpg_us".equals(unit) ? 235.215 / l100 : "km_l".equals(unit) ? 100 / l100 : l100;
    }

    /** That unit's name as the app shows it. */
    static String consumptionLabel(JsonObject acc) {
        String unit = Rpc.fuelUnit(acc);
        return unit.startsWith("mpg") ? "mpg" : "km_l".equals(unit) ? "km/l" : "l/100km";
    }

    /** Litres per 100 km likewise, as a text in the user's unit; "-" for none. */
    static String consumption(double l100, JsonObject acc) {
        return l100 <= 0 ? "-" : String.format(Locale.ROOT, "%.1f %s", inConsumptionUnit(l100, acc), consumptionLabel(acc));
    }

    static JsonObject car(JsonObject acc, int id) {
        for (JsonObject c : cars(acc)) if (c.get("id").getAsInt() == id) return c;
        throw new Fail("not_found");
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Logs in by email and md5 of the password: a new session key, or null when they do not match. */
    static synchronized String login(String email, String passMd5) {
        for (JsonObject a : all("accounts"))
            if (a.get("email").getAsString().equalsIgnoreCase(email) && md5(a.get("password").getAsString()).equals(passMd5)) {
                String key = UUID.randomUUID().toString().replace("-", "");
                sessions.put(key, a);
                if (a.has("twofa")) twofaPending.put(key, obj("channel", "email", "sentAt", System.currentTimeMillis() / 1000, "resendsLeft", Rpc.TWOFA_RESENDS, "submitsLeft", Rpc.TWOFA_SUBMITS));
                return key;
            }
        return null;
    }

    /** A device report: moves a car and/or changes its state, then pushes Pos/State to its users' sockets. */
    public static synchronized void updateCar(int id, Double lat, Double lng, Integer speed, String state) {
        JsonObject c = byId("cars", id), pos = c.getAsJsonObject("position");
        if (lat != null) {
            pos.add("coords", obj("_t", 1028, "lat", lat, "lng", lng));
            pos.addProperty("speed", speed);
            Sockets.push(id, obj("_t", 1121, "cid", id, "lat", lat, "lng", lng, "speed", speed, "direction", pos.get("direction")));
        }
        if (state != null && !state.equals(str(c, "state"))) {
            c.addProperty("state", state);
            c.addProperty("stateUpdateTime", System.currentTimeMillis() / 1000);
            Sockets.push(id, obj("_t", 1156, "cid", id, "state", state));
        }
    }
}
