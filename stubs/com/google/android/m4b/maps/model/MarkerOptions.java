// Stand-in for the map SDK's MarkerOptions.
package com.google.android.m4b.maps.model;

/**
 * Holds only position and icon, unlike the SDK class's other marker settings.
 */
public final class MarkerOptions {
    public LatLng position; public BitmapDescriptor icon;
    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions icon(BitmapDescriptor i) { icon = i; return this; }
}
