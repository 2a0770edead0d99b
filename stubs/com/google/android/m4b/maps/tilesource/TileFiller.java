// Stand-in for the map SDK's internal tilesource.TileFiller: adds each root and its ancestors (up to depth levels, at most max tiles a root) to out.
package com.google.android.m4b.maps.tilesource;

import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.bj.TileParams;
import java.util.LinkedHashSet;

public class TileFiller {
    public static void fill(TileSource src, int max, LinkedHashSet<TileKey> roots, TileParams p, int depth, LinkedHashSet<TileKey> out) {
        for (TileKey r : roots) { int n = 0; for (TileKey k = r; k != null && n < depth && n < max; k = k.getParent(), n++) out.add(k); }
    }
}
