/*
 * Receives the points of a requested route and prepares them for drawing, or reports failure to
 * the tracker. Each point goes both into a 4 dp polyline in the dark primary color and into a
 * bounds builder, so the map can fit the whole route. Camera following is turned off first.
 * Drawing is posted to the UI thread with the dispatch read when the points arrive, not the one
 * the route was requested for.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.model.PolylineOptions;
import com.evdatia.driver.R;

import java.util.ArrayList;

class RouteCallback implements LocationCallback {
    final RideStatusHandler owner;
    final double destLat;
    final double destLng;

    RouteCallback(RideStatusHandler rideStatusHandler, double d, double d3) {
        owner = rideStatusHandler;
        destLat = d;
        destLng = d3;
    }

    @Override
    public void onLocationsLoaded(ArrayList<LatLng> arrayList, double d, double d2) {
        owner.rideTracker.setCameraFollow(false);
        PolylineOptions polylineOptions = new PolylineOptions().width(owner.activity.dpToPx(4)).color(owner.activity.getResources().getColor(R.color.colorPrimaryDark));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < arrayList.size(); i++) {
            polylineOptions.add(arrayList.get(i));
            builder.include(arrayList.get(i));
        }
        LatLngBounds bounds = builder.build();
        RideRequest ride = owner.rideManager.getDispatch();
        owner.activity.runOnUiThread(new RouteDrawRunnable(this, ride, polylineOptions, bounds, d, d2));
    }

    @Override
    public void onFailure(VolleyError apiRequest) {
        // Any request error is reported as the unreachable message.
        owner.rideTracker.onDispatchError(new Label(owner.activity.getString(R.string.txt_unreachable)));
    }
}
