/*
 * Handles the reply to requestImmediate. Success moves a dispatch that is still before IMMEDIATE
 * forward, first locally and then through requestStatus, which shows the immediate notification.
 * Failure only logs and leaves the state unchanged.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.Map;

class ImmediateCallback implements RequestCallback {
	final DispatchController controller;

	ImmediateCallback(DispatchController dispatchController) {
		controller = dispatchController;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		if (controller.dispatch != null ) {
			// pull the status to be immediate
			if (controller.dispatch.getStatus().isBeforeImmediate()) {
				controller.setDispatchStatus(RideState.IMMEDIATE);
				controller.requestStatus(RideState.IMMEDIATE);
			}
		}
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		Log.e(DispatchController.TAG, "Dispatch immediate failed. Status Code: " + destination.getPriority());
	}

}
