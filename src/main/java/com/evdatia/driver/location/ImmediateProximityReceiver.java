/*
 * Turns an immediate-range proximity broadcast into a start command for AvailabilityService
 * carrying the "prox_rec_immediate" extra. The service only checks that the extra is present, so
 * the value 1 just marks it.
 */
package com.evdatia.driver.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdatia.driver.services.AvailabilityService;

public class ImmediateProximityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, AvailabilityService.class);
        service.putExtra("prox_rec_immediate", 1);
        context.startService(service);
        Log.v("ProximityManager", "Immediate Geofence");
    }
}
