/*
 * Returns BaseRegistrationActivity to its first registration step by hiding the second-step layout
 * and showing the first; ShowSecondStepRunnable does the reverse.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.BaseRegistrationActivity;

public class HideFormRunnable
    implements Runnable
{

    public HideFormRunnable(BaseRegistrationActivity baseregistrationactivity)
    {
        activity = baseregistrationactivity;
    }

    @Override
    public void run()
    {
        activity.secondStepLayout.setVisibility(View.GONE);
        activity.firstStepLayout.setVisibility(View.VISIBLE);
    }

    final BaseRegistrationActivity activity;
}
