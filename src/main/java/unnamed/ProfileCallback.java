/*
 * Handles the profile fetch started by tryAcquireDispatch. Both outcomes set debug mode on
 * driverSettings. A success hands a non-null DriverInfo2 to the session and posts a RefreshEvent.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.os.Handler;
import android.util.Log;

import java.util.Map;

class ProfileCallback implements RequestCallback {

    final DispatchController2 controller;

    ProfileCallback(DispatchController2 dispatchController2) {
        controller = dispatchController2;
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map<String, String> headers) {
        controller.driverSettings.setDebugMode(true);
        if (object != null) {
            DriverInfo2 dispatch = (DriverInfo2) object;
            controller.dispatchManager.handleDispatch(dispatch);
        }
        controller.bus.post(new RefreshEvent());
    }

    @Override
    public void onError(VolleyError response, Destination error, Map<String, String> headers) {
        controller.driverSettings.setDebugMode(true);
        // If the current DriverInfo2 already has a driver id, it is reused as if it had just been
        // fetched, and a refresh is posted.
        if (controller.dispatchManager.getCurrentDispatch().hasDriverId()) {
            controller.dispatchManager.handleDispatch(controller.dispatchManager.getCurrentDispatch());
            controller.bus.post(new RefreshEvent());
        } else {
            // retries after one second
            new Handler().postDelayed(new ProfileRetry(this), 1000);
            Log.e("DispatchController", "Couldn't load driver profile. status code: " + error.getPriority());
        }
    }
}
