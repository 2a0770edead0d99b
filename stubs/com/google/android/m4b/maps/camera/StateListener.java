// Stand-in for the map SDK's internal camera.StateListener.
package com.google.android.m4b.maps.camera;

public interface StateListener { void onStateChanged(boolean settled, boolean changed); }
