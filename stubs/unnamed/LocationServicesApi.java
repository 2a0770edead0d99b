// Stand-in for Play services' LocationServices.FusedLocationApi and GeofencingApi, on android.location.LocationManager.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationServicesApi {
    public static final Fused fusedLocationApi = new Fused();
    public static final Geofencing geofencingApi = new Geofencing();

    static LocationManager manager(GoogleApiClient c) {
        return (LocationManager) c.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static class Fused {
        public void requestLocationUpdates(GoogleApiClient c, LocationRequest r, LocationConsumer l) {
            manager(c).requestLocationUpdates(r.priority == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                    r.fastest < 0 ? r.interval : r.fastest, 0, l, Looper.getMainLooper());
        }

        public void removeLocationUpdates(GoogleApiClient c, LocationConsumer l) { manager(c).removeUpdates(l); }
    }

    /** Watches every location (passive provider) and sends the PendingIntent of each geofence entered or left as it asks. */
    public static class Geofencing implements LocationListener {
        private final Map<PendingIntent, List<Geofence>> fences = new LinkedHashMap<>();
        private Context context;

        public PendingResult<Status> addGeofences(GoogleApiClient c, GeofencingRequest r, PendingIntent p) {
            if (context != c.getContext()) fences.clear();
            context = c.getContext();
            manager(c).requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, this, Looper.getMainLooper());
            for (Geofence g : r.geofences) {
                g.until = g.duration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + g.duration;
                g.inside = (r.initialTrigger & 1) != 0 ? Boolean.FALSE : null;
            }
            fences.put(p, new ArrayList<>(r.geofences));
            return new PendingResult<>(new Status(0));
        }

        public PendingResult<Status> removeGeofences(GoogleApiClient c, PendingIntent p) {
            if (fences.remove(p) != null && fences.isEmpty()) manager(c).removeUpdates(this);
            return new PendingResult<>(new Status(0));
        }

        @Override
        public void onLocationChanged(Location l) {
            float[] d = new float[1];
            for (Map.Entry<PendingIntent, List<Geofence>> e : new ArrayList<>(fences.entrySet())) {
                for (Geofence g : e.getValue()) {
                    Location.distanceBetween(l.getLatitude(), l.getLongitude(), g.lat, g.lng, d);
                    boolean in = d[0] <= g.radius;
                    Boolean was = g.inside;
                    g.inside = in;
                    if (was != null && was != in && (g.transitions & (in ? 1 : 2)) != 0 && SystemClock.elapsedRealtime() < g.until) {
                        try {
                            e.getKey().send(context, 0, new Intent().putExtra("geofence_id", g.id));
                        } catch (PendingIntent.CanceledException ignored) {
                        }
                    }
                }
            }
        }
    }
}
