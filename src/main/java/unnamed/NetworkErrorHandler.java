/*
 * Turns Volley failures into Destination objects and broadcasts connectivity events on the shared
 * bus. parseError pulls error fields from a JSON error body, then always runs handleFailure, which
 * picks an event from the value of dest.getPriority(). Callers check isSslProtocolError first, so
 * they can resend once before parsing.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkErrorHandler {

	// Logs the network response and reports whether the failure was an SSL protocol error
	public static boolean isSslProtocolError(VolleyError e) {
		if (e.networkResponse != null) {
			Log.e("SSLException", e.networkResponse.toString());
		}
		// Matches on the text of e.toString(), not on the exception type.
		return e.toString().contains("SSLProtocolException");

	}

	/**
	 * Keys missing from the body keep null or Integer.MIN_VALUE. If the body is not JSON, all of
	 * them do, though statusCode is already replaced by e.networkResponse.statusCode.
	 */
	public static Destination parseError(VolleyError e, int statusCode) {
		String errorMessage = null;
		int errorId = Integer.MIN_VALUE;
		String blockedUntil = null;
		String translationKey = null;
		String errorMessageKey = null;

		if (e.networkResponse != null && e.networkResponse.data != null) {
			statusCode = e.networkResponse.statusCode;

			try {
				// Decodes the body with the platform default charset.
				String json = new String(e.networkResponse.data);
				JSONObject obj = new JSONObject(json);
				errorMessage = obj.optString("error", null);
				errorId = obj.optInt("errorId", Integer.MIN_VALUE);
				blockedUntil = obj.optString("blockedUntil", null);
				errorMessageKey = obj.optString("errorMessageKey", null);
				translationKey = obj.optString("errorTitleKey", null);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		Destination dest = new Destination(statusCode, errorId, errorMessage, blockedUntil, translationKey, errorMessageKey);
		handleFailure(dest, false);
		return dest;
	}

	/**
	 * A value of 0 or 408 posts InternetUnavailableEvent and returns true. A value from 500
	 * through 504 posts a RequestOptions carrying dest and safeFetch and returns false. Any other
	 * value, such as 404, posts InternetAvailableEvent then RefreshEvent and returns false.
	 * parseError discards this result.
	 */
	public static boolean handleFailure(Destination dest, boolean safeFetch) {
		boolean retryRideRequest = true;
		if (dest.getPriority() == 0 || dest.getPriority() == 408) {
			BusProvider.getBus().post(new InternetUnavailableEvent());
			retryRideRequest = true;
		} else if (dest.getPriority() >= 500 && dest.getPriority() <= 504) {
			// server error
			BusProvider.getBus().post(new RequestOptions(dest, safeFetch));
			retryRideRequest = false;
		} else {
			BusProvider.getBus().post(new InternetAvailableEvent());
			BusProvider.getBus().post(new RefreshEvent());
			retryRideRequest = false;
		}

		return retryRideRequest;
	}

	/**
	 * Posts the same pair of events, in the same order, as the last branch of handleFailure.
	 */
	public static void postNetworkAvailable() {
		BusProvider.getBus().post(new InternetAvailableEvent());
		BusProvider.getBus().post(new RefreshEvent());
	}
}
