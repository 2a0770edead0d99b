// Stand-in for the map SDK's internal camera.LayerInstance.
package com.google.android.m4b.maps.camera;

public interface LayerInstance { Layer getLayer(); }
