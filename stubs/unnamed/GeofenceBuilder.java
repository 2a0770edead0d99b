// Stand-in for Play services' Geofence.Builder.
package unnamed;

public class GeofenceBuilder {
    private String id;
    private double lat, lng;
    private float radius;
    private int transitions;
    private long duration = -1;

    public GeofenceBuilder setRequestId(String id) { this.id = id; return this; }

    public GeofenceBuilder setTransitionTypes(int t) { transitions = t; return this; }

    public GeofenceBuilder setCircularRegion(double lat, double lng, float radius) { this.lat = lat; this.lng = lng; this.radius = radius; return this; }

    public GeofenceBuilder setExpirationDuration(long ms) { duration = ms; return this; }

    public Geofence build() { return new Geofence(id, lat, lng, radius, transitions, duration); }
}
