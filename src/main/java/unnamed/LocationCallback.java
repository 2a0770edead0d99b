package unnamed;

import com.android.volley.VolleyError;
import com.google.android.m4b.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Location callback
 * 
 * 
 */
public interface LocationCallback {

	public void onLocationsLoaded(ArrayList<LatLng> locations, double distanceCompressionRatio, double timeCompressionRatio);
	/**
	 * Receives the failed request as a VolleyError, the same type the error listeners get.
	 */
	public void onFailure(VolleyError failure);
}
