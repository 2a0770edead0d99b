package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.HowToUseActivity;
import com.evdatia.driver.activities.MainActivity;

public class HowToUseMenuClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public HowToUseMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // The usage event is recorded only when the analytics tracker is present; the screen opens and
        // the drawer closes regardless.
        if (activity.analytics != null) {
            activity.analytics.trackTutorialMenuOpened();
        }
        final Intent intent = new Intent(this.activity, HowToUseActivity.class);
        this.activity.startActivity(intent);
        this.activity.mDrawerLayout.closeDrawer(3);
    }
}
