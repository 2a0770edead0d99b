/*
 * Handles failures of the destination update. The first SSL protocol error resends the request
 * through DispatchDestination.enqueue. A later or different error is mapped by NetworkErrorHandler
 * and reported without response headers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DispatchDestinationError implements Response.ErrorListener
{
    final DispatchDestination owner;

    private boolean sslRetried;

    DispatchDestinationError(DispatchDestination owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // sslRetried lives in this listener, so the silent resend happens at most once per
        // request.
        if(NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
        {
            sslRetried = true;
            owner.enqueue();
        }
        else
        {
            Destination errorDestination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            // The listener may be null; the mapped error is then dropped.
            if(owner.listener != null)
            {
                owner.listener.onError(error, errorDestination, null);
            }
        }
    }
}
