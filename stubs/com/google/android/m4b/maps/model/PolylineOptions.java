// Stand-in for the map SDK's PolylineOptions.
package com.google.android.m4b.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the SDK class's geodesic, zIndex and visibility settings.
 */
public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>(); public float width = 10; public int color = 0xff000000;
    public PolylineOptions width(float w) { width = w; return this; }
    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions add(LatLng p) { points.add(p); return this; }
}
