// Stand-in for the map SDK's internal bj.BlankTile: a tile with no content.
package com.google.android.m4b.maps.bj;

public class BlankTile implements Tile {}
