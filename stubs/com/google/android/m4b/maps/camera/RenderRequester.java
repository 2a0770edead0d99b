// Stand-in for the map SDK's internal camera.RenderRequester.
package com.google.android.m4b.maps.camera;

public interface RenderRequester { void requestRender(boolean dataChanged, boolean immediate); }
