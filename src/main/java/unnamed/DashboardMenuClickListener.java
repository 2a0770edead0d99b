/*
 * Drawer menu click handler: it starts DashboardActivity from the main activity and then closes
 * the navigation drawer through mDrawerLayout.closeDrawer(3).
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.DashboardActivity;
import com.evdatia.driver.activities.MainActivity;

public class DashboardMenuClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public DashboardMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, DashboardActivity.class);
        this.activity.startActivity(intent);
        this.activity.mDrawerLayout.closeDrawer(3);
    }
}
