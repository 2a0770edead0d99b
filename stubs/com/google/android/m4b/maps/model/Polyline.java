// Stand-in for the map SDK's Polyline: kept in its map's list until removed.
package com.google.android.m4b.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner; public final PolylineOptions options;
    public Polyline(List<Polyline> owner, PolylineOptions o) { this.owner = owner; options = o; }
    public void remove() { owner.remove(this); }
}
