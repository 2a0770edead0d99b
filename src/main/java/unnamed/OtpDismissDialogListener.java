/*
 * Dialog callback for the one-time password screen. Its positive, negative and back actions all
 * dismiss the dialog stored on the activity, which is looked up through getDialog at click time
 * rather than taken from the dialog passed in.
 */
package unnamed;

import com.evdatia.driver.activities.OneTimePasswordActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

public class OtpDismissDialogListener implements DialogCallback
{
    final OneTimePasswordActivity activity;
    
    public OtpDismissDialogListener(final OneTimePasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPositiveClick(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(activity).dismiss();
    }
    
    @Override
    public void onNegativeClick(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(activity).dismiss();
    }
    
    @Override
    public void onBackPressed(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(activity).dismiss();
    }
}
