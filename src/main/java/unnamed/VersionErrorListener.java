package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionErrorListener implements Response.ErrorListener
{
  final AppVersionChecker checker;

  private boolean sslRetried;

  VersionErrorListener(final AppVersionChecker checker) { this.checker = checker; }

  @Override
  public void onErrorResponse(final VolleyError error)
  {
    // The first SSL protocol error resends through check(); all others reach the callback with the parsed
    // destination and headers.
    if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
    {
      sslRetried = true;
      checker.check();
    }
    else
    {
      Destination destination = NetworkErrorHandler.parseError(error, checker.request.getStatusCode());
      checker.callback.onError(error, destination, checker.request.getResponseHeaders());
    }
  }
}
