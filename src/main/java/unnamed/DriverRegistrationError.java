/*
 * Handles failed registration requests. The first error whose text contains SSLProtocolException
 * resends the request once. Any other error is turned directly into a Destination from the
 * server's JSON error body, without NetworkErrorHandler, and reported with no headers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONException;
import org.json.JSONObject;

class DriverRegistrationError implements Response.ErrorListener
{
    final DriverRegistration owner;

    private boolean sslRetried;

    DriverRegistrationError(DriverRegistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The match is on the toString text, so the exception name is found wherever it appears in
        // the error's class name or message.
        if (error.toString().contains("SSLProtocolException") && !sslRetried)
        {
            sslRetried = true;
            owner.enqueue();
        }
        else
        {
            // Stays as the request's status unless both error.networkResponse and error.networkResponse.data are present.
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
                    // MIN_VALUE marks a missing errorId, the same default
                    // DriverRegistrationSuccess checks for.
                    errorId = obj.optInt("errorId", Integer.MIN_VALUE);
                    String blockedUntil = obj.optString("blockedUntil", null);
                    // Replace error message by the blockade date if it is present
                    errorDescription = blockedUntil != null ? blockedUntil : errorDescription;
                } catch (JSONException e) {
                    // A body that is not JSON keeps the network status but leaves the id at
                    // MIN_VALUE and the description null; an HTML 502 page gives Destination(502,
                    // MIN_VALUE, null).
                    e.printStackTrace();
                }
            }

            // For example, status 403 with {"error":"x","errorId":7} gives Destination(403, 7,
            // "x").
            owner.listener.onError(error, new Destination(statusCode, errorId, errorDescription), null);
        }
    }
}
