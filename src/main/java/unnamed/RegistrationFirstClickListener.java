/*
 * Forwards a click to BaseRegistrationActivity.showPhoneLayout; the clicked view is ignored, so
 * the same listener fits any button that should open the phone entry layout.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.BaseRegistrationActivity;

public class RegistrationFirstClickListener
    implements android.view.View.OnClickListener
{

    public RegistrationFirstClickListener(BaseRegistrationActivity baseregistrationactivity)
    {
        activity = baseregistrationactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showPhoneLayout();
    }

    final BaseRegistrationActivity activity;
}
