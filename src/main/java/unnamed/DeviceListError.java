package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeviceListError implements Response.ErrorListener
{
    final DeviceList owner;

    DeviceListError(DeviceList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // SSL protocol errors requeue the request silently. All other errors go to the listener
        // with the response headers.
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
