/*
 * Receives fixes from a LocationUpdater, keeps the latest, and passes each one to registered
 * listeners and then to the shared Tracker. Location updates run only while at least one request
 * object is registered: adding the first starts them and removing the last stops them. Readers can
 * fall back from the live fix to a cached last-known location.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.m4b.maps.LocationSource.OnLocationChangedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationRelay implements OnLocationChangedListener {
    private Tracker locationTracker;
    private Context context;
    private LocationUpdater trackingController;
    private List<OnLocationChangedListener> listeners;
    private List<Object> requests;
    private Location lastLocation = null;
    private long lastUpdateTime = 0;
    private Location cachedLocation = null;

    public LocationRelay(Context newContext,
            LocationUpdater newTrackingController) {
        context = newContext;
        // trackingController must be assigned before init, which registers this relay as its
        // listener.
        trackingController = newTrackingController;
        init(newContext);
    }

    private void init(Context newContext) {
        listeners = new ArrayList<OnLocationChangedListener>();
        requests = new ArrayList<Object>();
        locationTracker = Tracker.getInstance();
        trackingController.setLocationListener(this);
        cachedLocation = LocationHelper.getLastKnownLocation(context);
    }

    public void addRequest(Object request) {
        // updateTracking runs only when the set really changes; a duplicate add or an unknown
        // remove leaves updates as they are.
        if (!requests.contains(request)) {
            requests.add(request);
            updateTracking();
        }
    }

    public void removeRequest(Object request) {
        if (requests.contains(request)) {
            requests.remove(request);
            updateTracking();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        lastUpdateTime = new Date().getTime();
        cachedLocation = location;
        // Listeners are notified before the Tracker records the fix.
        notifyListeners(location);
        locationTracker.trackLocation(location);
    }

    private void notifyListeners(Location location) {
        for (OnLocationChangedListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }

    public void addListener(OnLocationChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnLocationChangedListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    private void updateTracking() {
        if (requests.size() > 0) {
            trackingController.startUpdates();
        } else {
            trackingController.stopUpdates();
        }
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Order: live fix, then the cached fix seeded at construction, then a fresh last-known lookup,
     * which is cached and may still be null.
     */
    public Location getBestLocation() {
        if (lastLocation != null) {
            return lastLocation;
        } else if (cachedLocation != null) {
            return cachedLocation;
        } else {
            cachedLocation = LocationHelper.getLastKnownLocation(context);
            return cachedLocation;
        }
    }

    /**
     * Before any live fix, this makes getLastLocation return the cached location instead of null,
     * if one exists.
     */
    public void ensureLocation() {
        if (lastLocation == null) {
            lastLocation = cachedLocation;
        }
    }
}
