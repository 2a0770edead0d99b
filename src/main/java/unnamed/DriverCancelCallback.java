/*
 * Handles the reply to cancelByDriver. Success sets DRIVER_CANCELED again and applies it, which
 * resets the controller. Failure shows could_not_cancel only when NetworkErrorHandler returns
 * false, and the dispatch keeps the status cancelByDriver already set. Both outcomes post
 * DispatchDoneEvent.
 */
package unnamed;

import com.evdatia.driver.R;
import com.android.volley.VolleyError;
import java.util.Map;

class DriverCancelCallback implements RequestCallback {
	final DispatchController controller;

	DriverCancelCallback(DispatchController dispatchController) {
		controller = dispatchController;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		if(controller.dispatch != null)
			controller.setDispatchStatus(RideState.DRIVER_CANCELED);
		controller.requestStatus(RideState.DRIVER_CANCELED);

		// return control back to the main activity.
		controller.bus.post(new DispatchDoneEvent());
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		if(!NetworkErrorHandler.handleFailure(destination, false)) {
			controller.bus.post(new Label(controller.app.getString(R.string.could_not_cancel)));
		}

		// return control back to the main activity.
		controller.bus.post(new DispatchDoneEvent());
	}
}
