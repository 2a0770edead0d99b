/*
 * Sends a confirm for one dispatch as an authenticated PUT (Volley method 2) with no body.
 * ActionSuccessListener and ActionErrorListener report the result.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

public class DispatchConfirmRequest
{
  RequestCallback callback;
  AuthenticatedJsonObjectRequest request;
  private Context context;

  public DispatchConfirmRequest(
          final Context context,
          final RequestCallback callback,
          String u,
          String p,
          int dispatchId
  ) {
    this.callback = callback;
    this.context = context;

    request = new AuthenticatedJsonObjectRequest(2,
            String.format("https://api.backend.example/api/v1/dispatchOperations/%s/confirm", dispatchId),
            null, new ActionSuccessListener(this), new ActionErrorListener(this), u, p
    );
  }

  public void send()
  {
    request.setPriority(Request.Priority.HIGH);
    // There is one attempt only, with a 5 s timeout and no retries, so the multiplier has no
    // effect.
    request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0));
    // Unlike DispatchCancelRequest, this goes on the tertiary queue, which has its own
    // dispatchers.
    RequestQueueManager.getInstance(context).addToTertiaryQueue(request);
  }
}
