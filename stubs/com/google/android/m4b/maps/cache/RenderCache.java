// Stand-in for the map SDK's internal cache.RenderCache: the shared render cache.
package com.google.android.m4b.maps.cache;

public class RenderCache { private static final RenderCache I = new RenderCache(); public static RenderCache getInstance() { return I; } }
