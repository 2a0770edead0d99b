/*
 * Handles responses to trip updates sent by DriverAppController, reopening its location gate on
 * both success and error so the next location change can send again.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.location.Location;

import java.util.Map;

import org.json.JSONObject;

class LocationUpdateCallback implements RequestCallback {

    final DriverAppController controller;

    LocationUpdateCallback(DriverAppController controller) {

        this.controller = controller;
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map<String, String> headers) {

        JSONObject jsonResult = (JSONObject) result;

        controller.allowLocationUpdate();

        // A response carrying ride info becomes an offer only when canAcceptTrip allows it.
        if (controller.isValidRideInfo(jsonResult)) {

            if (controller.canAcceptTrip()) {

                controller.handleRideOffer(jsonResult);
            }
        }
    }

    @Override
    public void onError(VolleyError request, Destination destination, Map<String, String> headers) {

        // On priority 404 the last location is resent through sendLocationUpdate, which takes no
        // session header id.
        if (destination.priority == 404) {

            Location currentLocation = controller.locationProvider.getLastLocation();

            if (currentLocation != null) {

                controller.locationReporter.sendLocationUpdate(currentLocation.getLatitude(), currentLocation.getLongitude(),
                        controller.driverRepository.getCurrentDispatch().getDriverId(),
                        controller.driverRepository.getCurrentDispatch().getCabType(),
                        currentLocation.getBearing(), currentLocation.getSpeed());
            }
        }

        controller.allowLocationUpdate();
    }
}
