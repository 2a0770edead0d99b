// Stand-in for the map SDK's UiSettings: keeps the flags.
package com.google.android.m4b.maps;

public class UiSettings {
    public boolean zoomControls = true, myLocationButton = true, compass = true;
    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    public void setCompassEnabled(boolean b) { compass = b; }
}
