/*
 * Relays the alarm broadcast to AutomaticUnavailableIntentService, copying the "parameter1" state.
 * A missing value becomes 0, which the service handles as state 0.
 */
package com.evdatia.driver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AutomaticUnavailableBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, AutomaticUnavailableIntentService.class);
        i.putExtra("parameter1", intent.getIntExtra("parameter1", 0));
        context.startService(i);
    }
}
