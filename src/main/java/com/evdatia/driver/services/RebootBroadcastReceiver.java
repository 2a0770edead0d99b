package com.evdatia.driver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import unnamed.DriverInfo2;
import unnamed.DriverProfileRequest;
import unnamed.RebootCallback;

public class RebootBroadcastReceiver extends BroadcastReceiver {

    private Context context;
    private DriverInfo2 config;


    /**
     * Acts only on ACTION_BOOT_COMPLETED; any other action is just logged. The profile request is sent
     * only when the stored preferences yield both an API token and an API secret.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Kept in a field so startLocationLogger and getContext can reach it after onReceive
            // returns.
            this.context = context;

            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(this.context);
            config = DriverInfo2.fromPreferences(sharedPreferences);

            if (config != null && config.getApiToken() != null && config.getApiSecret() != null) {
                startLocationLogger();
            }
        } else {
            Log.e("LocationLoggerServiceManager", "Received unexpected intent " + intent.toString());
        }
    }

    private void startLocationLogger() {
        RebootCallback callback = new RebootCallback(this);
        DriverProfileRequest request = new DriverProfileRequest(context,callback,config.getApiToken(),
                config.getApiSecret());
        request.enqueue();
    }

    /**
     * Static accessor that gives the callback the stored context. It is null until a boot-completed
     * intent has arrived.
     */
    public static Context getContext(RebootBroadcastReceiver rebootrecv){
        return rebootrecv.context;
    }

}
