// Stand-in for the map SDK's internal data.TileFilter: picks tiles by their coordinates.
package com.google.android.m4b.maps.data;

public interface TileFilter { boolean accepts(com.google.android.m4b.maps.bj.TileKey coords); }
