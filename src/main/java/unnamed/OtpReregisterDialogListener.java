/*
 * Attached by OtpResponseHandler to the dialog it shows when a successful code request returns a
 * count of -1. It reaches the activity, and the dialog stored on it through getDialog, by way of
 * the handler.
 */
package unnamed;

import android.content.Intent;

import com.evdatia.driver.activities.OneTimePasswordActivity;
import com.evdatia.driver.activities.RegistrationActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Positive opens registration with the reregister flag and finishes the code screen; negative and
 * back only dismiss.
 */
class OtpReregisterDialogListener implements DialogCallback
{
    /**
     * This handler's activity supplies both the context for the registration intent and the stored
     * dialog.
     */
    final OtpResponseHandler handler;
    
    OtpReregisterDialogListener(final OtpResponseHandler handler) {
        this.handler = handler;
    }
    
    /**
     * No dismiss call here; the activity is finished right after registration starts.
     */
    @Override
    public void onPositiveClick(final EvdaTiaDialog evdaTiaDialog) {
        final Intent intent = new Intent(this.handler.activity, RegistrationActivity.class);
        intent.putExtra("reregister", true);
        this.handler.activity.startActivity(intent);
        this.handler.activity.finish();
    }
    
    @Override
    public void onNegativeClick(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(this.handler.activity).dismiss();
    }
    
    @Override
    public void onBackPressed(final EvdaTiaDialog evdaTiaDialog) {
        OneTimePasswordActivity.getDialog(this.handler.activity).dismiss();
    }
}
