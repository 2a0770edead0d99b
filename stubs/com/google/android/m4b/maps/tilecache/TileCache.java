// Stand-in for the map SDK's internal tilecache.TileCache: what MemoryTileCache implements.
package com.google.android.m4b.maps.tilecache;

import com.google.android.m4b.maps.bj.Tile;
import com.google.android.m4b.maps.bj.TileKey;

public interface TileCache { void put(TileKey k, Tile t); void putEmpty(TileKey k); boolean contains(TileKey k); Tile get(TileKey k); boolean isEmptyTile(Tile t); boolean clear(); }
