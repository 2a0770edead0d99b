// Stand-in for the map SDK's internal keys.NestedLayerKey: a layer key under a parent key, equal by parent and key.
package com.google.android.m4b.maps.keys;

import java.util.Objects;

public class NestedLayerKey<T> extends LayerKey {
    private final LayerKey parent; private final T key; private final boolean inherit;
    public NestedLayerKey(LayerKey parent, T key, boolean inherit) { this.parent = parent; this.key = key; this.inherit = inherit; }
    public boolean equals(Object o) { return o instanceof NestedLayerKey && ((NestedLayerKey<?>) o).parent.equals(parent) && Objects.equals(((NestedLayerKey<?>) o).key, key) && ((NestedLayerKey<?>) o).inherit == inherit; }
    public int hashCode() { return Objects.hash(parent, key, inherit); }
}
