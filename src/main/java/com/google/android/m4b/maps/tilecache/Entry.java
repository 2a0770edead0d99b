package com.google.android.m4b.maps.tilecache;

import com.google.android.m4b.maps.bj.Tile;
import com.google.android.m4b.maps.bj.TileUtil;

import java.lang.ref.SoftReference;

/**
 * A tile cache entry. Holds the tile strongly if it is cacheable, else softly.
 */
final class Entry {
    final Tile strong;
    final SoftReference<Tile> soft;

    public Entry(Tile tile) {
        // Exactly one of strong and soft is set. A softly held tile may be reclaimed by the
        // collector, after which get finds null.
        strong = TileUtil.isCacheable(tile) ? tile : null;
        soft = strong == null ? new SoftReference<Tile>(tile) : null;
    }
}
