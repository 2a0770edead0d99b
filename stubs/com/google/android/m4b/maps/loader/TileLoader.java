// Stand-in for the map SDK's internal loader.TileLoader (opaque).
package com.google.android.m4b.maps.loader;

public class TileLoader {}
