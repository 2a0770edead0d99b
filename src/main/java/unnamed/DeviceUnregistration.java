/*
 * Removes one device token from the signed-in driver with an authenticated DELETE to the devices
 * path followed by the token, sending no body. enqueue applies high priority and the retry policy
 * before queueing, and the error listener calls it again on the first SSL failure.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

public class DeviceUnregistration
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;

    public DeviceUnregistration(final Context context, final RequestCallback callback, final String username, final String password, final String token)
    {
        listener = callback;
        this.context = context;
        // The token is appended as given, so "abc" targets .../devices/abc; it is not URL-encoded
        // here.
        String URL = "https://live.rideservice.example/api/v1/drivers/me/devices/" + token;

        // Method 3 is Volley's DELETE.
        request = new AuthenticatedJsonObjectRequest(3, URL, null, new DeviceUnregistrationSuccess(this), new DeviceUnregistrationError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.HIGH);
        int timeoutMs = 10000;
        int maxRetries = 3;
        float backoffMultiplier = 2.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));

        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }
}
