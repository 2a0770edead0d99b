/*
 * Receives the map once it is ready and stores it on the main activity through setMap. It then
 * turns on the my-location layer and the compass and turns off the zoom and my-location buttons.
 */
package unnamed;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.OnMapReadyCallback;
import com.evdatia.driver.activities.MainActivity;

public class MapReadyListener implements OnMapReadyCallback
{
    final MainActivity activity;
    
    public MapReadyListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onMapReady(final GoogleMap googleMap) {
        MainActivity.setMap(activity, googleMap);
        // The map is read back through getMap, so a null map leaves every setting untouched.
        if (MainActivity.getMap(activity) != null) {
            MainActivity.getMap(activity).setMyLocationEnabled(true);
            MainActivity.getMap(activity).getUiSettings().setZoomControlsEnabled(false);
            MainActivity.getMap(activity).getUiSettings().setMyLocationButtonEnabled(false);
            MainActivity.getMap(activity).getUiSettings().setCompassEnabled(true);
            // Bottom padding taken from a dimension resource insets the map's controls and camera
            // target from the bottom edge.
            MainActivity.getMap(activity).setPadding(0, 0, 0, this.activity.getResources().getDimensionPixelSize(2131492973));
        }
    }
}
