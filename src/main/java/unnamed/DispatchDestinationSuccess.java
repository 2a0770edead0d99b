/*
 * Reports a successful destination update with a null result and the status code, then signals
 * through NetworkErrorHandler that the network is available.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DispatchDestinationSuccess implements Response.Listener<JSONObject>
{
    final DispatchDestination owner;

    DispatchDestinationSuccess(DispatchDestination owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj)
    {
        // With no listener, neither the report nor the network signal happens.
        if(owner.listener != null)
        {
            owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
            NetworkErrorHandler.postNetworkAvailable();
        }
    }
}
