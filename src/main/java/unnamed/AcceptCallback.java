/*
 * Handles the server's reply to the accept request started by DispatchController.acceptDispatch.
 * It carries the distance and location measured at accept time so they can be tracked. Both
 * outcomes clear the controller's accepting flag, which NoDriverTask checks before it marks a ride
 * as expired.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.location.Location;
import android.util.Log;

import java.util.Map;

class AcceptCallback implements RequestCallback{
	final DispatchController controller;
	final double distance;
	final Location location;

	AcceptCallback(DispatchController dispatchController, double distanceValue, Location locationValue){
		controller = dispatchController;
		distance = distanceValue;
		location = locationValue;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String,String> headers){
		controller.accepting = false;

		if(controller.listener != null) {
			controller.listener.trackPassengerAccepted(distance);
		}

		// With no dispatch, a fetch is started whether or not app is set. With a dispatch,
		// setAccepted is called with accepted equal to app != null, which picks requestDispatch
		// over requestDispatchOnce.
		if(controller.dispatch == null && controller.app == null) {
			controller.fetchDispatch();
		}
		else if(controller.app == null) {
			controller.setAccepted(controller.dispatch.getId(), false);
		} else if(controller.dispatch == null) {
			controller.fetchDispatch();
		} else {
			controller.setAccepted(controller.dispatch.getId(), true);
		}

		// This removes the pending NoDriverTask, so an accepted ride is not later moved to
		// NO_DRIVER_FOUND.
		controller.cancelTimeout();
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		controller.accepting = false;

		// onDispatchTimeout resets the controller and shows the notification whose id is
		// DISPATCH_TIMEOUT.
		controller.onDispatchTimeout();

		// ==== TRACKING =====
		if(controller.listener != null) {
			if (controller.locationProvider != null) {
				// The location passed here is the one captured when the accept started, not a
				// fresh fix.
				controller.listener.trackMissedRide(distance, location);
			}
		}

		Log.e(DispatchController.TAG, "Dispatch accept failed. Status Code: " + destination.getPriority());
	}

}
