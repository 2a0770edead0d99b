/*
 * Reacts to the buttons of the dialog built by EvdaTiaDialogRunnable, reading that runnable's type
 * and activity. Each button first dismisses the activity's current dialog, and then the type
 * decides any follow-up.
 */
package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

class EvdaTiaDialogListener
    implements DialogCallback
{

    EvdaTiaDialogListener(EvdaTiaDialogRunnable zabcabdialogrunnable)
    {
        parent = zabcabdialogrunnable;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog zabcabdialog)
    {
        parent.activity.dialog.dismiss();
        // Only type 2 moves on to the email layout after a positive click.
        if(parent.type == 2)
            parent.activity.showEmailLayout();
    }

    // The dialog type selects which report is sent
    @Override
    public void onNegativeClick(EvdaTiaDialog zabcabdialog)
    {
        // Types 3 to 6 send a report with codes 0, 1, 2 and 15 plus the activity's phone number;
        // any other type only closes the dialog.
        parent.activity.dialog.dismiss();
        if(parent.type == 3)
            FeedbackMailer.sendReport(parent.activity, 0, 3, null, -1, parent.activity.phoneNumber);
        else
        if(parent.type == 4)
            FeedbackMailer.sendReport(parent.activity, 1, 3, null, -1, parent.activity.phoneNumber);
        else
        if(parent.type == 5)
            FeedbackMailer.sendReport(parent.activity, 2, 3, null, -1, parent.activity.phoneNumber);
        else
        if(parent.type == 6)
            FeedbackMailer.sendReport(parent.activity, 15, 3, null, -1, parent.activity.phoneNumber);
    }

    @Override
    public void onBackPressed(EvdaTiaDialog zabcabdialog)
    {
        parent.activity.dialog.dismiss();
    }

    final EvdaTiaDialogRunnable parent;
}
