package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeviceListError implements Response.ErrorListener
{
    final DeviceList owner;

    private boolean sslRetried;

    DeviceListError(DeviceList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The first SSL protocol error requeues the request silently. All other errors go to the listener
        // with the response headers.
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
