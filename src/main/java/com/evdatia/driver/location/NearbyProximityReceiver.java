/*
 * Handles a nearby-range geofence broadcast by first passing it to GeofenceHelper, then starting
 * AvailabilityService with the "prox_rec_nearby" extra. The service acts on the extra's presence,
 * not its value.
 */
package com.evdatia.driver.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdatia.driver.services.AvailabilityService;

import unnamed.GeofenceHelper;

public class NearbyProximityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofenceHelper.handleIntent(intent);
        Intent service = new Intent(context, AvailabilityService.class);
        service.putExtra("prox_rec_nearby", 1);
        context.startService(service);
        Log.v("ProximityManager", "Nearby Geofence");
    }
}
