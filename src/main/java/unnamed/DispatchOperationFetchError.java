package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DispatchOperationFetchError implements Response.ErrorListener
{
    final DispatchOperationFetch owner;

    DispatchOperationFetchError(DispatchOperationFetch owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // An SSL protocol error requeues the request. Any other error goes to the listener with
        // the response headers.
        if(NetworkErrorHandler.isSslProtocolError(error))
        {
            owner.enqueue();
        }
        else
        {
            Destination errorDestination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            owner.listener.onError(error, errorDestination, owner.request.getResponseHeaders());
        }
    }
}
