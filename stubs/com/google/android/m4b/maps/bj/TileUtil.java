// Stand-in for the map SDK's internal bj.TileUtil: blank tiles cost nothing to keep, so they are held strongly.
package com.google.android.m4b.maps.bj;

public class TileUtil { public static boolean isCacheable(Tile t) { return t instanceof BlankTile; } }
