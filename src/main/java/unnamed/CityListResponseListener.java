/*
 * Passes the regions parsed by parseCities and the captured status to CityListLoader's callback
 * with null headers, then posts network-available.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONArray;

class CityListResponseListener implements Response.Listener<JSONArray>
{
  final CityListLoader loader;

  CityListResponseListener(final CityListLoader loader) { this.loader = loader; }

  @Override
  public void onResponse(final JSONArray response)
  {
    loader.callback.onSuccess(loader.parseCities(response), loader.request.getStatusCode(), null);
    NetworkErrorHandler.postNetworkAvailable();
  }
}
