package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RestrictedAreaListError implements Response.ErrorListener
{
    final RestrictedAreaList owner;

    private boolean sslRetried;

    RestrictedAreaListError(RestrictedAreaList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The first SSL protocol error, matched by the error's text, requeues the request. Any other
        // error is reported only when both listener and request are set, and is otherwise dropped.
        if (error.toString().contains("SSLProtocolException") && !sslRetried)
        {
            sslRetried = true;
            owner.enqueue();
        }
        else if(owner.listener != null && owner.request != null)
        {
            Destination errorDestination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            owner.listener.onError(error, errorDestination, owner.request.getResponseHeaders());
        }
    }
}
