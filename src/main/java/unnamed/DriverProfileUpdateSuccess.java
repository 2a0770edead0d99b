/*
 * Reports a successful profile update with a null result and the status code, then signals through
 * NetworkErrorHandler that the network is available.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DriverProfileUpdateSuccess implements Response.Listener<JSONObject>
{
    final DriverProfileUpdate owner;

    DriverProfileUpdateSuccess(DriverProfileUpdate owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj)
    {
        owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
        NetworkErrorHandler.postNetworkAvailable();
    }
}
