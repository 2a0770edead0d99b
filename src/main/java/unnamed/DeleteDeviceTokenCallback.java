/*
 * Handles the server's reply to a device token deletion. Success is ignored, and an error only
 * writes a log line under the WebRequestController tag.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.Map;

/**
 * 	The callback for deleting a device token.
 */
class DeleteDeviceTokenCallback implements RequestCallback {
    final WebRequestController controller;

    DeleteDeviceTokenCallback(WebRequestController controller) {
      this.controller = controller;
    }

    @Override
    public void onSuccess(Object results, int status, Map<String, String> headers) {
    }

    @Override
    public void onError(VolleyError request, Destination statusCode, Map<String, String> headers) {
        // The status and headers are not logged, so this line says nothing about why the request
        // failed.
        Log.e("WebRequestController", "Couldn't delete device token");
    }
}
