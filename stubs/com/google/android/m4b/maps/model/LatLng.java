// Stand-in for the map SDK's LatLng.
package com.google.android.m4b.maps.model;

public final class LatLng {
    public final double latitude, longitude;
    public LatLng(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }
}
