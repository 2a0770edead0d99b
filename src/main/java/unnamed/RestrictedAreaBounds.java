package unnamed;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

/**
 * Pairs a ServiceArea with the LatLngBounds read from it once at construction, and tests points
 * against that rectangle.
 */
class RestrictedAreaBounds {

    ServiceArea area;
    LatLngBounds bounds;

    public RestrictedAreaBounds(ServiceArea area) {

        this.area = area;
        this.bounds = area.getBounds();

    }

    boolean containsPoint(LatLng point) {

        return bounds.contains(point);
    }
}
