// Stand-in for the map SDK's PolygonOptions.
package com.google.android.m4b.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only points, colours and stroke width; the SDK class also takes holes and geodesic.
 */
public final class PolygonOptions {
    public final List<LatLng> points = new ArrayList<>(); public int fillColor, strokeColor = 0xff000000; public float strokeWidth = 10;
    public PolygonOptions add(LatLng... p) { points.addAll(Arrays.asList(p)); return this; }
    public PolygonOptions fillColor(int c) { fillColor = c; return this; }
    public PolygonOptions strokeColor(int c) { strokeColor = c; return this; }
    public PolygonOptions strokeWidth(float w) { strokeWidth = w; return this; }
}
