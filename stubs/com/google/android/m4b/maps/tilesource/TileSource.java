// Stand-in for the map SDK's internal tilesource.TileSource: the tile order a loader walks.
package com.google.android.m4b.maps.tilesource;

import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.bj.TileParams;
import java.util.Collection;

public interface TileSource { TileKey next(TileKey after, TileParams p); Collection<? extends TileKey> tilesAt(int level, TileParams p); }
