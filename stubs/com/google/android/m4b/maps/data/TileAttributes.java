// Stand-in for the map SDK's internal data.TileAttributes.
package com.google.android.m4b.maps.data;

public class TileAttributes { public enum AttributeKey { INDOOR } }
