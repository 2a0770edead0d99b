/*
 * Updates the signed-in driver's profile with an authenticated PUT to drivers/me. updateProfile
 * turns a positional string array into the JSON body and converts the numeric and boolean fields.
 * It must run before enqueue so the body is present when the request is queued. enqueue uses a
 * short timeout with one retry and no backoff.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverProfileUpdate
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;

    public DriverProfileUpdate(final Context context, final RequestCallback callback, String username, String password)
    {
        listener = callback;
        this.context = context;
        String URL = "https://live.rideservice.example/api/v1/drivers/me";
        request = new AuthenticatedJsonObjectRequest(2, URL, null, new DriverProfileUpdateSuccess(this), new DriverProfileUpdateError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.HIGH);
        int timeoutMs = 5000;
        int maxRetries = 1;
        float backoffMultiplier = 0.0f;
        // Multiplier 0 keeps the timeout fixed, giving two tries of 5 s each.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));

        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    /**
     * Positions 0 to 9, 11 and 12 are read, so the array needs at least 13 elements, and index 10
     * is not used. A shorter array throws an ArrayIndexOutOfBoundsException that is not caught.
     */
    public void updateProfile(String... params)
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("userEmail", params[0]);
            json.put("firstName", params[1]);
            json.put("language", params[2]);
            json.put("lastName", params[3]);
            json.put("cabNumber", params[4]);
            // Integer.valueOf throws NumberFormatException for null or non-numeric text such as
            // "red"; "3" becomes 3.
            json.put("cabColor", Integer.valueOf(params[5]));
            json.put("cabCompany", params[6]);
            json.put("cabType", Integer.valueOf(params[7]));
            // Boolean.valueOf gives true only for "true" in any letter case; null or any other
            // text gives false.
            json.put("wheelChairAccessible", Boolean.valueOf(params[8]));
            json.put("licensePlate", params[9]);
            json.put("seats", Integer.valueOf(params[11]).intValue());
            json.put("isCreditCardSupported", Boolean.valueOf(params[12]).booleanValue());

            request.setRequestBody(json.toString());
        }
        catch (NumberFormatException e)
        {
            // A failed conversion stops before setRequestBody, so the request keeps whatever body
            // it had and only a stack trace shows the failure.
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
