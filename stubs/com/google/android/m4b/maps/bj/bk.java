// Stand-in for the map SDK's internal bj.bk: a rectangle in world units.
package com.google.android.m4b.maps.bj;

public class bk {
    private final int w, h;
    public bk(int w, int h) { this.w = w; this.h = h; }
    public int d() { return h; }
    public int e() { return w; }
}
