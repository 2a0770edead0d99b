/*
 * Forwards a click to BaseRegistrationActivity.showEmailLayout, the same step
 * EvdaTiaDialogListener opens after a positive click on a type 2 dialog.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.BaseRegistrationActivity;

public class RegistrationSecondClickListener
    implements android.view.View.OnClickListener
{

    public RegistrationSecondClickListener(BaseRegistrationActivity baseregistrationactivity)
    {
        activity = baseregistrationactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showEmailLayout();
    }

    final BaseRegistrationActivity activity;
}
