/*
 * Callback for a registration request. Success hands the response body and status code to the
 * activity's handler. An error first closes the progress dialog when one is set, then passes the
 * error details to the activity.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.activities.RegistrationActivity;

import java.util.Map;

public class RegistrationErrorCallback
  implements RequestCallback
{

  public RegistrationErrorCallback(RegistrationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object object, int statusCode, Map headers)
  {
    this.activity.handleRegisterResponse(object, statusCode);
  }

  @Override
  public void onError(VolleyError request, Destination errorMessage, Map headers)
  {
    if(this.activity.progressDialog != null)
      this.activity.progressDialog.dismiss();
    this.activity.handleErrorResponse(errorMessage);
  }

  final RegistrationActivity activity;
}
