// Stand-in for the map SDK's internal proto.ExtensionField: an extension's containing type, default, number and kind.
package com.google.android.m4b.maps.proto;

public class ExtensionField {
    public final Object containing, def; public final int number; public final WireTypes.FieldKind kind; public final Class<?> type;
    ExtensionField(Object c, Object d, int no, WireTypes.FieldKind k, Class<?> t) { containing = c; def = d; number = no; kind = k; type = t; }
}
