// Stand-in for the map SDK's internal nested.NestedDescriptors (schema; contents not in the sources).
package com.google.android.m4b.maps.nested;

public final class NestedDescriptors { public static final Object FIELDS = new com.google.android.m4b.maps.schema.FieldTable(); }
