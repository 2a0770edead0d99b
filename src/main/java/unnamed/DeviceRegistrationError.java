package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeviceRegistrationError implements Response.ErrorListener
{
    final DeviceRegistration owner;

    private boolean sslRetried;

    DeviceRegistrationError(DeviceRegistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The first SSL protocol error puts the same request back on the queue, and the listener hears
        // nothing of that failure.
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
