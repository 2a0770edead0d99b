// Stand-in for the map SDK's Polygon: kept in its map's list until removed.
package com.google.android.m4b.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Polygon> owner; public final PolygonOptions options;
    public Polygon(List<Polygon> owner, PolygonOptions o) { this.owner = owner; options = o; }
    public void remove() { owner.remove(this); }
}
