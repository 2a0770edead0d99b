// Stand-in for Play services' GeofencingEvent.fromIntent: reads the geofence the geofencing stand-in put in the alert.
package unnamed;

import android.content.Intent;
import android.util.Log;

public class GeofenceHelper {
    public static String handleIntent(Intent intent) {
        String id = intent.getStringExtra("geofence_id");
        Log.v("GeofenceHelper", "entered " + id);
        return id;
    }
}
