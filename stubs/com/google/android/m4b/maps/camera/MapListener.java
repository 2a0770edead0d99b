// Stand-in for the map SDK's internal camera.MapListener.
package com.google.android.m4b.maps.camera;

public interface MapListener { void onCameraUpdated(com.google.android.m4b.maps.bu.b state); }
