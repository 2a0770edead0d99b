package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WaitingListJoinError implements Response.ErrorListener
{
    final WaitingListJoin owner;

    private boolean sslRetried;

    WaitingListJoinError(WaitingListJoin owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Matches on the error's text rather than going through NetworkErrorHandler. The first
        // SSL protocol error requeues the request.
        if (error.toString().contains("SSLProtocolException") && !sslRetried)
        {
            sslRetried = true;
            owner.enqueue();
        }
        else
        {
            owner.listener.onError(error, NetworkErrorHandler.parseError(error, owner.request.getStatusCode()), owner.request.getResponseHeaders());
        }
    }
}
