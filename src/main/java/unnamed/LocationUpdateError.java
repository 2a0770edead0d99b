/*
 * Handles failed location updates. The first SSL protocol error resends the request through
 * LocationUpdate.enqueue. Any later or different error is mapped by NetworkErrorHandler and
 * reported with the response headers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LocationUpdateError implements Response.ErrorListener
{
    final LocationUpdate owner;

    private boolean sslRetried;

    LocationUpdateError(LocationUpdate owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The first SSL protocol error requeues the request, applying the zero-retry settings again.
        if(NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
        {
            sslRetried = true;
            owner.enqueue();
        }
        else
        {
            // A timeout of the single try ends up here, since no retries are configured.
            Destination destination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            owner.listener.onError(error, destination, owner.request.getResponseHeaders());
        }
    }
}
