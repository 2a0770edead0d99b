/*
 * Callback for the mail subscription request. Success records driver_subscribed_mail as true and
 * shows a thank-you toast. Failure shows only an error toast and leaves the flag as it was.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.RegistrationActivity;

import java.util.Map;

public class SubscribeMailCallback
  implements RequestCallback
{

  public SubscribeMailCallback(RegistrationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object data, int statusCode, Map headers)
  {
    android.content.SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
    preferences.putBoolean("driver_subscribed_mail", true);
    // commit writes synchronously before returning, so a read right after sees the flag set.
    preferences.commit();
    Toast.makeText(this.activity, R.string.registration_thanks, 1).show();
  }

  @Override
  public void onError(VolleyError request, Destination errorMessage, Map headers)
  {
    Toast.makeText(this.activity, R.string.registration_error_subscribe, 0).show();
  }

  final RegistrationActivity activity;
}
