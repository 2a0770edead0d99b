/*
 * When a cancel succeeds, reports to the DispatchCancelRequest's callback with a null result, the
 * captured status code and null headers, and only then posts network-available.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class CancelResponseListener implements Response.Listener<JSONObject>
{
  final DispatchCancelRequest canceller;

  CancelResponseListener(final DispatchCancelRequest doer)
  {
    canceller = doer;
  }

  @Override
  public void onResponse(final JSONObject response)
  {
    canceller.callback.onSuccess(null, canceller.request.getStatusCode(), null);
    NetworkErrorHandler.postNetworkAvailable();
  }
}
