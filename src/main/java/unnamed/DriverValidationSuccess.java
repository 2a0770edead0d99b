/*
 * Reports the validation outcome. A reply with no errorId succeeds with a null result. A reply
 * carrying errorId succeeds with a String array of description and id, so the listener must check
 * the result to tell the two apart.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DriverValidationSuccess implements Response.Listener<JSONObject>
{
    final DriverValidation owner;

    DriverValidationSuccess(DriverValidation owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj)
    {
        String errorDescription = obj.optString("error", null);
        int errorId = Integer.MIN_VALUE;
        errorId = obj.optInt("errorId", errorId);
        // An errorId equal to MIN_VALUE counts as absent; {"errorId":5} gives {null, "5"}.
        if (errorId == Integer.MIN_VALUE) {
            owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
        } else {
            owner.listener.onSuccess(new String[] {
                errorDescription, String.valueOf(errorId)
            }, owner.request.getStatusCode(), null);
        }
    }
}
