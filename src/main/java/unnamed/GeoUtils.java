package unnamed;

import android.content.Context;
import android.location.Location;

import com.evdatia.driver.R;

/** Distances from the driver to a point, and the time to drive them. */
public class GeoUtils {
    /** Assumed average driving speed, m/s (30 km/h). */
    static final double SPEED = 30 / 3.6;

    /** Metres; -1 without a location. */
    public static double getDistance(Location from, double latitude, double longitude) {
        if (from == null) return -1;
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), latitude, longitude, result);
        return result[0];
    }

    /** Miles, as the analytics report it; -1 without a location. */
    public static double distanceBetween(Location from, double latitude, double longitude) {
        return from == null ? -1 : getDistance(from, latitude, longitude) / 1609.344;
    }

    /** Whole minutes (at least 1) and the minutes label. */
    public static String formatEta(Context context, Location from, double latitude, double longitude) {
        int seconds = new GeoUtils().estimateSeconds(getDistance(from, latitude, longitude));
        return Math.max(1, seconds / 60) + "\u00A0" + context.getString(R.string.driver_estimated_time_of_arrival_minutes);
    }

    /** Integer.MIN_VALUE when the distance is unknown (negative or NaN). */
    public int estimateSeconds(double metres) {
        return metres >= 0 ? (int) Math.round(metres / SPEED) : Integer.MIN_VALUE;
    }
}
