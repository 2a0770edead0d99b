/*
 * Shows a long toast (duration 1, Toast.LENGTH_LONG) with a message fixed at construction, using
 * the application context; as a Runnable it can be posted to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.evdatia.driver.activities.BaseRegistrationActivity;

public class ToastRunnable
    implements Runnable
{

    public ToastRunnable(BaseRegistrationActivity baseregistrationactivity, String s)
    {
        activity = baseregistrationactivity;
        message = s;
    }

    @Override
    public void run()
    {
        Toast.makeText(activity.getApplicationContext(), message, 1).show();
    }

    final BaseRegistrationActivity activity;
    final String message;
}
