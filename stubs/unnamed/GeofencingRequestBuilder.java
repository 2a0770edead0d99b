// Stand-in for Play services' GeofencingRequest.Builder.
package unnamed;

import com.google.android.gms.location.GeofencingRequest;
import java.util.ArrayList;
import java.util.List;

public class GeofencingRequestBuilder {
    private final List<Geofence> fences = new ArrayList<>();
    private int trigger;

    public GeofencingRequestBuilder addGeofence(Geofence g) { fences.add(g); return this; }

    public GeofencingRequestBuilder setInitialTrigger(int t) { trigger = t; return this; }

    public GeofencingRequest build() { return new GeofencingRequest(fences, trigger); }
}
