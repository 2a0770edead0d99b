/*
 * Ends the splash screen. It reads the driver_abs value from default shared preferences and opens
 * the quick guide when it is 1, which is also the result when nothing was ever stored. It then
 * finishes the splash activity in every case, after any guide launch.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evdatia.driver.activities.QuickGuideActivity;
import com.evdatia.driver.activities.SplashscreenActivity;

public class SplashNavigateRunnable implements Runnable {

    public SplashNavigateRunnable(SplashscreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        int absShown = preferences.getInt("driver_abs", 1);

        if(absShown == 1)
        {
            Intent quickGuideIntent = QuickGuideActivity.newIntent(this.activity);
            this.activity.startActivity(quickGuideIntent);
        }

        this.activity.finish();


    }

    final SplashscreenActivity activity;
}
