// Stand-in for the map SDK's internal an.b: a message schema, a list of (type, field number, default or nested schema).
package com.google.android.m4b.maps.an;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<Object[]> fields = new ArrayList<>();
    public b a(int type, int no, Object def) { fields.add(new Object[] {type, no, def}); return this; }
}
