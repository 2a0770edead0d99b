/*
 * Carries a profile activity and driver data. When run, it hands a ProfileCheckboxUpdater built
 * from itself to runOnUiThread, so the update happens on the UI thread.
 */
package unnamed;

import com.evdatia.driver.activities.ProfileActivity;

public class ProfileUpdateRunnable implements Runnable
{
    final ProfileActivity activity;
    final DriverInfo2 driverInfo;
    
    public ProfileUpdateRunnable(final ProfileActivity activity, final DriverInfo2 driverInfo) {
        this.activity = activity;
        this.driverInfo = driverInfo;
    }
    
    @Override
    public void run() {
        this.activity.runOnUiThread(new ProfileCheckboxUpdater(this));
    }
}
