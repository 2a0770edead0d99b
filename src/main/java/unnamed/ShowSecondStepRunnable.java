/*
 * Switches BaseRegistrationActivity to the second registration step, the reverse of
 * HideFormRunnable; as a Runnable it can be posted to the UI thread, where view visibility is
 * changed.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.BaseRegistrationActivity;

public class ShowSecondStepRunnable
    implements Runnable
{

    public ShowSecondStepRunnable(BaseRegistrationActivity baseregistrationactivity)
    {
        activity = baseregistrationactivity;
    }

    @Override
    public void run()
    {
        // Only the second step shows.
        activity.firstStepLayout.setVisibility(View.GONE);
        activity.secondStepLayout.setVisibility(View.VISIBLE);
    }

    final BaseRegistrationActivity activity;
}
