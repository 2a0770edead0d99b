/*
 * Receives the success and error replies to the availability request sent by setAvailability and
 * ignores both, so the outcome never reaches the caller.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.Map;

/**
 * The callback for setting availability.
 */
class SilentCallback implements RequestCallback {
    final WebRequestController controller;

    SilentCallback(WebRequestController controller) {
      this.controller = controller;
    }

    @Override
    public void onSuccess(Object results, int status, Map<String, String> headers) {
    }

    @Override
    public void onError(VolleyError request, Destination statusCode, Map<String, String> headers) {
    }
}
