/*
 * Sends an estimated arrival time for one dispatch operation with an authenticated PUT of {"eta":
 * n}. submitEta must run before enqueue. enqueue queues the request at low priority with retries
 * at a fixed timeout.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class EtaUpdate
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;

    public EtaUpdate(final Context context, final RequestCallback callback, final String username, final String password, int operationId)
    {
        listener = callback;
        this.context = context;
        String URL = String.format("https://live.rideservice.example/api/v1/dispatchOperations/%s", operationId);
        // Method 2 is Volley's PUT.
        request = new AuthenticatedJsonObjectRequest(2, URL, null, new EtaUpdateSuccess(this), new EtaUpdateError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.LOW);
        int timeoutMs = 15000;
        int maxRetries = 3;
        // Multiplier 0 keeps every try at 15 s, with up to four tries.
        float backoffMultiplier = 0.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public void submitEta(String... params)
    {
        try
        {
            JSONObject json = new JSONObject();
            // The value is parsed as a long, so "90" becomes 90. Text like "1.5", or null, throws
            // NumberFormatException, which is caught below, and no body is set.
            json.put("eta", Long.valueOf(params[0]));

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
}
