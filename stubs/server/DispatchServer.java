// Stands in for the dispatch backend (hosts live/dispatch/backend, https://<host>/api/v1/...), in memory,
// per gaps/server-api.md; also plays the passenger (requestRide), the operator (verify) and the SMS gateway (log).
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiConsumer;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

public class DispatchServer {
    static final Gson G = new Gson();
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    public static class Driver {
        public int id;
        public String phoneNumber, apiToken, apiSecret, userEmail, activeUntil, firstName, lastName, language, country,
                cabNumber, cabCompany, licenseNumber, licensePlate, blockedUntil, promoCode, deviceId, newsletterOptin;
        public Integer cabColor, cabType, cityId, seats = 3;
        public boolean onDuty, wheelChairAccessible, isSuspended, isVerified, isCreditCardSupported, showDestinationDialog;
        public Map<String, List<String>> configuration;
        public transient String hackLicenseImage, code;
        public transient Double latitude, longitude;
        transient long codeAt, created = System.currentTimeMillis();
        transient int codes;
    }

    public static class Dispatch {
        public int id, status, passengerId, assistantId, nearbyDistance = 500, immediateDistance = 80, maxSearchTime = 120;
        public Integer driverId, paymentType;
        public double latitude, longitude;
        public long lastUserCacheTime = 3600000L;
        public String note, address, destination, scheduledPickupAt;
        public Double destinationLatitude, destinationLongitude, fare, tip;
        public Long eta;
        public Map<String, Object> passenger, assistant;
        public transient boolean confirmed;
        transient long created = System.currentTimeMillis();
        transient Set<Integer> offered = new HashSet<>();
    }

    public static class Area {
        public int id;
        public String name, errorTitleKey, errorMessageKey;
        public double minLatitude, minLongitude, maxLatitude, maxLongitude;
        transient int cityId;
        Area(int id, String name, double... b) { this.id = id; this.name = name; minLatitude = b[0]; minLongitude = b[1]; maxLatitude = b[2]; maxLongitude = b[3]; }
        boolean has(double la, double lo) { return la >= minLatitude && la <= maxLatitude && lo >= minLongitude && lo <= maxLongitude; }
    }

    public static class City extends Area {
        public String isValid = "true", country, language, hackLicenseSampleImageURL, opensAt;
        public double displayCoverageDistance = 5000;
        public List<Map<String, String>> translations = new ArrayList<>();
        City(int id, String name, String country, String language, double... b) {
            super(id, name, b); this.country = country; this.language = language;
            translations.add(Map.of("name", name, "language", language));
            hackLicenseSampleImageURL = "https://api.backend.example/api/v1/cities/" + id + "/licenseSample.png";
        }
        boolean open() { return opensAt == null || opensAt.compareTo(now()) <= 0; }
        double km(double la, double lo) { return DispatchServer.km(la, lo, (minLatitude + maxLatitude) / 2, (minLongitude + maxLongitude) / 2); }
    }

    public static class Message {
        public int id, frequency;
        public String title, message, startDate, endDate, language;
        public boolean displayOnApplicationStart, displayOnDispatchRequest;
    }

    record R(int code, Object body, String type) { R(int code, Object body) { this(code, body, null); } }

    static class Fail extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();
        Fail(int code, int id, String error) { super(error); this.code = code; body.addProperty("error", error); body.addProperty("errorId", id); }
        Fail with(String k, Object v) { body.add(k, G.toJsonTree(v)); return this; }
    }

    final HttpServer http;
    public final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    public final Map<Integer, Dispatch> ops = new LinkedHashMap<>();
    public final List<City> cities = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<JsonObject> waitingList = new ArrayList<>();
    public final Map<String, Map<String, String>> verbiage = new HashMap<>();
    final Map<Integer, Map<String, String>> devices = new HashMap<>();
    final Map<Integer, Integer> locs = new HashMap<>();
    public String marketingVersion = "1.0", maintenance = "The dispatch service cannot be reached right now. Please try again in a few minutes.";
    public long technicalVersion = 1, minimumVersion = 1;
    public double radiusKm = 10;
    /** Push channel: (driver id, bundle of §7); logs unless a test plugs in a delivery. */
    public BiConsumer<Integer, Map<String, String>> push = (d, m) -> log("push to driver " + d + ": " + m);
    int seq;
    final Random rnd = new Random();

    public DispatchServer(int port) throws IOException {
        // Sets TCP_NODELAY: answers are not held back by Nagle's algorithm. The app relies on answers arriving promptly.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        cities.add(new City(1, "Chicago", "US", "en", 41.64, -87.94, 42.03, -87.52));
        cities.add(new City(2, "Montréal", "CA", "fr", 45.40, -73.98, 45.71, -73.47));
        City t = new City(3, "Toronto", "CA", "en", 43.58, -79.64, 43.86, -79.11);
        t.opensAt = F.format(Instant.now().plus(Duration.ofDays(30)));
        cities.add(t);
        Area a = new Area(1, "O'Hare airport", 41.96, -87.94, 42.00, -87.88);
        a.cityId = 1; a.errorTitleKey = "restricted_title"; a.errorMessageKey = "restricted_airport";
        areas.add(a);
        String[] v = {"en", "restricted_title", "Restricted area", "en", "restricted_airport", "Taxis may not wait for rides at the airport.",
                "en", "out_of_area_title", "Out of service area", "en", "out_of_area_message", "You are outside the service area of %s.",
                "fr", "restricted_title", "Zone interdite", "fr", "restricted_airport", "Les taxis ne peuvent pas attendre à l'aéroport.",
                "fr", "out_of_area_title", "Hors zone de service", "fr", "out_of_area_message", "Vous êtes hors de la zone de service de %s."};
        for (int i = 0; i < v.length; i += 3) verbiage.computeIfAbsent(v[i], k -> new TreeMap<>()).put(v[i + 1], v[i + 2]);
    }

    public DispatchServer start() { http.start(); log("listening on http://127.0.0.1:" + port() + "/api/v1/"); return this; }
    public void stop() { http.stop(0); }
    public int port() { return http.getAddress().getPort(); }

    public static void main(String[] a) throws IOException { new DispatchServer(a.length > 0 ? Integer.parseInt(a[0]) : 8080).start(); }

    void log(String s) { System.out.println("[DispatchServer] " + s); }

    // ---- the other parties ----
    public synchronized Dispatch requestRide(double lat, double lng, String name, String phone, String address) {
        Dispatch o = new Dispatch();
        o.latitude = lat; o.longitude = lng; o.address = address;
        return ride(o, name, phone);
    }

    Dispatch ride(Dispatch o, String name, String phone) {
        o.id = ++seq; o.passengerId = ++seq;
        o.passenger = new LinkedHashMap<>(Map.of("id", o.passengerId));
        if (name != null) o.passenger.put("firstName", name);
        if (phone != null) o.passenger.put("phoneNumber", phone);
        ops.put(o.id, o);
        log("passenger " + name + " asks for a ride at " + o.latitude + "," + o.longitude + ": dispatch " + o.id);
        for (Driver d : drivers.values()) if (d.onDuty && active(d) == null && near(d, o)) { o.offered.add(d.id); push(d.id, 0, o); }
        return o;
    }

    public synchronized Dispatch cancelRide(int id) {
        Dispatch o = op(id);
        if (o.status < 0 || o.status >= 40) throw new Fail(400, 4010, "Dispatch is in status " + o.status);
        o.status = -3;
        if (o.driverId != null) push(o.driverId, -3, o);
        else for (int d : o.offered) push(d, -3, o);
        return o;
    }

    /** The passenger ends the ride at the destination: picked up (40) becomes completable (45). */
    public synchronized Dispatch endRide(int id) {
        Dispatch o = op(id);
        move(o, 45, 40);
        push(o.driverId, 45, o);
        return o;
    }

    public synchronized Driver verify(int id) {
        Driver d = drivers.get(id);
        d.isVerified = true;
        log("operator verified driver " + id);
        push(id, 100, null);
        return d;
    }

    public synchronized String lastCode(String phone) { Driver d = byPhone(phone); return d == null ? null : d.code; }
    public synchronized Driver driver(String phone) { return byPhone(phone); }
    public synchronized Dispatch dispatch(int id) { expire(); return ops.get(id); }

    void push(int to, int type, Dispatch o) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("type", "" + type);
        if (o != null) m.put("opId", "" + o.id);
        if (type == 0) {
            m.put("ttl", "" + o.maxSearchTime); m.put("a", "" + o.latitude); m.put("b", "" + o.longitude);
            Map<String, Object> who = o.assistant != null ? o.assistant : o.passenger;
            if (who.get("firstName") != null) m.put("name", "" + who.get("firstName"));
            if (o.scheduledPickupAt != null) m.put("scheduledPickupAt", o.scheduledPickupAt);
        }
        push.accept(to, m);
    }

    // ---- HTTP ----
    void handle(HttpExchange x) throws IOException {
        Object out;
        int code = 200;
        String type = null, uri = x.getRequestMethod() + " " + x.getRequestURI();
        try {
            byte[] in = x.getRequestBody().readAllBytes();
            String p = x.getRequestURI().getPath().replaceAll("/+$", "");
            JsonObject b = in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, UTF_8)).getAsJsonObject();
            synchronized (this) {
                expire();
                if (p.startsWith("/admin/")) out = admin(x.getRequestMethod(), p.substring(7).split("/"), b);
                else if (p.startsWith("/api/v1/")) out = api(x, p.substring(8), query(x.getRequestURI().getRawQuery()), b);
                else throw new Fail(404, 4004, "Not found");
            }
            if (out instanceof R r) { code = r.code(); out = r.body(); type = r.type(); }
        } catch (Fail f) {
            code = f.code; out = f.body;
        } catch (RuntimeException e) {
            code = 400; out = new Fail(400, 4000, "Bad request: " + e).body;
        } catch (Exception e) {
            code = 500; out = new Fail(500, 5000, e.toString()).body;
        }
        byte[] bytes = out instanceof byte[] bb ? bb : (out instanceof String s ? s : G.toJson(out)).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", type != null ? type : out instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        if (code == 401) x.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"dispatch\"");
        x.sendResponseHeaders(code, bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
        log(uri + " -> " + code);
    }

    Object admin(String m, String[] s, JsonObject b) throws Exception {
        switch (m + " " + s[0] + (s.length > 2 ? "/" + s[2] : "")) {
            case "POST rides":
                Dispatch o = new Dispatch();
                merge(o, b, "latitude,longitude,address,note,destination,destinationLatitude,destinationLongitude,scheduledPickupAt,maxSearchTime");
                return new R(201, json(ride(o, str(b, "name"), str(b, "phone"))));
            case "PUT rides/cancel": return json(cancelRide(Integer.parseInt(s[1])));
            case "PUT rides/end": return json(endRide(Integer.parseInt(s[1])));
            case "PUT drivers/verify": return profile(verify(Integer.parseInt(s[1])));
            case "POST messages":
                Message msg = G.fromJson(b, Message.class);
                msg.id = ++seq;
                messages.add(msg);
                return new R(201, msg);
        }
        throw new Fail(404, 4004, "Not found");
    }

    Object api(HttpExchange x, String path, Map<String, String> q, JsonObject b) throws Exception {
        String m = x.getRequestMethod(), key = m + " " + path.replaceAll("(?<=/)\\d+(?=/|$)", "#");
        String[] s = path.split("/");
        int id = s.length > 1 && s[1].matches("\\d+") ? Integer.parseInt(s[1]) : 0;
        switch (key) {
            case "POST drivers/validate": checkNew(b); return new JsonObject();
            case "POST drivers": return register(b);
            case "POST drivers/otp": {
                String p = phone(str(b, "phoneNumber"), 4004);
                Driver d = byPhone(p);
                JsonObject j = new JsonObject();
                j.addProperty("label", d == null ? p : d.phoneNumber);
                j.addProperty("count", d == null ? -1 : sms(d));
                return j;
            }
            case "GET drivers/me": return profile(signIn(x));
            case "GET verbiage": {
                Map<String, String> v = new TreeMap<>(verbiage.get("en"));
                v.putAll(verbiage.getOrDefault(q.get("language"), Map.of()));
                JsonArray a = new JsonArray();
                v.forEach((k, t) -> { JsonObject e = new JsonObject(); e.addProperty("key", k); e.addProperty("string", t); a.add(e); });
                return a;
            }
            case "GET cities": {
                City def = nearest(dbl(q.get("latitude")), dbl(q.get("longitude")));
                JsonArray a = new JsonArray();
                for (City c : cities) {
                    JsonObject j = G.toJsonTree(c).getAsJsonObject();
                    j.addProperty("default", c == def);
                    j.addProperty("hackLicenseSampleImageURL", "http://" + x.getRequestHeaders().getFirst("Host") + "/api/v1/cities/" + c.id + "/licenseSample.png");
                    a.add(j);
                }
                return a;
            }
            case "GET cities/#/licenseSample.png": return new R(200, sample(city(id)), "image/png");
            case "POST waitingList": {
                String e = str(b, "email");
                if (e == null || !email(e)) throw new Fail(400, 4007, "Invalid email address");
                boolean known = waitingList.stream().anyMatch(w -> e.equalsIgnoreCase(str(w, "email")));
                if (!known) waitingList.add(b);
                return new R(known ? 200 : 201, b);
            }
            case "GET appVersions/checkVersion": {
                long t = Long.parseLong(q.get("technicalVersion"));
                JsonObject j = new JsonObject();
                j.addProperty("os", "android");
                j.addProperty("appType", Integer.parseInt(q.getOrDefault("appType", "0")));
                j.addProperty("marketingVersion", marketingVersion);
                j.addProperty("technicalVersion", technicalVersion);
                j.addProperty("isMandatory", t < minimumVersion);
                j.addProperty("isVisible", t < technicalVersion);
                return j;
            }
            case "GET geocode": {
                double la = dbl(q.get("latitude")), lo = dbl(q.get("longitude"));
                return String.format(Locale.US, "%.5f, %.5f, %s", la, lo, nearest(la, lo).name);
            }
            case "GET maintenance": return maintenance;
            case "GET directions": {
                double[] a = ll(q.get("origin")), z = ll(q.get("destination"));
                List<double[]> pts = new ArrayList<>();
                for (int i = 0; i <= 10; i++) pts.add(new double[]{a[0] + (z[0] - a[0]) * i / 10, a[1] + (z[1] - a[1]) * i / 10});
                return Map.of("points", pts);
            }
        }
        if (m.equals("DELETE") && path.startsWith("drivers/me/devices/")) {
            Driver d = basic(x) == null ? null : auth(x);
            String t = path.substring(19);
            boolean gone = false;
            for (Map.Entry<Integer, Map<String, String>> e : devices.entrySet()) if (d == null || e.getKey() == d.id) gone |= e.getValue().remove(t) != null;
            if (!gone) throw new Fail(404, 4004, "Unknown device");
            return Map.of("token", t);
        }
        Driver d = auth(x);
        Map<String, String> dev = devices.computeIfAbsent(d.id, k -> new LinkedHashMap<>());
        switch (key) {
            case "PUT drivers/me":
                if (b.has("userEmail") && !email(b.get("userEmail").getAsString())) throw new Fail(400, 4007, "Invalid email address");
                merge(d, b, "userEmail,firstName,language,lastName,cabNumber,cabColor,cabCompany,cabType,wheelChairAccessible,licensePlate,seats,isCreditCardSupported");
                return profile(d);
            case "PUT drivers/me/onDuty":
                if (d.isSuspended) throw new Fail(401, 4016, "Driver suspended");
                if (d.blockedUntil != null && d.blockedUntil.compareTo(now()) > 0) throw new Fail(401, 4012, "Driver blocked").with("blockedUntil", d.blockedUntil);
                if (!d.isVerified) throw new Fail(401, 4025, "Driver not verified yet: on the waiting list");
                if (d.activeUntil != null && d.activeUntil.compareTo(now()) < 0) throw new Fail(401, 4017, "Subscription expired");
                if (b.has("latitude")) {
                    double la = b.get("latitude").getAsDouble(), lo = b.get("longitude").getAsDouble();
                    for (Area a : areas) if (a.has(la, lo)) throw new Fail(400, 4026, a.name).with("errorTitleKey", a.errorTitleKey).with("errorMessageKey", a.errorMessageKey);
                    if (cityAt(la, lo) == null) { Fail f = new Fail(400, 4014, "Outside the service area"); outside(f.body, d, la, lo); throw f; }
                    d.latitude = la; d.longitude = lo;
                }
                d.onDuty = true;
                return profile(d);
            case "PUT drivers/me/offDuty":
                d.onDuty = false;
                locs.values().removeIf(v -> v == d.id);
                return profile(d);
            case "GET drivers/me/messages": return messages.stream().filter(g -> g.language == null || g.language.equals(q.get("language"))).toList();
            case "GET drivers/me/customers": {
                Map<Object, Map<String, Object>> cs = new LinkedHashMap<>();
                for (Dispatch o : ops.values()) if (mine(o, d) && o.status == 50) cs.put(o.passenger.get("id"), o.passenger);
                return cs.values();
            }
            case "GET drivers/me/dashboard": {
                JsonObject j = new JsonObject();
                j.addProperty("activeAt", F.format(Instant.ofEpochMilli(d.created)));
                if (d.cityId != null && city(d.cityId) != null) j.addProperty("city", city(d.cityId).name);
                j.add("requests", counts(d, null));
                JsonArray w = new JsonArray();
                for (int i = 6; i >= 0; i--) { LocalDate t = LocalDate.now(ZoneOffset.UTC).minusDays(i); JsonObject e = counts(d, t); e.addProperty("date", t.toString()); w.add(e); }
                j.add("lastWeek", w);
                return j;
            }
            case "GET drivers/me/restrictedAreas": return areas.stream().filter(a -> d.cityId == null || a.cityId == d.cityId).toList();
            case "POST drivers/me/devices": dev.put(str(b, "token"), str(b, "os")); return new R(201, b);
            case "GET drivers/me/devices": return dev.entrySet().stream().map(e -> Map.of("token", e.getKey(), "os", e.getValue())).toList();
            case "POST locations": {
                if (!d.onDuty) throw new Fail(400, 5008, "Driver is off duty");
                if (b.has("a")) { d.latitude = b.get("a").getAsDouble(); d.longitude = b.get("b").getAsDouble(); }
                locs.put(++seq, d.id);
                return new R(201, Map.of("id", seq));
            }
            case "PUT locations/#": {
                if (!Integer.valueOf(d.id).equals(locs.get(id))) throw new Fail(404, 4004, "Unknown location header " + id);
                double la = b.get("a").getAsDouble(), lo = b.get("b").getAsDouble();
                d.latitude = la; d.longitude = lo;
                JsonObject j = new JsonObject();
                return active(d) == null && cityAt(la, lo) == null ? outside(j, d, la, lo) : j;
            }
            case "GET dispatchOperations": {
                JsonArray a = new JsonArray();
                Dispatch act = active(d);
                if (act != null) a.add(json(act));
                else if (d.onDuty) for (Dispatch o : ops.values()) if (o.status == 0 && near(d, o)) { o.offered.add(d.id); a.add(json(o)); }
                return a;
            }
            case "GET dispatchOperations/current": {
                Dispatch o = active(d);
                return o == null ? new JsonObject() : json(o);
            }
            case "GET dispatchOperations/#": {
                Dispatch o = seen(id, d);
                JsonObject j = json(o);
                if (!mine(o, d) && o.status > 0) j.addProperty("status", -4);
                return j;
            }
            case "PUT dispatchOperations/#": {
                Dispatch o = own(id, d);
                if (o.status < 20) throw new Fail(400, 4010, "Dispatch is in status " + o.status);
                merge(o, b, "destination,destinationLatitude,destinationLongitude,eta");
                return json(o);
            }
            case "PUT dispatchOperations/#/accept": {
                Dispatch o = op(id);
                if (mine(o, d) && o.status == 20) return json(o);
                if (o.status != 0 || !d.onDuty || active(d) != null) throw new Fail(400, 4010, "Dispatch " + id + " is not available");
                o.driverId = d.id; o.status = 20; o.offered.add(d.id);
                return json(o);
            }
            case "PUT dispatchOperations/#/confirm": { Dispatch o = seen(id, d); o.confirmed = true; o.offered.add(d.id); return json(o); }
            case "PUT dispatchOperations/#/nearby": return move(own(id, d), 30, 20);
            case "PUT dispatchOperations/#/immediate": return move(own(id, d), 35, 20, 30);
            case "PUT dispatchOperations/#/pickup": return move(own(id, d), 40, 20, 30, 35);
            case "PUT dispatchOperations/#/complete": return move(own(id, d), 50, 40, 45);
            case "PUT dispatchOperations/#/cancel": return move(own(id, d), -2, 20, 30, 35);
            case "PUT dispatchOperations/#/fare": {
                Dispatch o = own(id, d);
                if (o.status < 40) throw new Fail(400, 4010, "No fare for dispatch " + id + " in status " + o.status);
                o.fare = b.get("fare").getAsDouble();
                o.tip = b.has("tip") ? b.get("tip").getAsDouble() : 0;
                if (b.has("paymentType")) o.paymentType = b.get("paymentType").getAsInt();
                if (o.status == 40) o.status = 45;
                return json(o);
            }
        }
        throw new Fail(404, 4004, "No endpoint " + m + " /api/v1/" + path);
    }

    // ---- drivers ----
    Driver checkNew(JsonObject b) throws Exception {
        Driver d = new Driver();
        merge(d, b, "phoneNumber,userEmail,firstName,language,lastName,cabNumber,cabColor,cabCompany,cabType,licenseNumber,wheelChairAccessible,country,cityId,latitude,longitude,deviceId,newsletterOptin,hackLicenseImage");
        for (String k : "phoneNumber,firstName".split(","))
            if (Driver.class.getField(k).get(d) == null || Driver.class.getField(k).get(d).toString().isBlank()) throw new Fail(400, 4005, k + " is required");
        d.phoneNumber = phone(d.phoneNumber, 4005);
        if (d.userEmail == null || !email(d.userEmail)) throw new Fail(400, 4007, "Invalid email address");
        if (byPhone(d.phoneNumber) != null) throw new Fail(400, 4018, "Phone number already registered");
        if (d.cityId == null && d.latitude != null) d.cityId = nearest(d.latitude, d.longitude).id;
        City c = d.cityId == null ? null : city(d.cityId);
        if (d.cityId != null && c == null) throw new Fail(400, 4011, "Unknown city " + d.cityId);
        if (c != null && !c.open()) throw new Fail(401, 4020, c.opensAt);
        return d;
    }

    Object register(JsonObject b) throws Exception {
        Driver d = byPhone(str(b, "phoneNumber"));
        boolean known = d != null;
        if (!known) {
            d = checkNew(b);
            d.id = ++seq;
            d.apiToken = UUID.randomUUID().toString();
            d.apiSecret = UUID.randomUUID().toString();
            d.activeUntil = F.format(Instant.now().plus(Duration.ofDays(365)));
            drivers.put(d.id, d);
        }
        sms(d);
        JsonObject j = profile(d);
        j.remove("apiToken"); j.remove("apiSecret");  // handed out only against the one-time code
        return new R(known ? 200 : 201, j);
    }

    int sms(Driver d) {
        d.code = String.format("%04d", rnd.nextInt(10000));
        d.codeAt = System.currentTimeMillis();
        log("SMS to " + d.phoneNumber + ": your code is " + d.code);
        return ++d.codes;
    }

    Driver signIn(HttpExchange x) {
        String[] up = basic(x);
        Driver d = up == null ? null : byPhone(up[0]);
        if (d == null || d.code == null) return auth(x);
        if (System.currentTimeMillis() - d.codeAt > 20 * 60000L) throw new Fail(401, 4002, "Code expired");
        if (!d.code.equals(up[1])) throw new Fail(401, 4001, "Wrong code");
        d.code = null;
        return d;
    }

    static String[] basic(HttpExchange x) {
        String h = x.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Basic ")) return null;
        String[] up = new String(Base64.getDecoder().decode(h.substring(6).trim()), UTF_8).split(":", 2);
        return up.length == 2 ? up : null;
    }

    Driver auth(HttpExchange x) {
        String[] up = basic(x);
        if (up != null) for (Driver d : drivers.values()) if (up[0].equals(d.apiToken) && up[1].equals(d.apiSecret)) return d;
        throw new Fail(401, 4001, "Unauthorized");
    }

    Driver byPhone(String p) {
        String n = norm(p);
        for (Driver d : drivers.values()) if (d.phoneNumber.equals(n)) return d;
        return null;
    }

    static String norm(String p) {
        if (p == null) return null;
        String d = p.replaceAll("\\D", "");
        return "+" + (d.length() == 10 && !p.trim().startsWith("+") ? "1" + d : d);
    }

    static String phone(String p, int err) {
        String n = norm(p);
        if (n == null || n.length() < 8) throw new Fail(400, err, "Invalid phone number");
        return n;
    }

    static boolean email(String e) { return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    JsonObject profile(Driver d) { return G.toJsonTree(d).getAsJsonObject(); }

    JsonObject outside(JsonObject j, Driver d, double la, double lo) {
        City c = nearest(la, lo);
        j.add("info", G.toJsonTree(c));
        j.addProperty("title", say(d, "out_of_area_title"));
        j.addProperty("message", String.format(say(d, "out_of_area_message"), c.name));
        return j;
    }

    String say(Driver d, String k) { return verbiage.getOrDefault(d.language, verbiage.get("en")).getOrDefault(k, verbiage.get("en").get(k)); }

    // ---- dispatch operations ----
    Dispatch op(int id) {
        Dispatch o = ops.get(id);
        if (o == null) throw new Fail(404, 4010, "Unknown dispatch " + id);
        return o;
    }

    Dispatch seen(int id, Driver d) {
        Dispatch o = op(id);
        if (!mine(o, d) && o.status != 0 && !o.offered.contains(d.id)) throw new Fail(404, 4010, "Unknown dispatch " + id);
        return o;
    }

    Dispatch own(int id, Driver d) {
        Dispatch o = op(id);
        if (!mine(o, d)) throw new Fail(404, 4010, "Unknown dispatch " + id);
        return o;
    }

    static boolean mine(Dispatch o, Driver d) { return o.driverId != null && o.driverId == d.id; }

    Dispatch active(Driver d) {
        for (Dispatch o : ops.values()) if (mine(o, d) && o.status >= 20 && o.status <= 45) return o;
        return null;
    }

    boolean near(Driver d, Dispatch o) { return d.latitude == null || km(d.latitude, d.longitude, o.latitude, o.longitude) <= radiusKm; }

    JsonObject move(Dispatch o, int to, int... from) {
        if (o.status != to) {
            if (Arrays.stream(from).noneMatch(f -> f == o.status)) throw new Fail(400, 4010, "Dispatch " + o.id + " is in status " + o.status);
            o.status = to;
        }
        return json(o);
    }

    void expire() {
        long now = System.currentTimeMillis();
        for (Dispatch o : ops.values())
            if (o.status == 0 && now - o.created > o.maxSearchTime * 1000L) {
                o.status = o.offered.isEmpty() ? -1 : -4;
                for (int d : o.offered) push(d, -4, o);
            }
    }

    JsonObject json(Dispatch o) {
        JsonObject j = G.toJsonTree(o).getAsJsonObject(), s = new JsonObject();
        Driver d = o.driverId == null ? null : drivers.get(o.driverId);
        if (d != null) {
            JsonObject p = profile(d);
            for (String k : "firstName,lastName,phoneNumber,onDuty,cabType,cabNumber,cabCompany,cabColor".split(",")) if (p.has(k)) s.add(k, p.get(k));
            j.add("driver", s);
        }
        return j;
    }

    JsonObject counts(Driver d, LocalDate t) {
        int[] n = new int[4];
        for (Dispatch o : ops.values())
            if ((t == null || t.equals(day(o.created))) && (mine(o, d) || o.offered.contains(d.id))) {
                n[0]++;
                if (mine(o, d) && o.status == 50) n[1]++;
                else if (!mine(o, d) && o.status != 0) n[2]++;
                else if (mine(o, d) && o.status < -1) n[3]++;
            }
        JsonObject j = new JsonObject();
        String[] k = {"total", "completed", "missed", "cancelled"};
        for (int i = 0; i < 4; i++) j.addProperty(k[i], n[i]);
        return j;
    }

    // ---- places ----
    City city(int id) { return cities.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    City cityAt(double la, double lo) { return cities.stream().filter(c -> c.open() && c.has(la, lo)).findFirst().orElse(null); }
    City nearest(double la, double lo) {
        City at = cityAt(la, lo);
        return at != null ? at : cities.stream().filter(City::open).min(Comparator.comparingDouble(c -> c.km(la, lo))).orElse(null);
    }

    static double km(double a, double b, double c, double d) {
        double h = Math.pow(Math.sin(Math.toRadians(c - a) / 2), 2) + Math.cos(Math.toRadians(a)) * Math.cos(Math.toRadians(c)) * Math.pow(Math.sin(Math.toRadians(d - b) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static byte[] sample(City c) throws IOException {
        if (c == null) throw new Fail(404, 4011, "Unknown city");
        BufferedImage im = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(0xF5F0E0)); g.fillRect(0, 0, 320, 200);
        g.setColor(new Color(0x3060A0)); g.fillRect(0, 0, 320, 36);
        g.setColor(Color.GRAY); g.fillRect(16, 52, 90, 120);
        for (int i = 0; i < 5; i++) g.fillRect(124, 60 + i * 24, 170 - i * 20, 10);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    // ---- helpers ----
    static String now() { return F.format(Instant.now()); }
    static LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate(); }
    static double dbl(String s) { return s == null ? 0 : Double.parseDouble(s); }
    static double[] ll(String s) { String[] p = s.split(","); return new double[]{dbl(p[0]), dbl(p[1])}; }
    static String str(JsonObject b, String k) { return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : null; }

    static void merge(Object o, JsonObject b, String keys) throws Exception {
        for (String k : keys.split(","))
            if (b.has(k) && !b.get(k).isJsonNull()) { Field f = o.getClass().getField(k); f.set(o, G.fromJson(b.get(k), f.getGenericType())); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), UTF_8), URLDecoder.decode(p.substring(i + 1), UTF_8));
        }
        return q;
    }
}
