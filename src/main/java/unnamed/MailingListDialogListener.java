/*
 * Closes MailingListActivity's dialog on a positive click, a negative click or back, with no other
 * effect. Each handler dismisses the dialog stored in the activity rather than the one passed in,
 * so it acts on whichever dialog the activity currently holds.
 */
package unnamed;

import com.evdatia.driver.activities.MailingListActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

public class MailingListDialogListener
    implements DialogCallback
{

    public MailingListDialogListener(MailingListActivity mailinglistactivity)
    {
        activity = mailinglistactivity;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog zabcabdialog)
    {
        MailingListActivity.getDialog(activity).dismiss();
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog zabcabdialog)
    {
        MailingListActivity.getDialog(activity).dismiss();
    }

    @Override
    public void onBackPressed(EvdaTiaDialog zabcabdialog)
    {
        MailingListActivity.getDialog(activity).dismiss();
    }

    final MailingListActivity activity;
}
