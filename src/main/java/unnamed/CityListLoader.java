/*
 * Fetches the city list for a language and a position. The constructor builds a GET with no
 * credentials, send() queues it at HIGH priority, and CityListResponseListener turns the JSON
 * array into regions through parseCities. CityListErrorListener resends once on an SSL error by
 * calling send() again.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListLoader
{
  RequestCallback callback;
  AuthenticatedJsonArrayRequest request;
  private final String url;
  private Context context;

  public CityListLoader(
          final Context context,
          RequestCallback callback,
          double lat,
          double lng,
          String language
  ) {
    this.context = context;
    this.callback = callback;

    // String.valueOf prints each double in Java's shortest form, so lat 52.5 gives latitude=52.5.
    // The language argument comes first to match the first %s.
    this.url = String.format(
            "https://api.backend.example/api/v1/cities?language=%s&latitude=%s&longitude=%s",
      language, String.valueOf(lat), String.valueOf(lng)
    );

    // Both credentials are null, so headers come from the base class's getHeaders().
    request = new AuthenticatedJsonArrayRequest(0, this.url, null, new CityListResponseListener(this), new CityListErrorListener(this), null, null);
  }

  public void send()
  {
    request.setPriority(Request.Priority.HIGH);
    request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));

    RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
  }

  /**
   * Builds one CoverageRegion per array element, in order. An element whose reading or
   * populateFromJson raises JSONException is printed and skipped, so the list can be shorter than
   * the array. An empty array gives an empty list.
   */
  public Object parseCities(final JSONArray jsonList)
  {
    ArrayList<CoverageRegion> regList = new ArrayList<CoverageRegion>();

    for (int i = 0; i < jsonList.length(); i++)
    {
      try
      {
        JSONObject city = jsonList.getJSONObject(i);
        CoverageRegion coverageRegion = new CoverageRegion();
        coverageRegion.populateFromJson(city);
        regList.add(coverageRegion);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }

    return regList;
  }
}
