package unnamed;

import android.view.View;

import com.evdatia.driver.activities.MainActivity;

public class ResetMenuClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public ResetMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // Tracking runs only when the analytics tracker exists; the last passenger screen opens either
        // way.
        if (activity.analytics != null) {
            activity.analytics.trackLastPassengerOpened();
        }
        MainActivity.openLastPassengerScreen(activity);
        activity.mDrawerLayout.closeDrawer(3);
    }
}
