/*
 * Handles the reply to requestPickup. Success moves a dispatch that is still before pickup to
 * PICKED_UP, which saves history and plays the sound once through onPickedUp. Both outcomes post
 * DispatchDoneEvent, and failure also offers a retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.Map;

class PickupCallback implements RequestCallback {
	final DispatchController controller;

	PickupCallback(DispatchController dispatchController) {
		controller = dispatchController;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		if (controller.dispatch != null ) {
			if (controller.dispatch.getStatus().isBeforePickup()) {
				// The local status is set first, so a later markPickedUp or repeated reply does
				// not set it again.
				controller.setDispatchStatus(RideState.PICKED_UP);
				controller.requestStatus(RideState.PICKED_UP);
			}
		}

		// return control back to the main activity.
		controller.bus.post(new DispatchDoneEvent());
	}

	@Override
	public void onError(final VolleyError request, Destination destination, Map<String, String> headers) {
		Log.e(DispatchController.TAG, "Pickup request failed");
		controller.bus.post(new DispatchDoneEvent());

		// offer the retry!
		controller.bus.post(new RequestOptions(null, false, true));
	}
}
