/*
 * Adds a person to the waiting list with an authenticated POST. The JSON body holds name, email
 * and coordinates plus a fixed os and app type. joinWaitingList builds the body and must run
 * before enqueue, which queues the request at high priority with growing timeouts.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitingListJoin
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;

    public WaitingListJoin(final Context context, final RequestCallback callback, String username, String password)
    {
        this.context = context;
        this.listener = callback;
        String URL = "https://live.rideservice.example/api/v1/waitingList";
        request = new AuthenticatedJsonObjectRequest(1, URL, null, new WaitingListJoinSuccess(this), new WaitingListJoinError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.HIGH);
        int timeoutMs = 10000;
        int maxRetries = 3;
        // Multiplier 2.0 gives up to four tries of 10 s, 30 s, 90 s and 270 s.
        float backoffMultiplier = 2.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    /**
     * Needs at least four values; fewer throws an ArrayIndexOutOfBoundsException that is not
     * caught.
     */
    public void joinWaitingList(String... params)
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("name", params[0]);
            json.put("email", params[1]);
            // Coordinates are sent as the strings given, for example "52.5", not as JSON numbers.
            json.put("latitude", params[2]);
            json.put("longitude", params[3]);
            json.put("os", "android");
            // appType is the string "0", not a number.
            json.put("appType", "0");

            request.setRequestBody(json.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
