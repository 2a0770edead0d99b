/*
 * Handles the version check from fetchDispatchData. A check-in with the last location and language
 * "en" is sent both on a successful non-null VersionInfo and on error. In both cases this happens
 * only if the controller has a location when the reply arrives.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.Map;

class VersionCallback implements RequestCallback {

    final DispatchController2 controller;

    VersionCallback(DispatchController2 controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map<String, String> headers) {
        if (object != null && controller.lastLocation != null) {
            controller.dispatchUi.showStatusIfNeeded((VersionInfo) object);
            controller.dispatchApi.sendCheckin(controller.activity, controller.lastLocation.getLatitude(), controller.lastLocation.getLongitude(), "en");
        }
        // RefreshEvent is posted on every success, even when the check-in is skipped, but never on
        // error.
        BusProvider.getBus().post(new RefreshEvent());
    }

    @Override
    public void onError(VolleyError responseBytes, Destination requestDetails, Map<String, String> headers) {
        Log.e("BaseMainActivity", "couldn't get app version. status code: " +
                requestDetails.getPriority());
        if (controller.lastLocation != null) {
            // The failure goes to NetworkErrorHandler only when a location is known. Without one,
            // the error is only logged.
            NetworkErrorHandler.handleFailure(requestDetails, false);
            controller.dispatchApi.sendCheckin(controller.activity, controller.lastLocation.getLatitude(), controller.lastLocation.getLongitude(), "en");
        }
    }

}
