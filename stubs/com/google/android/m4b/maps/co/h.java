// Stand-in for the map SDK's internal co.h: the extension registry (none registered).
package com.google.android.m4b.maps.co;

public class h {
    private static final h E = new h();
    public static h a() { return E; }
}
