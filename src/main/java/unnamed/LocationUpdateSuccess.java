/*
 * On a successful location update, logs a verbose line when the status is 200 and signals network
 * availability. It then passes the reply object, the status code and the response headers to the
 * listener.
 */
package unnamed;

import com.android.volley.Response;
import android.util.Log;

import org.json.JSONObject;

class LocationUpdateSuccess implements Response.Listener<JSONObject>
{
    final LocationUpdate owner;

    LocationUpdateSuccess(LocationUpdate owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj)
    {
        if (owner.request.getStatusCode() == 200)
        {
            Log.v("WebRequestHandler", "-------- WSRUpdateLocation -> Old ID");
        }

        // Here the network signal is posted before the listener runs.
        NetworkErrorHandler.postNetworkAvailable();
        owner.listener.onSuccess(obj, owner.request.getStatusCode(), owner.request.getResponseHeaders());
    }
}
