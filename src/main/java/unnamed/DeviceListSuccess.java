/*
 * Converts the device array through DeviceList.parseDevices and reports the list with the
 * request's status code and no headers.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONArray;

class DeviceListSuccess implements Response.Listener<JSONArray>
{
    final DeviceList owner;

    DeviceListSuccess(DeviceList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONArray array)
    {
        owner.listener.onSuccess(owner.parseDevices(array), owner.request.getStatusCode(), null);
    }
}
