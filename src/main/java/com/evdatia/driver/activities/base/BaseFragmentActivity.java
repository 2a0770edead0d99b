/*
 * FragmentActivity counterpart of BaseActivity, with the same lifecycle forwarding. The trackers
 * come from the application in onCreate. Each start, stop, pause, resume and focus change is
 * reported to the AppForegroundTracker. Starts record a screen view under the simple class name
 * and hide the action bar, and resumes log the class name through the shared Tracker instance.
 */
package com.evdatia.driver.activities.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evdatia.driver.ZabKabDriverApplication;

import unnamed.AnalyticsTracker;
import unnamed.AppForegroundTracker;
import unnamed.DialogHelper;
import unnamed.PendingMessageStore;
import unnamed.Tracker;
import unnamed.VerbiageStore;

public class BaseFragmentActivity extends FragmentActivity {
    protected AppForegroundTracker activityTracker;
    public AnalyticsTracker analytics;
    public VerbiageStore fragmentNavigator;
    public PendingMessageStore dialogController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTrackers();
    }

    /**
     * Private, so subclasses with a method of the same name, such as TutorialVideoActivity, do not
     * override it.
     */
    private void initTrackers() {
        activityTracker = ((ZabKabDriverApplication) getApplication()).getLocationTracker();
        analytics = ((ZabKabDriverApplication) getApplication()).getSessionManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityTracker.onActivityStarted(this);
        // The screen view is skipped when the session manager is null; the activity tracker is
        // used without that check.
        if (analytics != null)
            analytics.trackScreen(getClass().getSimpleName());
        DialogHelper.hideActivityBar(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityTracker.onActivityStopped(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityTracker.onActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityTracker.onActivityResumed(this);
        Tracker.getInstance().logText(this.getClass().getSimpleName());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus gained or lost is passed on as visibility, so a dialog taking focus reports false
        // for this activity.
        activityTracker.setVisible(this, hasFocus);
    }
}
