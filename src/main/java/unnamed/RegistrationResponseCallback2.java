/*
 * Finishes registration on success. On error it closes any progress dialog, then asks the activity
 * whether the error's priority and sequence mean the driver is already registered. If so,
 * registration still finishes; otherwise the error goes to the normal handler.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.activities.RegistrationActivity;

import java.util.Map;

public class RegistrationResponseCallback2
  implements RequestCallback
{

  public RegistrationResponseCallback2(RegistrationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object object, int statusCode, Map headers)
  {
    RegistrationActivity.finishRegistration(this.activity);
  }

  @Override
  public void onError(VolleyError request, Destination errorMessage, Map headers)
  {
    if(this.activity.progressDialog != null)
      this.activity.progressDialog.dismiss();
    int priority = errorMessage.getPriority();
    int sequence = errorMessage.getSequence();
    if(this.activity.isAlreadyRegistered(priority, sequence))
      RegistrationActivity.finishRegistration(this.activity);
    else
      this.activity.handleErrorResponse(errorMessage);
  }

  final RegistrationActivity activity;
}
