/*
 * Updates one location record with an authenticated PUT to locations/{id}. updateLocation parses
 * six positional strings into numbers for the JSON body and must run before enqueue. enqueue sends
 * the request once, at low priority, with no retries.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUpdate
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private final LocationRelay store;
    private Context context;

    public LocationUpdate(final Context context, final RequestCallback callback, final LocationRelay store, String username, String password, int locationId)
    {
        this.context = context;
        this.store = store;
        listener = callback;
        // Logged at verbose level under the WebRequestHandler tag.
        Log.v("WebRequestHandler","Location ID: " + locationId);
        String URL = "https://live.rideservice.example/api/v1/locations/" + locationId;
        request = new AuthenticatedJsonObjectRequest(2, URL, null, new LocationUpdateSuccess(this), new LocationUpdateError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.LOW);
        int timeoutMs = 10000;
        int maxRetries = 0;
        float backoffMultiplier = 0.0f;
        // Zero retries means a single 10 s try; only the SSL resend in LocationUpdateError sends
        // it again.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));

        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    /**
     * Needs at least six values, in order two doubles, two ints and two floats, put under keys a
     * to f.
     */
    public void updateLocation(String... params)
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("a", Double.valueOf(params[0]));
            json.put("b", Double.valueOf(params[1]));
            json.put("c", Integer.valueOf(params[2]));
            json.put("d", Integer.valueOf(params[3]));
            json.put("e", Float.valueOf(params[4]));
            // A NaN or infinite value makes org.json throw JSONException, and non-numeric text
            // throws NumberFormatException; either way the body is not set.
            json.put("f", Float.valueOf(params[5]));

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
