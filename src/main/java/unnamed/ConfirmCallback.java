/*
 * Handles the reply to DispatchController.confirmDispatch. Success only logs the id; failure goes
 * to NetworkErrorHandler.handleFailure with false, and its result is ignored.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.Map;

class ConfirmCallback implements RequestCallback {
	final DispatchController controller;
	final int dispatchId;

	ConfirmCallback(DispatchController dispatchController, int id) {
		controller = dispatchController;
		// The id is used only in the success log line.
		dispatchId = id;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		Log.v("RideApp", "Dispatch confirmed, id: " + dispatchId);
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		NetworkErrorHandler.handleFailure(destination, false);
	}
}
