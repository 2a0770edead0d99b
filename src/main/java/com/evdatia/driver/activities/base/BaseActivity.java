/*
 * Base Activity that reports every start, stop, pause, resume and focus change to the
 * application's AppForegroundTracker. On start it also records a screen view under the concrete
 * class's simple name and hides the action bar through DialogHelper. Both trackers are fetched
 * from the application in onCreate, so subclasses must call super.onCreate before onStart runs.
 */
package com.evdatia.driver.activities.base;

import android.app.Activity;
import android.os.Bundle;

import com.evdatia.driver.ZabKabDriverApplication;

import unnamed.AnalyticsTracker;
import unnamed.AppForegroundTracker;
import unnamed.DialogHelper;
import unnamed.Tracker;

public class BaseActivity extends Activity 
{
	protected AppForegroundTracker activityTracker;
	public AnalyticsTracker analytics;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initTrackers();
	}
	/**
	 * Private, so a subclass method with the same name neither replaces nor calls it; both run
	 * independently.
	 */
	private void initTrackers() {
		activityTracker = ((ZabKabDriverApplication)getApplication()).getLocationTracker();
		analytics = ((ZabKabDriverApplication)getApplication()).getSessionManager();
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		activityTracker.onActivityStarted(this);
		// Analytics may be missing, so the screen view is skipped when the session manager
		// returned null.
		if (analytics != null) analytics.trackScreen(getClass().getSimpleName());
        DialogHelper.hideActivityBar(this);
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		activityTracker.onActivityStopped(this);
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		activityTracker.onActivityPaused(this);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		activityTracker.onActivityResumed(this);
		// Runs on every resume, so returning to the screen logs the name again, while the screen
		// view is recorded on start.
		Tracker.getInstance().logText(this.getClass().getSimpleName());
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		activityTracker.setVisible(this, hasFocus);
	}
}
