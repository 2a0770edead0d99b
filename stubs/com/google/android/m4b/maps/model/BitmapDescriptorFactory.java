// Stand-in for the map SDK's BitmapDescriptorFactory.
package com.google.android.m4b.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int id) { return new BitmapDescriptor(id); }
}
