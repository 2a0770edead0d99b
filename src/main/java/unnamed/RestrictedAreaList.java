/*
 * Fetches the signed-in driver's restricted areas with an authenticated GET and turns the JSON
 * array into a list of ServiceArea objects. The success listener calls parseRestrictedAreas.
 * enqueue queues the request at high priority, and the error listener calls it again for its one
 * SSL resend.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestrictedAreaList
{
    RequestCallback listener;
    AuthenticatedJsonArrayRequest request;
    private Context context;
    private final String url;

    public RestrictedAreaList(final Context context, final RequestCallback callback, final String username, final String password)
    {
        this.context = context;
        listener = callback;
        url = "https://live.rideservice.example/api/v1/drivers/me/restrictedAreas";

        request = new AuthenticatedJsonArrayRequest(0, url, null, new RestrictedAreaListSuccess(this), new RestrictedAreaListError(this), username, password);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.HIGH);
        int timeoutMs = 10000;
        int maxRetries = 3;
        float backoffMultiplier = 1.0f;
        // Three retries at multiplier 1.0 give up to four tries of 10 s, 20 s, 40 s and 80 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));

        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public Object parseRestrictedAreas(JSONArray array)
    {
        ArrayList<ServiceArea> areaList = new ArrayList<ServiceArea>();
        for(int i = 0; i < array.length(); ++i)
        {
            try
            {
                // getJSONObject throws for an element that is not an object; the catch skips that
                // element and the loop goes on, so [{...}, "x", {...}] yields two areas.
                JSONObject area = array.getJSONObject(i);
                ServiceArea serviceArea = new ServiceArea();
                serviceArea.populateFromJson(area);
                areaList.add(serviceArea);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        // An empty array gives an empty list, not null.
        return areaList;
    }
}
