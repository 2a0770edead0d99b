/*
 * Turns on single-cab mode on the profile, then opens CabListActivity for a result with request
 * code 1, with 1 as parameter1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.CabListActivity;
import com.evdatia.driver.activities.ProfileActivity;

public class ProfileCabSelectListener implements View.OnClickListener
{
    final ProfileActivity activity;
    
    public ProfileCabSelectListener(final ProfileActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        ProfileActivity.setSingleCabMode(activity, true);
        final Intent intent = new Intent(this.activity, CabListActivity.class);
        intent.putExtra("parameter1", 1);
        // If the selected cab id is Integer.MIN_VALUE, parameter2 falls back to the driver's cab
        // type; otherwise the selected cab id is sent.
        if (ProfileActivity.getSelectedCabId(activity) == Integer.MIN_VALUE) {
            intent.putExtra("parameter2", ProfileActivity.getDriverInfo(activity).getCabType());
        }
        else {
            intent.putExtra("parameter2", ProfileActivity.getSelectedCabId(activity));
        }
        this.activity.startActivityForResult(intent, 1);
    }
}
