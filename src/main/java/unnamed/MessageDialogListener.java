/*
 * Chains RequestMessageManager's message dialogs: the positive button dismisses and shows the next
 * queued message, while the negative button and back only dismiss, which ends the chain.
 */
package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

class MessageDialogListener implements DialogCallback {
    final RequestMessageManager manager;

    MessageDialogListener(RequestMessageManager requestMessageManager) {
        this.manager = requestMessageManager;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog dialog) {
        dialog.dismiss();
        // Past the last message showNextDialog only resets its index, so the chain stops.
        manager.showNextDialog();
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog dialog)
    {
    	dialog.dismiss();
    }
    
    @Override
    public void onBackPressed(EvdaTiaDialog dialog)
    {
    	dialog.dismiss();
    }
}
