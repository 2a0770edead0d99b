/*
 * Passes a fetched RideRequest to onNewDispatch, which ignores null, and sends failures to
 * onDispatchError.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.Map;

class DispatchFetchCallback implements RequestCallback {
	final DispatchController controller;

	DispatchFetchCallback(DispatchController dispatchController) {
		controller = dispatchController;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		// The cast throws ClassCastException if the response is not a RideRequest.
		RideRequest dispatch = (RideRequest) response;
		controller.onNewDispatch(dispatch);
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		controller.onDispatchError(destination);
	}
}
