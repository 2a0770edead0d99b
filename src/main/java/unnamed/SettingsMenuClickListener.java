/*
 * Drawer menu click handler: it starts SettingsActivity from the main activity and then closes the
 * navigation drawer by calling mDrawerLayout.closeDrawer(3).
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.activities.SettingsActivity;

public class SettingsMenuClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public SettingsMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, SettingsActivity.class);
        this.activity.startActivity(intent);
        this.activity.mDrawerLayout.closeDrawer(3);
    }
}
