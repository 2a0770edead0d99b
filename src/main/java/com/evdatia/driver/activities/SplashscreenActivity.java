/*
 * Shows the splash layout and, after 2000 ms, hands off to SplashContinueRunnable when the stored
 * "driver_abs" preference is 1, which is also the default when it is unset. Any other value skips
 * the splash, starts MainActivity and finishes at once. The application's session manager is
 * cached in analytics2 during onCreate. initTrackers posts SplashNavigateRunnable onto the UI
 * thread, so callers on other threads can use it.
 */
package com.evdatia.driver.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.base.BaseActivity;

import unnamed.AnalyticsTracker;
import unnamed.SplashContinueRunnable;
import unnamed.SplashNavigateRunnable;

public class SplashscreenActivity extends BaseActivity {
    private AnalyticsTracker analytics2;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppComponent();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int absMode = preferences.getInt("driver_abs", 1);
        if(absMode == 1) {
            setContentView(2130903079);
            new Handler().postDelayed(new SplashContinueRunnable(this), 2000L);
        }else{
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Runs after BaseActivity.onCreate has already filled the inherited analytics field from the
     * same getSessionManager call.
     */
    private void initAppComponent(){
        analytics2 = ((ZabKabDriverApplication)getApplication()).getSessionManager();
    }

    public void onStart() {
        super.onStart();
    }

    /**
     * This is public and does not override BaseActivity's private initTrackers, so it runs only
     * when something calls it directly.
     */
    public void initTrackers(){
        runOnUiThread(new SplashNavigateRunnable(this));
    }
}
