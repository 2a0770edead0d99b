/*
 * Builds and shows the error dialog for a failed code verification; OtpVerifyResponseHandler posts
 * it to the UI thread. The new dialog is first stored on OneTimePasswordActivity through
 * setDialog, so the later getDialog calls here and the dismiss calls in OtpErrorDialogListener all
 * act on that same instance.
 */
package unnamed;

import com.evdatia.driver.activities.OneTimePasswordActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

class ErrorDialogRunnable implements Runnable
{
    final OtpVerifyResponseHandler handler;
    final Destination destination;
    
    ErrorDialogRunnable(final OtpVerifyResponseHandler handler, final Destination destination) {
        this.handler = handler;
        this.destination = destination;
    }
    
    @Override
    public void run() {
        OneTimePasswordActivity.setDialog(this.handler.activity, new EvdaTiaDialog(this.handler.activity, new OtpErrorDialogListener(this)));
        OneTimePasswordActivity.getDialog(this.handler.activity).setTitleText(this.handler.activity.getString(2131230963));
        // A destination priority of 401 selects its own message string; every other value uses the
        // generic error message.
        if (this.destination.getPriority() == 401) {
            OneTimePasswordActivity.getDialog(this.handler.activity).setMessageText(this.handler.activity.getString(2131231058));
        }
        else {
            OneTimePasswordActivity.getDialog(this.handler.activity).setMessageText(this.handler.activity.getString(2131230968));
        }
        OneTimePasswordActivity.getDialog(this.handler.activity).setPositiveButtonText(this.handler.activity.getString(17039370));
        OneTimePasswordActivity.getDialog(this.handler.activity).show();
    }
}
