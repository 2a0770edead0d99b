package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.GeofencingRequest;
import com.evdatia.driver.location.ImmediateProximityReceiver;
import com.evdatia.driver.location.NearbyProximityReceiver;

/**
 * <code>GeofenceManager</code> is responsible for updating proximity parameters,
 * and maintaining the state of the proximity detection.
 */
public class GeofenceManager implements ConnectionListener {
    
    /** The radius used for the nearby geofence when none is given. */
    public static final float DEFAULT_RADIUS_NEARBY = 500.0f;
    
    /** The radius used for the arrived geofence when none is given. */
    public static final float DEFAULT_RADIUS_ARRIVED = 80.0f;
    
    /**
     * True if the connection is ready and geofences can be registered.
     */
    boolean enabled;
    
    /**
     * True if the geofences have been registered and no failure was reported.
     */
    boolean registered;
    
    /** Context for the pending intents and the preferences. */
    private final Context context;

    /** The connection to google play services for use with the Geofencing API. */
    private final GoogleApiConnector bus;

    /** Receiver instance for the nearby alerts. */
    private NearbyProximityReceiver nearbyReceiver;
    /** Receiver instance for the arrived alerts. */
    private ImmediateProximityReceiver immediateReceiver;

    /**
     * {@code PendingIntent} for the nearby geofence registration
     * that sends the nearby action intent.
     */
    private PendingIntent nearbyIntent;
    
    /**
     * {@code PendingIntent} for the arrived geofence registration
     * that sends the arrived action intent.
     */
    private PendingIntent arrivedIntent;

    /** The ID the current geofences were built for, Integer.MIN_VALUE when cleared. */
    private int zoneId = Integer.MIN_VALUE;

    /** The nearby geofence, or null if none is built. */
    private Geofence nearbyGeofence;

    /** The arrived geofence, or null if none is built. */
    private Geofence arrivedGeofence;

    /** True once a proximity update was received and not yet cleared. */
    private boolean locationKnown;

    /**
     * Constructs a new <code>GeofenceManager</code> inside the given
     * <code>Context</code>.
     * 
     * @param context
     *            The context for the pending intents and preferences.
     * @param bus
     *            The connection to the Google Play Services ApiClient.
     */
    public GeofenceManager(Context context, GoogleApiConnector bus) {
        this.context = context;
        this.bus = bus;
        createReceivers();
        createPendingIntents();
        registered = false;
        locationKnown = false;
        enabled = false;
        this.bus.addListener(this);
    }

    /**
     * Construct receiver instances for both the nearby proximity detection
     * events, and the immediate proximity detection events.
     */
    private void createReceivers() {
        immediateReceiver = new ImmediateProximityReceiver();
        nearbyReceiver = new NearbyProximityReceiver();
    }
    
    /** Creates pending intents to trigger the broadcast receivers. */
    private void createPendingIntents() {
        // The two actions differ, so the system keeps the two PendingIntents apart despite the
        // shared request code -1. Each removal affects only its own geofence.
        final String NEARBY_PROXIMITY = "com.flatiron.zabkab.nearby.PROXIMITY_ALERT";
        final String ARRIVED_PROXIMITY = "com.flatiron.zabkab.arrived.PROXIMITY_ALERT";

        Intent alert = new Intent(NEARBY_PROXIMITY);
        nearbyIntent = PendingIntent.getBroadcast(context, -1, alert,
                PendingIntent.FLAG_UPDATE_CURRENT);

        alert = new Intent(ARRIVED_PROXIMITY);
        arrivedIntent = PendingIntent.getBroadcast(context, -1, alert,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Rebuilds the geofences when the ID changes, registers them if they are
     * not registered yet and stores a non-zero nearby radius in the
     * preferences.
     */
    public void onProximityUpdate(int zoneId, double latitude,
            double longitude, float radiusNearby, float radiusImmediate) {
        // An ID change first removes the registered geofences. unregisterAll also resets zoneId to
        // Integer.MIN_VALUE, so the check below rebuilds for the new ID.
        if (registered && this.zoneId != zoneId) {
            unregisterAll();
        }

        // The same ID keeps the existing geofences, and new coordinates and radii are ignored
        // until the ID changes. An ID of Integer.MIN_VALUE never triggers a build.
        if (this.zoneId != zoneId)
            buildGeofences(zoneId, latitude, longitude,
                    radiusNearby, radiusImmediate);

        // This is set before registering so that onReady can register later if the connection
        // isn't ready yet.
        locationKnown = true;
        if (!registered) {
            Log.v("ProximityManager", latitude + ", " + longitude);
            registerGeofences();
        }
        
        // This manager is added as a request on the connector on every update; unregisterAll
        // removes it.
        bus.addRequest(this);
        
        // A zero radius means the default and is not stored, so the previously stored value is
        // kept.
        if (radiusNearby != 0) {
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            preferences.edit().putFloat("nearby_distance", radiusNearby).apply();
        }
    }

    /**
     * Individually register the geofences for nearby and arrived
     * if the connection is ready.
     */
    protected void registerGeofences() {
        // Without a ready connection nothing is registered; onReady retries while a location is
        // known.
        if (enabled) {
            // initial trigger 1: on entering
            final GeofencingRequest nearbyRequest = new GeofencingRequestBuilder()
                    .addGeofence(nearbyGeofence)
                    .setInitialTrigger(1)
                    .build();
            final GeofencingRequest arrivedRequest = new GeofencingRequestBuilder()
                    .addGeofence(arrivedGeofence)
                    .setInitialTrigger(1)
                    .build();
    
            final GoogleApiClient apiClient = bus.getApiClient();
            
            LocationServicesApi.geofencingApi.addGeofences(apiClient,
                    nearbyRequest, nearbyIntent)
                    .setResultCallback(new NearbyGeofenceCallback(this));
            
            LocationServicesApi.geofencingApi.addGeofences(apiClient,
                    arrivedRequest, arrivedIntent)
                    .setResultCallback(new ArrivedGeofenceCallback(this));

            // registered is set before the asynchronous results arrive. Either callback clears it
            // on failure, and the next update or onReady registers again.
            registered = true;
        }
    }
    
    /**
     * Construct new nearby and arrived geofences that trigger on entering and
     * expire after two hours.
     * 
     * @param zoneId
     *            The ID the geofences are built for.
     * @param latitude
     *            The center latitude of the geofences.
     * @param longitude
     *            The center longitude of the geofences.
     * @param radiusNearby
     *            The radius of the nearby detection, or 0 for the default.
     * @param radiusImmediate
     *            The radius of the arrived detection, or 0 for the default.
     */
    protected void buildGeofences(int zoneId, double latitude, double longitude,
            float radiusNearby, float radiusImmediate) {
        this.zoneId = zoneId;
        // Zero radii fall back to 500 for nearby and 80 for arrived.
        radiusNearby = radiusNearby == 0 ? DEFAULT_RADIUS_NEARBY : radiusNearby;
        radiusImmediate = radiusImmediate == 0 ? DEFAULT_RADIUS_ARRIVED : radiusImmediate;
        
        // transition type 1: enter
        nearbyGeofence = new GeofenceBuilder()
                .setRequestId("com.flatiron.zabkab.nearby.PROXIMITY_ALERT")
                .setTransitionTypes(1)
                .setCircularRegion(latitude, longitude, radiusNearby)
                .setExpirationDuration(2 * 60 * 60 * 1000)
                .build();
        arrivedGeofence = new GeofenceBuilder()
                .setRequestId("com.flatiron.zabkab.arrived.PROXIMITY_ALERT")
                .setTransitionTypes(1)
                .setCircularRegion(latitude, longitude, radiusImmediate)
                .setExpirationDuration(2 * 60 * 60 * 1000)
                .build();
    }

    /** Unregister the nearby geofence, and everything once both are gone. */
    public void unregisterNearby() {
        GoogleApiClient apiClient = bus.getApiClient();
    
        // Removal happens only when the geofence is present, so a repeated call makes no second
        // removal.
        if (nearbyGeofence != null) {
            nearbyGeofence = null;
            LocationServicesApi.geofencingApi.removeGeofences(apiClient, nearbyIntent);
        }

        // Once both are gone, unregisterAll clears the ID, the connector request and the flags.
        if (nearbyGeofence == null && arrivedGeofence == null) {
            unregisterAll();
        }
    }
    
    /** Unregister the arrived geofence, and everything once both are gone. */
    public void unregisterArrived() {
        GoogleApiClient apiClient = bus.getApiClient();
    
        if (arrivedGeofence != null) {
            arrivedGeofence = null;
            LocationServicesApi.geofencingApi.removeGeofences(apiClient, arrivedIntent);
        }
        
        if (nearbyGeofence == null && arrivedGeofence == null) {
            unregisterAll();
        }
    }
    
    /** A proximity alert was entered: handled as the nearby geofence. */
    public void handleEntering() {
        nearbyReceiver.onReceive(context, new Intent());
    }

    /** Unregister any geofences that currently exist. */
    public void unregisterAll() {
        // Resetting the ID makes the next proximity update rebuild, even for the same ID.
        zoneId = Integer.MIN_VALUE;
        
        GoogleApiClient apiClient = bus.getApiClient();
        
        if (nearbyGeofence != null) {
            LocationServicesApi.geofencingApi.removeGeofences(apiClient, nearbyIntent);
            nearbyGeofence = null;
        }
    
        if (arrivedGeofence != null) {
            LocationServicesApi.geofencingApi.removeGeofences(apiClient, arrivedIntent);
            arrivedGeofence = null;
        }
        
        bus.removeRequest(this);
        registered = false;
        // locationKnown is cleared so onReady doesn't register again until a new update arrives.
        locationKnown = false;
    }

    @Override
    public void onReady() {
        enabled = true;
        // This registers geofences that were deferred while the connection was down or lost.
        if (locationKnown && !registered) {
            registerGeofences();
        }
    }

    @Override
    public void onSuspended() {
        // After any connection loss the geofences count as unregistered, so onReady registers them
        // again if a location is known. locationKnown is kept.
        registered = false;
        enabled = false;
    }

    @Override
    public void onFailed() {
        registered = false;
        enabled = false;
    }

    @Override
    public void onStopped() {
        registered = false;
        enabled = false;
    }
}
