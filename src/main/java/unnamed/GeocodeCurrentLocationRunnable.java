/*
 * Finds an address for the connection manager's last location through GeocodeRunnable.lookup. It
 * then either hands the address to the toolbar or posts ShowAddressRunnable with the fallback as
 * its text.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.views.DriverToolBar;

/** Background thread: geocodes the driver's last location; without a result the fallback text is shown. */
public class GeocodeCurrentLocationRunnable implements Runnable {
    final DriverToolBar toolBar;
    final String fallback;

    public GeocodeCurrentLocationRunnable(DriverToolBar toolBar, String fallback) {
        this.toolBar = toolBar;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        Location l = ((ZabKabDriverApplication) toolBar.getContext().getApplicationContext()).getConnectionManager().getLastLocation();
        // Without a location the geocoder is skipped; a failed lookup also gives null, and both
        // cases end in the fallback.
        Address a = l == null ? null : GeocodeRunnable.lookup(toolBar, l.getLatitude(), l.getLongitude());
        if (a != null) toolBar.showGeocodedAddress(a);
        else toolBar.post(new ShowAddressRunnable(toolBar, null, fallback));
    }
}
