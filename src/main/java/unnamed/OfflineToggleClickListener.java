package unnamed;

import android.view.View;

import com.evdatia.driver.activities.MainActivity;

public class OfflineToggleClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public OfflineToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Switches the driver offline through the navigator, then closes the drawer.
     */
    public void onClick(final View view) {
        MainActivity.getNavigatorOf(activity).setOnline(false);
        this.activity.mDrawerLayout.closeDrawer(3);
    }
}
