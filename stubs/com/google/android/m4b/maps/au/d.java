// Stand-in for the map SDK's internal au.d: util.Clock under its obfuscated name.
package com.google.android.m4b.maps.au;

public class d extends com.google.android.m4b.maps.util.Clock {
    public static final d a = new d();
    public long b() { return now(); }
}
