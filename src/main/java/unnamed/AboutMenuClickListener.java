/*
 * Drawer menu click handler for the main activity: it starts AboutActivity and then closes the
 * navigation drawer by calling closeDrawer(3) on the activity's mDrawerLayout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.AboutActivity;
import com.evdatia.driver.activities.MainActivity;

public class AboutMenuClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public AboutMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, AboutActivity.class);
        this.activity.startActivity(intent);
        this.activity.mDrawerLayout.closeDrawer(3);
    }
}
