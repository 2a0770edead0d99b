package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.location.Location;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceRulesTest {

    @Test
    public void datesParseAsUtcOrGiveNull() {
        assertEquals(1738324800000L, DateParser.parse("2025-01-31T12:00:00.000Z").getTime());
        assertNull(DateParser.parse("2025-01-31"));
        assertNull(DateParser.parse(null));
    }

    @Test
    public void distanceInMetresAndMiles() {
        Location here = new Location("");
        here.setLatitude(40.0);
        here.setLongitude(-74.0);
        double metres = GeoUtils.getDistance(here, 40.01, -74.0);
        assertEquals(1111, metres, 5);
        assertEquals(metres / 1609.344, GeoUtils.distanceBetween(here, 40.01, -74.0), 1e-9);
        assertEquals(-1, GeoUtils.distanceBetween(null, 40.01, -74.0), 0);
        assertEquals(120, new GeoUtils().estimateSeconds(1000));
        assertEquals(Integer.MIN_VALUE, new GeoUtils().estimateSeconds(-1));
    }

    @Test
    public void rideStatesMoveForwardOnly() {
        assertFalse(RideState.NEARBY.isActiveThrough(RideState.CONFIRMED));
        assertTrue(RideState.CONFIRMED.isActiveThrough(RideState.NEARBY));
        assertFalse(RideState.PASSENGER_CANCELED.isActiveThrough(RideState.PICKED_UP));
    }

    @Test
    public void errorCodesHaveTheirOwnText() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotEquals(ErrorMessages.getErrorMessage(app, 4009), ErrorMessages.getErrorMessage(app, 4019));
        assertEquals(ErrorMessages.getErrorMessage(app, 0), ErrorMessages.getErrorMessage(app, 4999));
    }

    @Test
    public void repliesParseToTheCallbacksTypes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LabelledCount count = (LabelledCount) new OtpRequestSender(app, null)
                .parse(new JSONObject("{\"label\":\"+15550100\",\"count\":2}"));
        assertEquals("+15550100", count.getLabel());
        assertEquals(2, count.getCount());
        assertNull(new RefreshTask(app, null, "t", "s").parse(new JSONObject("{}")));
        assertEquals(7, ((RideRequest) new RefreshTask(app, null, "t", "s")
                .parse(new JSONObject("{\"id\":7,\"status\":20}"))).getId());
        assertEquals(9, ((LocationHeader) new LocationHeaderRequest(app, null, "t", "s")
                .parse(new JSONObject("{\"id\":9}"))).getLocationHeaderId());
    }
}
