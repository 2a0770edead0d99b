// Stand-in for the map SDK's BitmapDescriptor: the resource id of the image.
package com.google.android.m4b.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;
    BitmapDescriptor(int id) { resourceId = id; }
}
