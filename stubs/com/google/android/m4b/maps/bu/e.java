// Stand-in for the map SDK's internal bu.e: an animated camera motion stepped once a frame.
package com.google.android.m4b.maps.bu;

public abstract class e implements c {
    protected b a;
    public e(b start) { a = start; }
    /** Steps to the next motion for this frame. */
    public abstract c a(com.google.android.m4b.maps.bu.a view);
    /** Flags; 2 while still running. */
    public abstract int a();
    public b f() { return a; }
}
