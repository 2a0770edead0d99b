// Stand-in for the map SDK's internal camera.CameraState: something stepped once a frame (flags, 2 = still moving) that may have a target state.
package com.google.android.m4b.maps.camera;

public interface CameraState { int step(com.google.android.m4b.maps.bu.a view); com.google.android.m4b.maps.bu.b getTargetState(); }
