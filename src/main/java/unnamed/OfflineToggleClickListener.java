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
     * Opens the taxi profile through the navigator, then closes the drawer.
     */
    public void onClick(final View view) {
        activity.getNavigator().openProfile(false);
        this.activity.mDrawerLayout.closeDrawer(3);
    }
}
