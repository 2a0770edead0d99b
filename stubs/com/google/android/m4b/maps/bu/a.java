// Stand-in for the map SDK's internal bu.a: the view of one frame (state, size in pixels) and its screen/world conversions; tilt is not projected.
package com.google.android.m4b.maps.bu;

import com.google.android.m4b.maps.bj.ab;
import com.google.android.m4b.maps.bj.bk;

public class a {
    public static b a = new b(new ab(), 2, 0, 0, 0);
    public class Frustum { public bk a() { return new bk(Math.round(w * r()), Math.round(h * r())); } }
    private b s = a; private final int w, h;
    public a(int w, int h) { this.w = w; this.h = h; }
    public void a(b s) { this.s = s; }
    public ab b() { return s.b(); }
    public int e() { return w; }
    public int f() { return h; }
    public float j() { return s.d(); }
    public float k() { return s.c(); }
    public float l() { return s.a(); }
    /** World units per pixel: the world is 256 * 2^zoom pixels across. */
    public float r() { return (float) Math.pow(2, 22 - s.a()); }
    /** Unit screen x axis in world units. */
    public ab o() { double t = Math.toRadians(j()); return new ab((int) Math.round(Math.cos(t)), (int) Math.round(Math.sin(t))); }
    /** Unit screen y axis in world units. */
    public ab p() { double t = Math.toRadians(j()); return new ab((int) Math.round(-Math.sin(t)), (int) Math.round(Math.cos(t))); }
    public ab d(float sx, float sy) {
        double t = Math.toRadians(j()), dx = (sx - w / 2f) * r(), dy = (sy - h / 2f) * r();
        return new ab((int) (b().f() + dx * Math.cos(t) - dy * Math.sin(t)), (int) (b().g() + dx * Math.sin(t) + dy * Math.cos(t)));
    }
    public Frustum u() { return new Frustum(); }
}
