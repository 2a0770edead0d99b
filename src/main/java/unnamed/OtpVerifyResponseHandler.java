/*
 * Handles the server's answer to code verification. A 200 success saves the returned driver data,
 * marks the driver registered, enables push and moves to the main screen; any other success status
 * shows a toast. On error, ErrorDialogHelper gets the first chance; if it declines, an
 * ErrorDialogRunnable shows a dialog on the UI thread.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.activities.OneTimePasswordActivity;

import java.util.Map;

public class OtpVerifyResponseHandler implements RequestCallback
{
    final OneTimePasswordActivity activity;
    
    public OtpVerifyResponseHandler(final OneTimePasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o, final int n, final Map<String, String> map) {
        if (OneTimePasswordActivity.getProgressDialog(activity) != null) {
            OneTimePasswordActivity.getProgressDialog(activity).dismiss();
        }
        // Only 200 counts as verified; a 202 goes to the toast below, unlike in
        // OtpResponseHandler.
        if (n == 200) {
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
            final DriverInfo2 driverInfo2 = (DriverInfo2)o;
            // The driver data is saved, the status is set and push is enabled before the main
            // screen starts and this activity finishes.
            driverInfo2.saveToPreferences(defaultSharedPreferences);
            DriverStatusStore.saveStatus(this.activity, DriverStatus.REGISTERED);
            PushController.setPushEnabled2(true, this.activity.getApplication());
            // Sign-up reports a new driver to the analytics tracker; otherwise a driver update is
            // reported. Both are skipped when the tracker is null.
            if (OneTimePasswordActivity.isSignUp(activity)) {
                if (OneTimePasswordActivity.getSessionService(activity) != null) {
                    OneTimePasswordActivity.getSessionService(activity).trackNewDriver(driverInfo2);
                }
            }
            else if (OneTimePasswordActivity.getSessionService(activity) != null) {
                OneTimePasswordActivity.getSessionService(activity).trackDriverUpdate(driverInfo2);
            }
            // isSignUp is passed on to MainActivity.createIntent. Finishing the code screen means
            // the back button does not return to it.
            this.activity.startActivity(MainActivity.createIntent(this.activity, OneTimePasswordActivity.isSignUp(activity)));
            this.activity.finish();
            return;
        }
        // Reached for any success status other than 200, for example 202.
        Toast.makeText(this.activity, 2131230968, 1).show();
    }
    
    @Override
    public void onError(final VolleyError apiRequest, final Destination destination, final Map<String, String> map) {
        if (OneTimePasswordActivity.getProgressDialog(activity) != null) {
            OneTimePasswordActivity.getProgressDialog(activity).dismiss();
        }
        // handleResponse returns false when it did not handle the error; the fallback dialog is
        // then built on the UI thread through runOnUiThread.
        if (!ErrorDialogHelper.handleResponse(this.activity, destination)) {
            this.activity.runOnUiThread(new ErrorDialogRunnable(this, destination));
        }
    }
}
