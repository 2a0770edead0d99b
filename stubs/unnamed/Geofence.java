// Stand-in for Play services' Geofence (a circle with its transitions, kept by the geofencing stand-in).
package unnamed;

public class Geofence {
    final String id;
    final double lat, lng;
    final float radius;
    final int transitions;
    final long duration;
    long until;
    Boolean inside;

    Geofence(String id, double lat, double lng, float radius, int transitions, long duration) {
        this.id = id; this.lat = lat; this.lng = lng; this.radius = radius; this.transitions = transitions; this.duration = duration;
    }
}
