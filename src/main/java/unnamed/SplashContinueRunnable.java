/*
 * Runs the splash activity's initTrackers when executed; the activity reference is its only state.
 */
package unnamed;

import com.evdatia.driver.activities.SplashscreenActivity;

public class SplashContinueRunnable implements Runnable {

    public SplashContinueRunnable(SplashscreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {

        this.activity.initTrackers();

    }

    final SplashscreenActivity activity;
}
