/*
 * Builds a VersionInfo from the response and passes it, with the captured status and null headers,
 * to AppVersionChecker's callback, then posts network-available. If populateFromJson throws
 * JSONException, the trace is printed and neither call happens.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

class VersionResponseListener implements Response.Listener<JSONObject>
{
  final AppVersionChecker checker;

  VersionResponseListener(final AppVersionChecker checker)
  {
    this.checker = checker;
  }

  @Override
  public void onResponse(final JSONObject response)
  {
    VersionInfo versionInfo = new VersionInfo();

    try
    {
      versionInfo.populateFromJson(response);
      checker.callback.onSuccess(versionInfo, checker.request.getStatusCode(), null);
      NetworkErrorHandler.postNetworkAvailable();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
