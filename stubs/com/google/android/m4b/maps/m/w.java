// Stand-in for the map SDK's internal m.w: the not-null check.
package com.google.android.m4b.maps.m;

public class w {
    public static <T> T a(T t) { if (t == null) throw new NullPointerException(); return t; }
}
