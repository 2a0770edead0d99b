/*
 * Callback for a dialog on MailingListActivity, reached through the parent
 * MailingListDialogRunnable. Each action passes the activity's stored dialog, read through
 * getDialog, to the activity's dismissDialog.
 */
package unnamed;

import com.evdatia.driver.activities.MailingListActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

class ParentDialogListener implements DialogCallback
{
    /**
     * Only the parent's activity field is used, both to look up the dialog and to call finish.
     */
    final MailingListDialogRunnable parent;
    
    ParentDialogListener(final MailingListDialogRunnable parent) {
        this.parent = parent;
    }
    
    /**
     * Positive and back both dismiss the dialog and finish the activity; only negative keeps the
     * screen open.
     */
    @Override
    public void onPositiveClick(final EvdaTiaDialog evdaTiaDialog) {
        this.parent.activity.dismissDialog(MailingListActivity.getDialog(this.parent.activity));
        this.parent.activity.finish();
    }
    
    @Override
    public void onNegativeClick(final EvdaTiaDialog evdaTiaDialog) {
        this.parent.activity.dismissDialog(MailingListActivity.getDialog(this.parent.activity));
    }
    
    @Override
    public void onBackPressed(final EvdaTiaDialog evdaTiaDialog) {
        this.parent.activity.dismissDialog(MailingListActivity.getDialog(this.parent.activity));
        this.parent.activity.finish();
    }
}
