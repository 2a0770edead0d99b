// Stand-in for the map SDK's internal source.SimpleTileSource: a tile source for one scope and attribute set.
package com.google.android.m4b.maps.source;

import com.google.android.m4b.maps.bj.AttributeStore;
import com.google.android.m4b.maps.bj.Scope;
import com.google.android.m4b.maps.threading.TaskExecutors;

public class SimpleTileSource extends TileSource {
    public final Scope scope; public final AttributeStore attributes;
    public SimpleTileSource(Scope scope, AttributeStore attributes, TaskExecutors executors) { this.scope = scope; this.attributes = attributes; }
}
