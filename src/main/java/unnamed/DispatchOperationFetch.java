/*
 * Fetches the driver's dispatch operations with an authenticated GET and keeps only the first
 * entry, turned into a RideRequest. The success listener calls parseDispatchOperation and passes
 * the result on. enqueue queues the request at normal priority, and the error listener reuses it
 * for the SSL resend.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class DispatchOperationFetch
{
    RequestCallback listener;
    AuthenticatedJsonArrayRequest request;
    private Context context;

    public DispatchOperationFetch(final Context context, final RequestCallback callback, String username, String password)
    {
        this.context = context;
        listener = callback;
        String URL = "https://live.rideservice.example/api/v1/dispatchOperations";
        request = new AuthenticatedJsonArrayRequest(0, URL, null, new DispatchOperationFetchSuccess(this), new DispatchOperationFetchError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.NORMAL);
        int timeoutMs = 10000;
        int maxRetries = 3;
        float backoffMultiplier = 1.0f;
        // Three retries at multiplier 1.0 give up to four tries of 10 s, 20 s, 40 s and 80 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));

        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public Object parseDispatchOperation(JSONArray array)
    {
        RideRequest rideRequest = new RideRequest();
        // Only element 0 is read, so any later operations in the array are ignored.
        JSONObject route = array.optJSONObject(0);
        if(route == null)
        {
            // An empty array, or a first element that is not a JSON object, yields null rather
            // than an empty RideRequest.
            rideRequest = null;
        }
        else
        {
            rideRequest.populateFromJson(route);
        }
        return rideRequest;
    }
}
