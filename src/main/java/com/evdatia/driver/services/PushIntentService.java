/*
 * Background worker that hands each delivered intent, together with the default shared
 * preferences, to the push controller held by the application's auth manager. AvailabilityService
 * uses the same controller for its start intents. Dependencies are looked up in onCreate, which
 * runs before any onHandleIntent.
 */
package com.evdatia.driver.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evdatia.driver.ZabKabDriverApplication;

import unnamed.PushController;

public class PushIntentService extends IntentService
{
	private PushController pushHandler;
	private SharedPreferences preferences;
    private ZabKabDriverApplication app;

	public PushIntentService()
	{
		super("PushIntentService");
	}

    private void initDependencies(){
        app = (ZabKabDriverApplication) getApplicationContext();
        pushHandler = app.getAuthManager().getPushController();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
	
	@Override
	public void onCreate() {
		super.onCreate();
        initDependencies();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// IntentService calls this on its worker thread, one intent at a time.
		pushHandler.handleServiceIntent(intent, preferences);
	}
	

}
