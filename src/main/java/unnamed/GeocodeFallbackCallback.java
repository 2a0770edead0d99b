/*
 * Completes ReverseGeocodeTask's HTTP fallback. A non-null response is taken as the address string
 * and sent through geocodeAndSend with the task's coordinates and request code. A null response or
 * an error ends the lookup.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.Map;

class GeocodeFallbackCallback implements RequestCallback {
	final ReverseGeocodeTask task;

	GeocodeFallbackCallback(ReverseGeocodeTask reverseGeocodeTask) {
		task = reverseGeocodeTask;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		if (response != null) {
			String addressStr = (String) response;
			task.controller.geocodeAndSend(task.latitude, task.longitude, addressStr, task.requestCode);
		}
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		// errors are ignored
	}
}
