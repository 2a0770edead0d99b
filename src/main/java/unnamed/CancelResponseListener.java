package unnamed;

import org.json.JSONObject;

class CancelResponseListener implements ph<JSONObject>
{
  final DispatchCancelRequest canceller;

  CancelResponseListener(final DispatchCancelRequest doer)
  {
    canceller = doer;
  }

  @Override
  public void a(final JSONObject response)
  {
    // The response body is not read; the callback gets null and the status code.
    canceller.callback.onSuccess(null, canceller.request.getStatusCode(), null);
    NetworkErrorHandler.postGenericFailure();
  }
}
