package unnamed;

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
        // 8 is View.GONE and 0 is View.VISIBLE, so only the second step shows.
        activity.firstStepLayout.setVisibility(8);
        activity.secondStepLayout.setVisibility(0);
    }

    final BaseRegistrationActivity activity;
}
