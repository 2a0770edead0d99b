// Stand-in for the map SDK's internal data.RenderOverlay: something drawn over a layer group.
package com.google.android.m4b.maps.data;

public interface RenderOverlay {}
