/*
 * Receives the tag-container load result and stores its container on the tracker whether or not
 * the load succeeded. On failure it has the tracker log the status.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

class TagManagerResultCallback
  implements ResultCallback
{

  TagManagerResultCallback(AnalyticsTracker analytics)
  {
    tracker = analytics;
  }

  public void onResult(Result result)
  {
    handleResult((TagManagerResult)result);
  }

  public void handleResult(TagManagerResult result)
  {
    tracker.tagContainer = result.getContainer();
    if(!result.getStatus().isSuccess())
    {
      tracker.logTagManagerError(result);
    }
  }

  final AnalyticsTracker tracker;
}
