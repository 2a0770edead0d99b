package unnamed;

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
        // Reverses the second-step switch: second step GONE, first step VISIBLE again.
        activity.secondStepLayout.setVisibility(8);
        activity.firstStepLayout.setVisibility(0);
    }

    final BaseRegistrationActivity activity;
}
