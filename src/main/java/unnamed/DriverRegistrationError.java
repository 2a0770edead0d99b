package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

class DriverRegistrationError implements pg
{
    final DriverRegistration owner;

    DriverRegistrationError(DriverRegistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(pm error)
    {
        if (error.toString().contains("SSLProtocolException"))
        {
            owner.enqueue();
        }
        else
        {
            // Stays as the request's status unless both error.a and error.a.b are present.
            int statusCode = owner.request.getStatusCode();
            String errorDescription = null;
            int errorId = Integer.MIN_VALUE;

            if (error.a != null && error.a.b != null) {
                // Set before parsing, so a body that is not JSON still updates the status while
                // the description and errorId keep their defaults.
                statusCode = error.a.a;
                try {
                    // The bytes are decoded with the platform default charset.
                    String response = new String(error.a.b);
                    JSONObject obj = new JSONObject(response);
                    errorDescription = obj.optString("error", null);
                    errorId = obj.optInt("errorId", Integer.MIN_VALUE);
                    String blockedUntil = obj.optString("blockedUntil", null);
                    // Replace error message by the blockade date if it is present
                    errorDescription = blockedUntil != null ? blockedUntil : errorDescription;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Response headers are passed as null here.
            owner.listener.onError(error, new Destination(statusCode, errorId, errorDescription), null);
        }
    }
}
