// Stand-in for the map SDK's LocationSource.
package com.google.android.m4b.maps;

public interface LocationSource {
    interface OnLocationChangedListener { void onLocationChanged(android.location.Location location); }
}
