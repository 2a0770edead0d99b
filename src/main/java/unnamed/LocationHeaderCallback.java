/*
 * Processes the reply to a location update. A non-null result is stored as the session's
 * LocationHeader, written to the default shared preferences, and then the current dispatch is
 * marked busy. Errors are sorted by their priority and sequence codes.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;

/**
 * 	The callback for getting location header.
 */
class LocationHeaderCallback implements RequestCallback {
    final WebRequestController controller;

    LocationHeaderCallback(WebRequestController controller) {
      this.controller = controller;
    }

    @Override
    public void onSuccess(Object results, int status, Map<String, String> headers) {
        // A null result leaves the busy flag at the false value that sendLocationUpdate set before
        // sending.
        if (results != null) {
            LocationHeader header = (LocationHeader) results;
            this.controller.driverState.setSession(header);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.controller.context);
            header.saveToPreferences(pref);
            this.controller.session.getCurrentDispatch().setBusy(true);
        }
    }

    @Override
    public void onError(VolleyError request, Destination statusCode, Map<String, String> headers) {
        Destination errorCode = statusCode;
        // Only priority 400 with sequence 5008 clears busy and takes the driver off duty. Other
        // 400 sequences change nothing, and any priority other than 400 marks the dispatch busy.
        if (errorCode.getPriority() == 400) {
            if (errorCode.getSequence() == 5008) {
                this.controller.session.getCurrentDispatch().setBusy(false);
                this.controller.driverState.goOffDuty();
            }
        } else {
            this.controller.session.getCurrentDispatch().setBusy(true);
        }
        Log.e("WebRequestController", "Couldn't get location header. status code: " + statusCode.getPriority());
    }
}
