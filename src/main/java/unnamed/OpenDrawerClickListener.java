/*
 * Opens the main activity's drawer panel, mDrawerLinearLayout. If mDrawerLayout is null, the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.MainActivity;

public class OpenDrawerClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public OpenDrawerClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        if (this.activity.mDrawerLayout != null) {
            this.activity.mDrawerLayout.openDrawer(this.activity.mDrawerLinearLayout);
        }
    }
}
