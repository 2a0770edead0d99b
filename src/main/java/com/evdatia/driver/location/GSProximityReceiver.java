/*
 * Receives proximity alert broadcasts and logs their data URI and message. When an alert marks
 * entry into the region, it tells the location service of the application's DispatchController to
 * handle it. Alerts without extras, and alerts whose entering flag is false or missing, do nothing
 * beyond logging.
 */
package com.evdatia.driver.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.evdatia.driver.ZabKabDriverApplication;

import unnamed.DispatchController;

public class GSProximityReceiver  extends BroadcastReceiver {

    private Context context;
    private DispatchController geofenceHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getData() != null) Log.v("GSProximityReceiver", intent.getData().toString());
        Bundle extras = intent.getExtras();
        if(extras != null) {
            Log.v("", "Message: " + extras.getString("message"));
            // Stored before initGeofenceHandler, which reads this field to reach the application.
            this.context = context;
            initGeofenceHandler();

            if(extras.getBoolean(LocationManager.KEY_PROXIMITY_ENTERING)){
                geofenceHandler.getLocationService().handleEntering();
            }
        }
    }

    private void initGeofenceHandler() {
        geofenceHandler = ((ZabKabDriverApplication)context.getApplicationContext()).getSettingsManager();
    }
}
