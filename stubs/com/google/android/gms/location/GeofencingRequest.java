// Stand-in for Play services' GeofencingRequest (built by unnamed.GeofencingRequestBuilder).
package com.google.android.gms.location;

import java.util.List;
import unnamed.Geofence;

/**
 * Play services builds this only through its Builder; this stub's constructor is public.
 */
public class GeofencingRequest {
    public final List<Geofence> geofences;
    public final int initialTrigger;

    public GeofencingRequest(List<Geofence> geofences, int initialTrigger) { this.geofences = geofences; this.initialTrigger = initialTrigger; }
}
