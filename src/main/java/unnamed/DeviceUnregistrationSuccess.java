/*
 * Reports a completed unregistration with a null result and the request's status code; the reply
 * body is not read.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DeviceUnregistrationSuccess implements Response.Listener<JSONObject>
{
    final DeviceUnregistration owner;

    DeviceUnregistrationSuccess(DeviceUnregistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj)
    {
        owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
    }
}
