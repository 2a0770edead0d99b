// Stand-in for the map SDK's internal binder interface StreetViewPanoramaDelegate.
package com.google.android.m4b.maps.listeners;

public interface StreetViewPanoramaDelegate extends android.os.IInterface {}
