/*
 * Sends a cancel for one dispatch as an authenticated PUT (Volley method 2) with no body.
 * CancelResponseListener and CancelErrorListener read callback and request from here.
 * CancelErrorListener calls send() again after a first SSL protocol error.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

public class DispatchCancelRequest
{
  RequestCallback callback;
  AuthenticatedJsonObjectRequest request;
  private Context context;

  public DispatchCancelRequest(
          final Context context,
          final RequestCallback callback,
          String u,
          String p,
          int dispatchId
  ) {
    this.callback = callback;
    this.context = context;

    request = new AuthenticatedJsonObjectRequest(2,
            String.format("https://api.backend.example/api/v1/dispatchOperations/%s/cancel", dispatchId),
            null, new CancelResponseListener(this), new CancelErrorListener(this), u, p
    );
  }

  public void send()
  {
    request.setPriority(Request.Priority.HIGH);
    // Each retry grows the timeout by 1.5 times its value: 10 s, 25 s, 62.5 s, then 156.25 s.
    request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.5f));
    RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
  }
}
