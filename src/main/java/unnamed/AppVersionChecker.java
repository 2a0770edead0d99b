/*
 * Asks the backend's version-check endpoint about the given technicalVersion and appType. The
 * constructor builds one authenticated GET (Volley method 0), and check() queues it on the shared
 * primary queue. VersionResponseListener and VersionErrorListener read callback and request from
 * this object.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

public class AppVersionChecker
{
  RequestCallback callback;
  AuthenticatedJsonObjectRequest request;
  private final String url;
  private Context context;

  public AppVersionChecker(
          final Context context,
          RequestCallback callback,
          long technicalVersion,
          int appType,
          String u,
          String p
  ) {
    this.context = context;
    this.callback = callback;

    url = String.format(
            "https://api.backend.example/api/v1/appVersions/checkVersion?technicalVersion=%s&appType=%s",
            Long.toString(technicalVersion),
            Integer.toString(appType)
    );

    request = new AuthenticatedJsonObjectRequest(0, url, null, new VersionResponseListener(this), new VersionErrorListener(this), u, p);
  }

  public void check()
  {
    request.setPriority(Request.Priority.NORMAL);
    // Timeouts grow from 10 s to 20 s, 40 s, then 80 s, because multiplier 1.0 doubles each one;
    // that is four tries in all.
    request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));

    RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
  }
}
