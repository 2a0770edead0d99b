/*
 * Reverse-geocodes one fixed position with the platform Geocoder. lookup is shared with
 * GeocodeCurrentLocationRunnable, and run passes its result, possibly null, to
 * showGeocodedAddress.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import com.evdatia.driver.views.DriverToolBar;

import java.io.IOException;
import java.util.List;

/** Background thread: reverse-geocodes a position and hands the first address to the toolbar. */
public class GeocodeRunnable implements Runnable {
    final DriverToolBar toolBar;
    final double latitude;
    final double longitude;

    /**
     * The arguments come longitude first, then latitude, the reverse of the field and lookup
     * order.
     */
    public GeocodeRunnable(DriverToolBar toolBar, double longitude, double latitude) {
        this.toolBar = toolBar;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        toolBar.showGeocodedAddress(lookup(toolBar, latitude, longitude));
    }

    static Address lookup(DriverToolBar toolBar, double latitude, double longitude) {
        try {
            List<Address> list = new Geocoder(toolBar.getContext()).getFromLocation(latitude, longitude, 1);
            // Null or empty results and I/O failures all come out as null.
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (IOException e) {
            return null;
        }
    }
}
