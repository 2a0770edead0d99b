// Stand-in for the map SDK's internal source.TileSource: the renderer's source of tiles (plain).
package com.google.android.m4b.maps.source;

public class TileSource {}
