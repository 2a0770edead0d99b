/*
 * Sets the destination of one dispatch operation with an authenticated PUT. The constructor builds
 * the JSON body from the destination name and coordinates, so no separate body call is needed
 * before enqueue. enqueue queues the request at low priority with a single retry. getRequest
 * exposes the underlying Volley request so a caller can act on it directly.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatchDestination
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;
    private DriverSession session;

    public DispatchDestination(final Context context, final DriverSession session, final RequestCallback callback, String username, String password, int operationId, String destinationName, double destinationLatitude, double destinationLongitude)
    {
        this.context = context;
        this.session = session;
        listener = callback;
        // %s formats the int in decimal, so operation 42 gives .../dispatchOperations/42.
        String URL = String.format("https://live.rideservice.example/api/v1/dispatchOperations/%s", operationId);
        // Method 2 is Volley's PUT.
        request = new AuthenticatedJsonObjectRequest(2, URL, null, new DispatchDestinationSuccess(this), new DispatchDestinationError(this), username, password);

        try
        {
            JSONObject json = new JSONObject();
            json.put("destination", destinationName);
            // org.json rejects a NaN or infinite double with JSONException; the body then stays
            // unset and only a stack trace is printed.
            json.put("destinationLatitude", destinationLatitude);
            json.put("destinationLongitude", destinationLongitude);

            request.setRequestBody(json.toString());
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.LOW);
        int timeoutMs = 10000;
        int maxRetries = 1;
        // One retry at multiplier 1.0 allows two tries, of 10 s and then 20 s.
        float backoffMultiplier = 1.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));

        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public Request getRequest()
    {
        return request;
    }
}
