/*
 * Reports the parsed restricted areas with the status code and no headers, then signals through
 * NetworkErrorHandler that the network is available.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONArray;

class RestrictedAreaListSuccess implements Response.Listener<JSONArray>
{
    final RestrictedAreaList owner;

    RestrictedAreaListSuccess(RestrictedAreaList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONArray array)
    {
        owner.listener.onSuccess(owner.parseRestrictedAreas(array), owner.request.getStatusCode(), null);
        NetworkErrorHandler.postNetworkAvailable();
    }
}
