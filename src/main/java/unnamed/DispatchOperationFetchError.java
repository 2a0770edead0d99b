package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DispatchOperationFetchError implements Response.ErrorListener
{
    final DispatchOperationFetch owner;

    private boolean sslRetried;

    DispatchOperationFetchError(DispatchOperationFetch owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The first SSL protocol error requeues the request. Any other error goes to the listener with
        // the response headers.
        if(NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
        {
            sslRetried = true;
            owner.enqueue();
        }
        else
        {
            Destination errorDestination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            owner.listener.onError(error, errorDestination, owner.request.getResponseHeaders());
        }
    }
}
