// Stand-in for the map SDK's internal source.TileFactory.
package com.google.android.m4b.maps.source;

import com.google.android.m4b.maps.bj.AttributeStore;
import com.google.android.m4b.maps.bj.Scope;
import com.google.android.m4b.maps.threading.TaskExecutors;

public interface TileFactory {
    TileSource createTileSource(Scope scope, int viewWidth, boolean usePvfSymbols, AttributeStore attributes, TaskExecutors executors);
    SimpleTileSource createSimpleTileSource(Scope scope, boolean usePvfSymbols, AttributeStore attributes, TaskExecutors executors);
}
