package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CityListErrorListener implements Response.ErrorListener
{
  final CityListLoader loader;

  private boolean sslRetried;

  CityListErrorListener(final CityListLoader loader) { this.loader = loader; }

  @Override
  public void onErrorResponse(final VolleyError error)
  {
    // SSL errors, matched by the error's string form, resend once; the null checks below apply
    // only to other errors.
    if (error.toString().contains("SSLProtocolException") && !sslRetried)
    {
      sslRetried = true;
      loader.send();
    }
    else
    {
      if (loader.callback == null || loader.request == null)
      {
        return;
      }

      Destination destination = NetworkErrorHandler.parseError(error, loader.request.getStatusCode());
      loader.callback.onError(error, destination, loader.request.getResponseHeaders());
    }
  }
}
