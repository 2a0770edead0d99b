// Stand-in for the map SDK's internal schema.FieldTable: the schema an.b under its readable name.
package com.google.android.m4b.maps.schema;

public class FieldTable extends com.google.android.m4b.maps.an.b {
    public FieldTable add(int type, int no, Object def) { a(type, no, def); return this; }
}
