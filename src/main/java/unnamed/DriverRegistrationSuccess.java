/*
 * Tells a real registration apart from an error carried in a successful reply. With no errorId the
 * reply is parsed into a driver. Otherwise the listener gets a two-element String array of
 * description and id.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DriverRegistrationSuccess implements Response.Listener<JSONObject>
{
    final DriverRegistration owner;

    DriverRegistrationSuccess(DriverRegistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj)
    {
        String errorDescription = obj.optString("error", null);
        int errorId = Integer.MIN_VALUE;
        errorId = obj.optInt("errorId", errorId);
        // An errorId equal to MIN_VALUE counts as absent. For example,
        // {"error":"taken","errorId":12} gives {"taken","12"}, and the description is null if
        // "error" is missing.
        if (errorId == Integer.MIN_VALUE) {
            owner.listener.onSuccess(owner.parseDriver(obj), owner.request.getStatusCode(), null);
        } else {
            owner.listener.onSuccess(new String[] {
                errorDescription, String.valueOf(errorId)
            }, owner.request.getStatusCode(), null);
        }
    }
}
