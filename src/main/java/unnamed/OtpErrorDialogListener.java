/*
 * Callback for the verification error dialog built by ErrorDialogRunnable. It reaches the activity
 * through the runnable's handler, and positive, negative and back all dismiss the dialog currently
 * stored there, so the user stays on the code screen.
 */
package unnamed;

import com.evdatia.driver.activities.OneTimePasswordActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

class OtpErrorDialogListener implements DialogCallback
{
    final ErrorDialogRunnable runnable;
    
    OtpErrorDialogListener(final ErrorDialogRunnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void onPositiveClick(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(this.runnable.handler.activity).dismiss();
    }
    
    @Override
    public void onNegativeClick(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(this.runnable.handler.activity).dismiss();
    }
    
    @Override
    public void onBackPressed(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(this.runnable.handler.activity).dismiss();
    }
}
