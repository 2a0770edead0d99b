/*
 * Hands the bound AvailabilityService to DriverAppController by writing its availabilityService
 * field on connect and nulling it on disconnect, so the controller must check that field for null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class AvailabilityServiceConnection implements ServiceConnection {

    final DriverAppController controller;

    AvailabilityServiceConnection(DriverAppController controller) {

        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        // The binder must be an AvailabilityBinder, or this cast throws.
        controller.availabilityService = ((AvailabilityBinder) service).getService();

        Log.d("AvailabilityService", "Connected to service.");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        controller.availabilityService = null;

        Log.d("AvailabilityService", "Connection to service failed.");
    }
}
