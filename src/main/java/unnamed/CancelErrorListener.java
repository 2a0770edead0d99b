package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelErrorListener implements Response.ErrorListener
{
  final DispatchCancelRequest canceller;

  private boolean sslRetried;

  CancelErrorListener (final DispatchCancelRequest doer) { canceller = doer; }

  @Override
  public void onErrorResponse(final VolleyError error)
  {
    // The first SSL protocol error resends through send(); all others reach the callback with the parsed
    // destination and headers.
    if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
    {
      sslRetried = true;
      canceller.send();
    }
    else
    {
      Destination destination = NetworkErrorHandler.parseError(error, canceller.request.getStatusCode());
      canceller.callback.onError(error, destination, canceller.request.getResponseHeaders());
    }
  }
}
