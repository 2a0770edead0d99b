// Stand-in for the map SDK's CameraUpdateFactory.
package com.google.android.m4b.maps;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) { return new CameraUpdate(null, 0, b, padding); }
    public static CameraUpdate newLatLngZoom(LatLng t, float zoom) { return new CameraUpdate(t, zoom, null, 0); }
}
