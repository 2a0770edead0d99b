/*
 * Handles the result of a fare submission from EvdaTiaFareDialog. On success it records the
 * dialog's tip with the application's AnalyticsTracker. On failure it only writes a verbose log,
 * and the error, destination and headers go unused.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import com.evdatia.driver.ZabKabDriverApplication;

import java.util.Map;

class FareResponseCallback implements RequestCallback
{
  final EvdaTiaFareDialog dialog;
  
  FareResponseCallback(final EvdaTiaFareDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(final Object response, final int statusCode, final Map<String, String> headers)
  {
    ZabKabDriverApplication application = ((ZabKabDriverApplication) dialog.getContext().getApplicationContext());
    AnalyticsTracker sessionManager = application.getSessionManager();
    // tipAmount is read when the response arrives, not when the request was sent.
    sessionManager.trackFareSubmitted(dialog.tipAmount);
  }

  @Override
  public void onError(final VolleyError error, final Destination destination, final Map<String, String> headers)
  {
    Log.v("EvdaTiaFareDialog", "Couldn't send fare total");
  }
}
