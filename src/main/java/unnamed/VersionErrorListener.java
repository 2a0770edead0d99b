package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionErrorListener implements Response.ErrorListener
{
  final AppVersionChecker checker;

  VersionErrorListener(final AppVersionChecker checker) { this.checker = checker; }

  @Override
  public void onErrorResponse(final VolleyError error)
  {
    // SSL protocol errors resend through check(); all others reach the callback with the parsed
    // destination and headers.
    if (NetworkErrorHandler.isSslProtocolError(error))
    {
      checker.check();
    }
    else
    {
      Destination destination = NetworkErrorHandler.parseError(error, checker.request.getStatusCode());
      checker.callback.onError(error, destination, checker.request.getResponseHeaders());
    }
  }
}
