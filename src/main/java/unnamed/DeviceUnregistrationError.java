package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeviceUnregistrationError implements Response.ErrorListener
{
    final DeviceUnregistration owner;

    private boolean sslRetried;

    DeviceUnregistrationError(DeviceUnregistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // On the first SSL protocol error the same request is queued again and no error reaches the
        // listener.
        if(NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
        {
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
