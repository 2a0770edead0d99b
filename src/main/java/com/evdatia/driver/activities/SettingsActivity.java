/*
 * Shows the settings screen. Each time the screen pauses, it reloads DriverSettings from the
 * default shared preferences into the session held by the application, so later readers of the
 * session see the changes.
 */
package com.evdatia.driver.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.base.BaseActivity;

import unnamed.DriverSettings;
import unnamed.SettingsFragment;

/**
 * Hosts SettingsFragment (the preferences of pref_settings) as the whole content.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    /** The session's settings follow what was changed here. */
    @Override
    protected void onPause() {
        super.onPause();
        ((ZabKabDriverApplication) getApplication()).getAuthManager().setSettings(DriverSettings.load(PreferenceManager.getDefaultSharedPreferences(this)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes the screen; onPause still pushes the settings to the session.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
