// Stand-in for the map SDK's internal view.ViewState: the frame's view (its zoom).
package com.google.android.m4b.maps.view;

public class ViewState { private final float zoom; public ViewState(float zoom) { this.zoom = zoom; } public float getZoom() { return zoom; } }
