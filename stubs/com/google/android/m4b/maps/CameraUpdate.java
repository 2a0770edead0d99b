// Stand-in for the map SDK's CameraUpdate: a target with zoom, or bounds with padding.
package com.google.android.m4b.maps;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target; final float zoom; final LatLngBounds bounds; final int padding;
    CameraUpdate(LatLng t, float z, LatLngBounds b, int p) { target = t; zoom = z; bounds = b; padding = p; }
}
