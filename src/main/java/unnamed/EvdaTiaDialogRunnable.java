/*
 * Builds and shows one EvdaTiaDialog on BaseRegistrationActivity from a type, a title, a message
 * and two optional button labels. The dialog is stored in activity.dialog, where
 * EvdaTiaDialogListener later dismisses it and reads type to choose the follow-up.
 */
package unnamed;

import com.evdatia.driver.activities.BaseRegistrationActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

public class EvdaTiaDialogRunnable
    implements Runnable
{

    public EvdaTiaDialogRunnable(BaseRegistrationActivity baseregistrationactivity, int i, String s, String s1, String s2, String s3)
    {
        activity = baseregistrationactivity;
        type = i;
        title = s;
        text = s1;
        positiveText = s2;
        negativeText = s3;
    }

    @Override
    public void run()
    {
        // The new dialog replaces any earlier reference in activity.dialog without dismissing it.
        activity.dialog = new EvdaTiaDialog(activity, new EvdaTiaDialogListener(this));
        activity.dialog.setTitleText(title);
        activity.dialog.setMessageText(text);
        // A null label leaves that button's text unset here.
        if(positiveText != null)
            activity.dialog.setPositiveButtonText(positiveText);
        if(negativeText != null)
            activity.dialog.setNegativeButtonText(negativeText);
        activity.dialog.show();
    }

    final BaseRegistrationActivity activity;
    final String negativeText;
    final String positiveText;
    final String text;
    final String title;
    final int type;
}
