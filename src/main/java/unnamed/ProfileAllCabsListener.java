/*
 * Clears single-cab mode on the profile, then opens CabListActivity for a result with request code
 * 1. It sends Integer.MIN_VALUE as parameter1 and the driver's cab type as parameter2, whereas
 * ProfileCabSelectListener sends 1 as parameter1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.CabListActivity;
import com.evdatia.driver.activities.ProfileActivity;

public class ProfileAllCabsListener implements View.OnClickListener
{
    final ProfileActivity activity;
    
    public ProfileAllCabsListener(final ProfileActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        ProfileActivity.setSingleCabMode(activity, false);
        final Intent intent = new Intent(this.activity, CabListActivity.class);
        intent.putExtra("parameter1", Integer.MIN_VALUE);
        intent.putExtra("parameter2", ProfileActivity.getDriverInfo(activity).getCabType());
        this.activity.startActivityForResult(intent, 1);
    }
}
