// Stand-in for the map SDK's internal p.d: the system clock.
package com.google.android.m4b.maps.p;

public class d implements c {
    private static final d I = new d();
    public static c c() { return I; }
    public long a() { return System.currentTimeMillis(); }
}
