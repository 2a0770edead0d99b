/*
 * Callback for the vehicle list request. Both outcomes clear the loading flag, then dismiss and
 * null out any progress dialog. Success stores the returned list and shows it, or shows the empty
 * state when the list is null or empty. Failure shows the empty state through a runnable posted to
 * the UI thread.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.activities.RegistrationActivity;

import java.util.ArrayList;
import java.util.Map;

public class VehicleListCallback
  implements RequestCallback
{

  public VehicleListCallback(RegistrationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object data, int statusCode, Map headers)
  {
    RegistrationActivity.setLoading(this.activity, false);
    if(this.activity.progressDialog != null)
    {
      this.activity.progressDialog.dismiss();
      this.activity.progressDialog = null;
    }
    RegistrationActivity.setVehicles(this.activity, (ArrayList)data);
    if(RegistrationActivity.getVehicles(this.activity) == null || RegistrationActivity.getVehicles(this.activity).size() == 0)
      RegistrationActivity.showNoVehicles(this.activity);
    else
      RegistrationActivity.showVehicles(this.activity);
  }

  @Override
  public void onError(VolleyError request, Destination errorMessage, Map headers)
  {
    RegistrationActivity.setLoading(this.activity, false);
    if(this.activity.progressDialog != null)
    {
      this.activity.progressDialog.dismiss();
      this.activity.progressDialog = null;
    }
    this.activity.runOnUiThread(new VehicleListRefreshRunnable(this));
  }

  final RegistrationActivity activity;
}
