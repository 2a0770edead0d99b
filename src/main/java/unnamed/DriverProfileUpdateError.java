package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DriverProfileUpdateError implements Response.ErrorListener
{
    final DriverProfileUpdate owner;

    DriverProfileUpdateError(DriverProfileUpdate owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // SSL protocol errors requeue the request. Other errors reach the listener with the
        // response headers.
        if(NetworkErrorHandler.isSslProtocolError(error))
        {
            owner.enqueue();
        }
        else
        {
            Destination destination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            owner.listener.onError(error, destination, owner.request.getResponseHeaders());
        }
    }
}
