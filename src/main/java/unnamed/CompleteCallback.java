/*
 * Handles the reply to DispatchController.requestComplete. Both outcomes post DispatchDoneEvent to
 * return control to the main activity; only success moves the ride to COMPLETE.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.Map;

class CompleteCallback implements RequestCallback {
	final DispatchController controller;

	CompleteCallback(DispatchController dispatchController) {
		controller = dispatchController;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		// requestStatus does nothing for an unregistered driver, and then only the done event is
		// posted.
		controller.requestStatus(RideState.COMPLETE);
		controller.bus.post(new DispatchDoneEvent());
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		Log.e(DispatchController.TAG, "Dispatch complete failed.");

		// return control back to the main activity.
		controller.bus.post(new DispatchDoneEvent());

		// offer the retry!
		controller.bus.post(new RequestOptions(null, false, true));
	}
}
