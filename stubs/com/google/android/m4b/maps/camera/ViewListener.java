// Stand-in for the map SDK's internal camera.ViewListener.
package com.google.android.m4b.maps.camera;

public interface ViewListener { void onViewSettled(com.google.android.m4b.maps.bu.b state); }
