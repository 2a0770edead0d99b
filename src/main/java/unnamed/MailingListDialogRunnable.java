/*
 * Creates MailingListActivity's info dialog and stores it in the activity, then sets a title, a
 * message and a positive button label before showing it.
 */
package unnamed;

import com.evdatia.driver.activities.MailingListActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

public class MailingListDialogRunnable
    implements Runnable
{

    public MailingListDialogRunnable(MailingListActivity mailinglistactivity)
    {
        activity = mailinglistactivity;
    }

    @Override
    public void run()
    {
        // The dialog has to be stored first, because each following line reads it back through
        // getDialog.
        MailingListActivity.setDialog(activity, new EvdaTiaDialog(activity, new ParentDialogListener(this)));
        MailingListActivity.getDialog(activity).setTitleText(activity.getString(0x7f080108));
        MailingListActivity.getDialog(activity).setMessageText(activity.getString(0x7f080109));
        MailingListActivity.getDialog(activity).setPositiveButtonText(activity.getString(0x7f080147));
        activity.showDialog(MailingListActivity.getDialog(activity));
    }

    final MailingListActivity activity;
}
