// Stand-in for the map SDK's internal tileloader.TileRequest: a tile (none for the initial request), its order number and urgency.
package com.google.android.m4b.maps.tileloader;

import com.google.android.m4b.maps.bj.TileKey;

final class TileRequest {
    final TileKey tile; final long counter; final boolean immediate;
    TileRequest(TileKey tile, long counter, Boolean immediate) { this.tile = tile; this.counter = counter; this.immediate = immediate; }
    TileRequest(com.google.android.m4b.maps.loading.LoadState s, long counter, Boolean immediate) { this((TileKey) null, counter, immediate); }
}
