package server;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.Base64;
import org.junit.*;

public class DispatchServerTest {
    DispatchServer s;
    int code;
    HttpURLConnection last;

    @Before public void start() throws IOException { s = new DispatchServer(0).start(); }
    @After public void stop() { s.stop(); }

    JsonElement call(String m, String path, String auth, String body) throws IOException {
        last = (HttpURLConnection) URI.create("http://127.0.0.1:" + s.port() + "/api/v1/" + path).toURL().openConnection();
        last.setRequestMethod(m);
        if (auth != null) last.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(auth.getBytes(UTF_8)));
        if (body != null) { last.setDoOutput(true); last.getOutputStream().write(body.getBytes(UTF_8)); }
        code = last.getResponseCode();
        return JsonParser.parseString(new String((code < 400 ? last.getInputStream() : last.getErrorStream()).readAllBytes(), UTF_8));
    }

    JsonObject obj(String m, String path, String auth, String body) throws IOException { return call(m, path, auth, body).getAsJsonObject(); }

    static String driver(String phone, String more) {
        return "{\"phoneNumber\":\"" + phone + "\",\"userEmail\":\"ann@example.com\",\"firstName\":\"Ann\",\"language\":\"en\","
                + "\"lastName\":\"Lee\",\"licenseNumber\":\"L-1\",\"country\":\"US\"" + more + "}";
    }

    void error(int status, int id, JsonObject body) { assertEquals(status, code); assertEquals(id, body.get("errorId").getAsInt()); }

    /** Registers, signs in with the SMS code and has the operator verify; returns token:secret. */
    String signIn(String phone) throws IOException {
        obj("POST", "drivers", null, driver(phone, ",\"cityId\":1"));
        JsonObject me = obj("GET", "drivers/me", phone + ":" + s.lastCode(phone), null);
        s.verify(me.get("id").getAsInt());
        return me.get("apiToken").getAsString() + ":" + me.get("apiSecret").getAsString();
    }

    @Test public void oneTimeCodeIsCheckedOnceAndExpires() throws IOException {
        JsonObject reg = obj("POST", "drivers", null, driver("312 555 0100", ""));
        assertEquals(201, code);
        assertFalse(reg.has("apiToken"));
        String phone = reg.get("phoneNumber").getAsString(), good = s.lastCode(phone);
        error(401, 4001, obj("GET", "drivers/me", phone + ":" + (good.equals("0000") ? "1111" : "0000"), null));
        assertNotNull(last.getHeaderField("WWW-Authenticate"));
        JsonObject me = obj("GET", "drivers/me", phone + ":" + good, null);
        assertEquals(200, code);
        assertNotNull(me.get("apiToken"));
        obj("GET", "drivers/me", phone + ":" + good, null);
        assertEquals(401, code);
        assertEquals(me.get("id"), obj("GET", "drivers/me", me.get("apiToken").getAsString() + ":" + me.get("apiSecret").getAsString(), null).get("id"));

        JsonObject otp = obj("POST", "drivers/otp", null, "{\"phoneNumber\":\"3125550100\",\"country\":\"US\"}");
        assertEquals(phone, otp.get("label").getAsString());
        assertEquals(2, otp.get("count").getAsInt());
        s.driver(phone).codeAt -= 21 * 60000L;
        error(401, 4002, obj("GET", "drivers/me", phone + ":" + s.lastCode(phone), null));
        assertEquals(-1, obj("POST", "drivers/otp", null, "{\"phoneNumber\":\"3125559999\",\"country\":\"US\"}").get("count").getAsInt());
    }

    @Test public void registrationErrorsCarryTheIdsTheAppBranchesOn() throws IOException {
        error(400, 4005, obj("POST", "drivers/validate", null, driver("312 555 0100", ",\"firstName\":\"\"")));
        error(400, 4007, obj("POST", "drivers", null, driver("312 555 0100", ",\"userEmail\":\"nope\"")));
        error(400, 4011, obj("POST", "drivers", null, driver("312 555 0100", ",\"cityId\":99")));
        JsonObject closed = obj("POST", "drivers", null, driver("312 555 0100", ",\"cityId\":3"));
        error(401, 4020, closed);
        assertTrue(closed.get("error").getAsString().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));
        assertEquals("{}", call("POST", "drivers/validate", null, driver("312 555 0100", "")).toString());
        obj("POST", "drivers", null, driver("312 555 0100", ""));
        error(400, 4018, obj("POST", "drivers/validate", null, driver("312 555 0100", "")));
        obj("POST", "drivers", null, driver("312 555 0100", ""));  // the app registers again after 4018: a new code
        assertEquals(200, code);
        assertEquals(1, s.drivers.size());
        assertEquals(2, s.driver("3125550100").codes);
    }

    @Test public void rideGoesThroughItsStatesAndRefusesIllegalMoves() throws IOException {
        String me = signIn("312 555 0100"), other = signIn("312 555 0101");
        obj("PUT", "drivers/me/onDuty", me, "{\"latitude\":41.88,\"longitude\":-87.63}");
        assertEquals(200, code);
        obj("PUT", "drivers/me/onDuty", other, null);
        assertEquals("{}", call("GET", "dispatchOperations/current", me, null).toString());
        int id = s.requestRide(41.89, -87.62, "Bob", "+13125550199", "1 Main St").id;
        JsonArray open = call("GET", "dispatchOperations", me, null).getAsJsonArray();
        assertEquals(id, open.get(0).getAsJsonObject().get("id").getAsInt());
        String op = "dispatchOperations/" + id;
        obj("PUT", op + "/confirm", me, null);
        assertEquals(200, code);
        error(404, 4010, obj("PUT", op + "/pickup", me, null));
        assertEquals(20, obj("PUT", op + "/accept", me, null).get("status").getAsInt());
        error(400, 4010, obj("PUT", op + "/accept", other, null));
        assertEquals(-4, obj("GET", op, other, null).get("status").getAsInt());
        assertEquals(id, obj("GET", "dispatchOperations/current", me, null).get("id").getAsInt());
        assertEquals(30, obj("PUT", op + "/nearby", me, null).get("status").getAsInt());
        assertEquals(35, obj("PUT", op + "/immediate", me, null).get("status").getAsInt());
        error(400, 4010, obj("PUT", op + "/complete", me, null));
        assertEquals(40, obj("PUT", op + "/pickup", me, null).get("status").getAsInt());
        assertEquals(40, obj("PUT", op + "/pickup", me, null).get("status").getAsInt());  // retried
        error(400, 4010, obj("PUT", op + "/cancel", me, null));
        assertEquals(45, obj("PUT", op + "/fare", me, "{\"fare\":0.0,\"tip\":12.5,\"paymentType\":1}").get("status").getAsInt());
        assertEquals(50, obj("PUT", op + "/complete", me, null).get("status").getAsInt());
        obj("PUT", op, me, "{\"destination\":\"2 Oak St\",\"destinationLatitude\":41.9,\"destinationLongitude\":-87.6}");
        assertEquals(200, code);
        assertEquals(50, obj("GET", op, me, null).get("status").getAsInt());
        assertEquals("{}", call("GET", "dispatchOperations/current", me, null).toString());
    }

    @Test public void locationSessionsAndServiceArea() throws IOException {
        String me = signIn("312 555 0100");
        error(404, 4004, obj("PUT", "locations/0", me, "{\"a\":41.88,\"b\":-87.63,\"c\":1,\"d\":0,\"e\":1.0,\"f\":0.0}"));
        error(400, 5008, obj("POST", "locations", me, "{\"a\":41.88,\"b\":-87.63}"));
        obj("PUT", "drivers/me/onDuty", me, null);
        int id = obj("POST", "locations", me, "{\"a\":41.88,\"b\":-87.63}").get("id").getAsInt();
        assertEquals("{}", call("PUT", "locations/" + id, me, "{\"a\":41.88,\"b\":-87.63}").toString());
        JsonObject out = obj("PUT", "locations/" + id, me, "{\"a\":40.0,\"b\":-80.0}");
        assertEquals(200, code);
        assertEquals("Chicago", out.getAsJsonObject("info").get("name").getAsString());
        assertTrue(out.get("message").getAsString().contains("Chicago"));
        JsonObject duty = obj("PUT", "drivers/me/onDuty", me, "{\"latitude\":40.0,\"longitude\":-80.0}");
        error(400, 4014, duty);
        assertNotNull(duty.get("info"));
        obj("PUT", "drivers/me/offDuty", me, null);
        error(404, 4004, obj("PUT", "locations/" + id, me, "{\"a\":41.88,\"b\":-87.63}"));
    }
}
