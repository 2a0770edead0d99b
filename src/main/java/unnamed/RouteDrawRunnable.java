/*
 * Carries a built route polyline and its bounds onto the UI thread and hands them to the activity,
 * together with the destination held by the owning callback and the two extra values that arrived
 * with the route points.
 */
package unnamed;

import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.model.PolylineOptions;

class RouteDrawRunnable implements Runnable {
    final RouteCallback owner;
    final RideRequest ride;
    final PolylineOptions polyline;
    final LatLngBounds bounds;
    final double routeLat;
    final double routeLng;

    RouteDrawRunnable(RouteCallback routeCallback, RideRequest rideRequest, PolylineOptions polylineOptions, LatLngBounds latLngBounds, double d, double d2) {
        owner = routeCallback;
        ride = rideRequest;
        polyline = polylineOptions;
        bounds = latLngBounds;
        routeLat = d;
        routeLng = d2;
    }

    @Override
    public void run() {
        owner.owner.activity.drawRoute(ride, polyline, bounds, owner.destLat, owner.destLng, routeLat, routeLng);
    }
}
