/*
 * Handles the item chosen in a list dialog on the one-time password screen. Each handled choice
 * dismisses the dialog first. It then restarts registration, requests a new code, or sends a
 * report; any other index does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.evdatia.driver.activities.OneTimePasswordActivity;
import com.evdatia.driver.activities.RegistrationActivity;

public class OtpChoiceListener implements DialogInterface.OnClickListener
{
    final OneTimePasswordActivity activity;
    
    public OtpChoiceListener(final OneTimePasswordActivity activity) {
        this.activity = activity;
    }
    
    // 0: request a new code, 1: register again, 2: send a report, 3: close
    public void onClick(final DialogInterface dialogInterface, final int n) {
        switch (n) {
            // Finishing the code screen after starting registration removes it from the back
            // stack; the "reregister" extra is set to true for RegistrationActivity.
            case 1: {
                dialogInterface.dismiss();
                final Intent intent = new Intent(this.activity, RegistrationActivity.class);
                intent.putExtra("reregister", true);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
            case 0: {
                dialogInterface.dismiss();
                // The new request reuses the phone number and token the activity already holds.
                OneTimePasswordActivity.requestOtpFrom(this.activity, OneTimePasswordActivity.getPhoneNumber(activity), OneTimePasswordActivity.getToken(activity));
                break;
            }
            case 2: {
                dialogInterface.dismiss();
                final DriverInfo2 fromPreferences = DriverInfo2.fromPreferences(OneTimePasswordActivity.getPreferences(activity));
                // A driver id of -1 means no saved driver; in that case the report is sent with a
                // null name and id -1, carrying only the phone number.
                if (fromPreferences.getDriverId() != -1) {
                    FeedbackMailer.sendReport(this.activity, 3, 3, fromPreferences.getFirstName(), fromPreferences.getDriverId(), OneTimePasswordActivity.getPhoneNumber(activity));
                    // Returning here skips the anonymous call below, so only one report is sent.
                    return;
                }
                FeedbackMailer.sendReport(this.activity, 3, 3, null, -1, OneTimePasswordActivity.getPhoneNumber(activity));
                break;
            }
            case 3: {
                dialogInterface.dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }
}
