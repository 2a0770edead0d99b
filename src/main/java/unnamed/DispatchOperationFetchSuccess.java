/*
 * Turns the dispatch operation array into a RideRequest, which may be null, and reports it with
 * the status code and response headers. It then signals that the network is available.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONArray;

class DispatchOperationFetchSuccess implements Response.Listener<JSONArray>
{
    final DispatchOperationFetch owner;

    DispatchOperationFetchSuccess(DispatchOperationFetch owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONArray array)
    {
        // The cast accepts null, so a reply with no operation reaches the listener as a null
        // result.
        RideRequest ride = (RideRequest) owner.parseDispatchOperation(array);
        owner.listener.onSuccess(ride, owner.request.getStatusCode(), owner.request.getResponseHeaders());
        NetworkErrorHandler.postNetworkAvailable();
    }
}
