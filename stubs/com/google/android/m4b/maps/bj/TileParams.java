// Stand-in for the map SDK's internal bj.TileParams (opaque request parameters).
package com.google.android.m4b.maps.bj;

public class TileParams {}
