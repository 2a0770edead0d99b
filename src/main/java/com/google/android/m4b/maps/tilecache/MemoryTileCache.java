/*
 * Caches tiles in a size-bounded LRU map, wrapping each one in an Entry so cacheable tiles are
 * held strongly and others softly. Every map access locks on the map itself. Reads drop entries
 * whose soft reference has been cleared, so contains also reports false for them.
 */
package com.google.android.m4b.maps.tilecache;

import com.google.android.m4b.maps.bj.BlankTile;
import com.google.android.m4b.maps.bj.Tile;
import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.util.LruMap;

public final class MemoryTileCache implements TileCache
{
    /**
     * One shared marker stored by putEmpty; isEmptyTile compares by identity, so only this
     * instance counts as empty.
     */
    private static Tile EMPTY_TILE = new BlankTile();

    private LruMap<TileKey, Entry> cache;

    public MemoryTileCache(int capacity) {
        this.cache = new LruMap<TileKey, Entry>(capacity);
    }

    @Override
    public final void put(TileKey tile, Tile data) {
        synchronized (cache) {
            cache.put(tile, new Entry(data));
        }
    }

    @Override
    public final void putEmpty(TileKey tile) {
        put(tile, EMPTY_TILE);
    }

    @Override
    public final boolean contains(TileKey tile) {
        return get(tile) != null;
    }

    @Override
    public final Tile get(TileKey tile) {
        Tile data = null;
        synchronized (cache) {
            Entry entry = cache.get(tile);
            if (entry != null) {
                // A soft-held tile reads null once the garbage collector has cleared it.
                data = entry.strong != null ?
                       entry.strong :
                       entry.soft != null ? entry.soft.get() : null;
                // Drop entries whose soft reference was cleared.
                if (data == null) {
                    cache.remove(tile);
                }
            }
        }
        return data;
    }

    @Override
    public final boolean isEmptyTile(Tile data) {
        return data == EMPTY_TILE;
    }

    @Override
    public final boolean clear() {
        synchronized (cache) {
            // Trimming to size zero evicts every entry.
            cache.trimToSize(0);
        }
        return true;
    }
}
