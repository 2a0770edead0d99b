/*
 * Checks registration data with an unauthenticated POST to drivers/validate before an account is
 * created. It reuses DriverRegistration.buildRegistrationJson, so the positional array has the
 * same layout. validateDriver must run before enqueue, and replies go to DriverValidationSuccess
 * and DriverValidationError.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverValidation
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;

    public DriverValidation(final Context context, final RequestCallback callback, final String username, final String password)
    {
        this.context = context;
        this.listener = callback;
        String URL = "https://live.rideservice.example/api/v1/drivers/validate";
        // The credentials are ignored, and the request is built with a null username and password.
        request = new AuthenticatedJsonObjectRequest(1, URL, null, new DriverValidationSuccess(this), new DriverValidationError(this), null, null);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.HIGH);
        int timeoutMs = 10000;
        int maxRetries = 3;
        float backoffMultiplier = 1.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public void validateDriver(String... params)
    {
        try
        {
            // Fewer than 17 values throws ArrayIndexOutOfBoundsException, which is not caught.
            JSONObject json = DriverRegistration.buildRegistrationJson(params);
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
