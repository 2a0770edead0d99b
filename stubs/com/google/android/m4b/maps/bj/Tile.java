// Stand-in for the map SDK's internal bj.Tile (opaque tile data).
package com.google.android.m4b.maps.bj;

public interface Tile {}
