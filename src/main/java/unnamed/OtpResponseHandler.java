/*
 * Handles the response to a one-time password request. Both callbacks first dismiss the progress
 * dialog if there is one, then choose a dialog to show. They use the activity's shared dialog slot
 * (setDialog/getDialog), which the dialog listeners later dismiss. DriverSession.saveOtpTime runs
 * on every path except a success with count -1.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.activities.OneTimePasswordActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

import java.util.Map;

public class OtpResponseHandler implements RequestCallback
{
    final OneTimePasswordActivity activity;
    
    public OtpResponseHandler(final OneTimePasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o, final int n, final Map<String, String> map) {
        if (OneTimePasswordActivity.getProgressDialog(activity) != null) {
            OneTimePasswordActivity.getProgressDialog(activity).dismiss();
        }
        // Any status other than 200 or 202 skips the body and only records the time; for example,
        // 204 ends here.
        if (n != 200 && n != 202) {
            DriverSession.saveOtpTime(this.activity);
            return;
        }
        // Precondition: on 200 or 202 the payload is cast to LabelledCount. A count of -1 shows
        // the re-registration dialog and returns before the time is saved.
        if (((LabelledCount)o).getCount() == -1) {
            OneTimePasswordActivity.setDialog(activity, new EvdaTiaDialog(this.activity, new OtpReregisterDialogListener(this)));
            OneTimePasswordActivity.getDialog(activity).setTitleText(this.activity.getString(2131230963));
            OneTimePasswordActivity.getDialog(activity).setMessageText(this.activity.getString(2131231116));
            OneTimePasswordActivity.getDialog(activity).setPositiveButtonText(this.activity.getString(2131230931));
            OneTimePasswordActivity.getDialog(activity).show();
            return;
        }
        DriverSession.saveOtpTime(this.activity);
    }
    
    @Override
    public void onError(final VolleyError apiRequest, final Destination destination, final Map<String, String> map) {
        if (OneTimePasswordActivity.getProgressDialog(this.activity) != null) {
            OneTimePasswordActivity.getProgressDialog(this.activity).dismiss();
        }
        // A 401 goes to ErrorDialogHelper. A 404 offers re-registration through
        // OtpRetryDialogListener. Any other priority shows the generic error message.
        if (destination.getPriority() == 401) {
            ErrorDialogHelper.handleResponse(this.activity, destination);
        }
        else if (destination.getPriority() == 404) {
            OneTimePasswordActivity.setDialog(this.activity, new EvdaTiaDialog(this.activity, new OtpRetryDialogListener(this)));
            OneTimePasswordActivity.getDialog(this.activity).setTitleText(this.activity.getString(2131230963));
            OneTimePasswordActivity.getDialog(this.activity).setMessageText(this.activity.getString(2131231140));
            OneTimePasswordActivity.getDialog(this.activity).setPositiveButtonText(this.activity.getString(2131231047));
            OneTimePasswordActivity.getDialog(this.activity).show();
        }
        else {
            // This branch builds no new dialog; it reconfigures whichever dialog is already stored
            // on the activity, so one must have been set earlier.
            OneTimePasswordActivity.getDialog(this.activity).setTitleText(this.activity.getString(2131230963));
            OneTimePasswordActivity.getDialog(this.activity).setMessageText(this.activity.getString(2131230968));
            OneTimePasswordActivity.getDialog(this.activity).setPositiveButtonText(this.activity.getString(2131231047));
            OneTimePasswordActivity.getDialog(this.activity).show();
        }
        // Runs after every error branch, including 401.
        DriverSession.saveOtpTime(this.activity);
    }
}
