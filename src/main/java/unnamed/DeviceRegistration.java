/*
 * Registers a device token for the signed-in driver with an authenticated POST whose JSON body
 * holds the token and the operating system. Call submitDevice before enqueue so the body is on the
 * request when it is queued. The error listener may call enqueue again to resend the same request.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegistration
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;

    public DeviceRegistration(final Context context, final RequestCallback callback, final String username, final String password)
    {
        listener = callback;
        this.context = context;
        String URL = "https://live.rideservice.example/api/v1/drivers/me/devices";

        // Method 1 is Volley's POST; the body stays empty until submitDevice fills it.
        request = new AuthenticatedJsonObjectRequest(1, URL, null, new DeviceRegistrationSuccess(this), new DeviceRegistrationError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.HIGH);
        int timeoutMs = 10000;
        int maxRetries = 3;
        // Multiplier 2.0 triples the timeout after each failure, giving up to four tries of 10 s,
        // 30 s, 90 s and 270 s.
        float backoffMultiplier = 2.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));

        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public void submitDevice(String... params)
    {
        try
        {
            // The array needs at least two values, token first and os second; a shorter array
            // throws ArrayIndexOutOfBoundsException, which is not caught here.
            String token = params[0];
            String os = params[1];

            JSONObject deviceRegistration = new JSONObject();
            deviceRegistration.put("token", token);
            deviceRegistration.put("os", os);
            request.setRequestBody(deviceRegistration.toString());
        }
        catch (JSONException e)
        {
            // On a JSON failure the body is left unset and only a stack trace shows it.
            e.printStackTrace();
        }
    }
}
