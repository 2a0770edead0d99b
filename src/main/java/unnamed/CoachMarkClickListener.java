/*
 * Click handler that hides the main activity's availability coach mark, mAvailabilityCoachMark,
 * each time the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.MainActivity;

public class CoachMarkClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public CoachMarkClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        this.activity.mAvailabilityCoachMark.hide();
    }
}
