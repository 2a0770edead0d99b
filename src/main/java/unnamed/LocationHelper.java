/*
 * Returns the last known fix from the enabled providers, trying them from the end of
 * getProviders(true) backwards. It stops at the first non-null fix and returns null when no
 * provider has one.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class LocationHelper {

	public static Location getLastKnownLocation(Context context) {
		Location location = null;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = locationManager.getProviders(true);
		for (int i = providers.size() - 1; i >= 0; i--) {
			location = locationManager.getLastKnownLocation(providers.get(i));
			if (location != null) break;
		}
		return location;
	}
}
