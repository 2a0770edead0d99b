/*
 * Handles failed validation requests the same way as registration ones. The first
 * SSLProtocolException found in the error's text resends the request once. Any other error becomes
 * a Destination read from the JSON error body and is reported without headers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONException;
import org.json.JSONObject;

class DriverValidationError implements Response.ErrorListener
{
    final DriverValidation owner;

    private boolean sslRetried;

    DriverValidationError(DriverValidation owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // sslRetried belongs to this listener, so only one silent resend happens per
        // DriverValidation.
        if (error.toString().contains("SSLProtocolException") && !sslRetried)
        {
            sslRetried = true;
            owner.enqueue();
        }
        else
        {
            // Falls back to the request's status code when error.networkResponse or error.networkResponse.data is missing.
            int statusCode = owner.request.getStatusCode();
            String errorDescription = null;
            int errorId = Integer.MIN_VALUE;

            if (error.networkResponse != null && error.networkResponse.data != null) {
                statusCode = error.networkResponse.statusCode;
                try {
                    // The body bytes are decoded with the platform default charset.
                    String response = new String(error.networkResponse.data);
                    JSONObject obj = new JSONObject(response);
                    errorDescription = obj.optString("error", null);
                    // Integer.MIN_VALUE stands for no errorId.
                    errorId = obj.optInt("errorId", Integer.MIN_VALUE);
                    String blockedUntil = obj.optString("blockedUntil", null);
                    // Replace error message by the blockade date if it is present
                    errorDescription = blockedUntil != null ? blockedUntil : errorDescription;
                } catch (JSONException e) {
                    // A body that is not JSON keeps the network status code, with id MIN_VALUE and
                    // a null description, for example Destination(500, MIN_VALUE, null).
                    e.printStackTrace();
                }
            }

            // Example: status 429 with {"error":"slow down","errorId":3,"blockedUntil":"later"}
            // yields Destination(429, 3, "later").
            owner.listener.onError(error, new Destination(statusCode, errorId, errorDescription), null);
        }
    }
}
