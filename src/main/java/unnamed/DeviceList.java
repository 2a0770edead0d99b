/*
 * Fetches the signed-in driver's registered devices with an authenticated GET and turns the JSON
 * array reply into a list of DeviceToken objects. The constructor builds the request once and
 * wires DeviceListSuccess and DeviceListError back to this object. enqueue sets priority and retry
 * policy, then hands the request to the shared primary queue; the error listener may call it again
 * to resend the same request with a fresh policy.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceList
{
    AuthenticatedJsonArrayRequest request;
    RequestCallback listener;
    private Context context;

    public DeviceList(final Context context, final RequestCallback listener, final String username, final String password)
    {
        this.context = context;
        this.listener = listener;
        String URL = "https://live.rideservice.example/api/v1/drivers/me/devices/";
        // Method 0 is Volley's GET, and no body is sent.
        request = new AuthenticatedJsonArrayRequest(0, URL, null, new DeviceListSuccess(this), new DeviceListError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.NORMAL);
        int timeoutMs = 10000;
        int maxRetries = 3;
        float backoffMultiplier = 1.0f;
        // Three retries at multiplier 1.0 make Volley double the timeout after each failure, so
        // there are up to four tries of 10 s, 20 s, 40 s and 80 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public Object parseDevices(JSONArray array)
    {
        ArrayList<DeviceToken> devices = new ArrayList<>();
        for(int i = 0; i < array.length(); i++)
        {
            // optJSONObject gives null for elements that are not objects, and those are skipped,
            // so [{...}, 5] yields a one-item list; an empty array yields an empty list.
            JSONObject json = array.optJSONObject(i);
            if(json != null)
            {
                DeviceToken device = new DeviceToken();
                device.populateFromJson(json);
                devices.add(device);
            }
        }
        return devices;
    }
}
