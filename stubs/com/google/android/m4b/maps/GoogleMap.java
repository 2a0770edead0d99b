// Stand-in for the map SDK's GoogleMap: no renderer; keeps what it is given.
package com.google.android.m4b.maps;

import com.google.android.m4b.maps.model.*;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMyLocationButtonClickListener { boolean onMyLocationButtonClick(); }
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    public final int[] padding = new int[4];
    public LatLng target;
    public float zoom;
    public boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();

    public void setMyLocationEnabled(boolean b) { myLocationEnabled = b; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setPadding(int l, int t, int r, int b) { padding[0] = l; padding[1] = t; padding[2] = r; padding[3] = b; }
    public void clear() { markers.clear(); polylines.clear(); polygons.clear(); }
    public Marker addMarker(MarkerOptions o) { Marker m = new Marker(markers, o); markers.add(m); return m; }
    public Polyline addPolyline(PolylineOptions o) { Polyline p = new Polyline(polylines, o); polylines.add(p); return p; }
    public Polygon addPolygon(PolygonOptions o) { Polygon p = new Polygon(polygons, o); polygons.add(p); return p; }
    public void animateCamera(CameraUpdate u) {
        LatLngBounds b = u.bounds;
        // Bounds only recentre on the average of the corners, keeping the old zoom and ignoring
        // padding, where the SDK fits the zoom to the bounds; the move is instant.
        target = b == null ? u.target : new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
        if (b == null) zoom = u.zoom;
    }
}
