/*
 * Receives the reply to setAccepted's accept request; the returned RideRequest goes to
 * onNewDispatch, and failures go to onDispatchError.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.Map;

class DispatchRetryCallback implements RequestCallback {
	final DispatchController controller;

	DispatchRetryCallback(DispatchController dispatchController) {
		controller = dispatchController;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		RideRequest dispatch = (RideRequest) response;
		controller.onNewDispatch(dispatch);
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		controller.onDispatchError(destination);
	}
}
