/*
 * Drawer toggle for the main activity that links drawer events to the action bar. When the drawer
 * opens or closes, invalidateOptionsMenu makes the options menu rebuild.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.evdatia.driver.activities.MainActivity;

public class MainDrawerToggle extends ActionBarDrawerToggle
{
    final MainActivity mainActivity;
    
    public MainDrawerToggle(final MainActivity mainActivity, final Activity activity, final DrawerLayout drawerLayout, final int n, final int n2, final int n3) {
        super(activity, drawerLayout, n, n2, n3);
        this.mainActivity = mainActivity;
    }
    
    public void onDrawerClosed(final View view) {
        this.mainActivity.invalidateOptionsMenu();
    }
    
    public void onDrawerOpened(final View view) {
        this.mainActivity.invalidateOptionsMenu();
    }
    
    public void onDrawerSlide(final View view, final float n) {
        // The super call keeps the toggle's own slide handling; after that the dragged drawer view
        // is brought to the front and a layout pass is requested, so it draws above its siblings
        // while it moves.
        super.onDrawerSlide(view, n);
        this.mainActivity.mDrawerLayout.bringChildToFront(view);
        this.mainActivity.mDrawerLayout.requestLayout();
    }
}
