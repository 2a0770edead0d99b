/*
 * Handles failed ETA updates. The first SSL protocol error resends the request through
 * EtaUpdate.enqueue. Other errors are mapped by NetworkErrorHandler using the request's status and
 * passed to the listener with the response headers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EtaUpdateError implements Response.ErrorListener
{
    final EtaUpdate owner;

    private boolean sslRetried;

    EtaUpdateError(EtaUpdate owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The first SSL protocol error requeues the same request. Any other error reaches the listener.
        if(NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
        {
            // The flag is set before resending, so a second SSL error on the resend is reported
            // instead of resent.
            sslRetried = true;
            owner.enqueue();
        }
        else
        {
            Destination destination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            owner.listener.onError(error, destination, owner.request.getResponseHeaders());
        }
    }
}
