// Stand-in for the map SDK's internal model.FeatureId: a map feature's id; CellKey is an indoor cell (level ordinal: below 0 is underground).
package com.google.android.m4b.maps.model;

public class FeatureId {
    public final long id;
    public FeatureId(long id) { this.id = id; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((FeatureId) o).id == id; }
    public int hashCode() { return Long.hashCode(id); }
    public static class CellKey extends FeatureId {
        private final int ordinal;
        public CellKey(long id, int ordinal) { super(id); this.ordinal = ordinal; }
        public int getOrdinal() { return ordinal; }
    }
}
