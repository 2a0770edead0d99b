// Stand-in for the map SDK's Marker: kept in its map's list until removed.
package com.google.android.m4b.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner; public final MarkerOptions options; public float alpha = 1f;
    public Marker(List<Marker> owner, MarkerOptions o) { this.owner = owner; options = o; }
    public void setAlpha(float a) { alpha = a; }
    public void remove() { owner.remove(this); }
}
