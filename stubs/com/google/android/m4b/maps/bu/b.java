// Stand-in for the map SDK's internal bu.b: a camera state (target, zoom, tilt, bearing in degrees, e); a motion that stays put.
package com.google.android.m4b.maps.bu;

import com.google.android.m4b.maps.bj.ab;

public class b implements c {
    private final ab t; private final float z, tl, br, x;
    public b(ab target, float zoom, float tilt, float bearing, float e) { t = target; z = zoom; tl = tilt; br = bearing; x = e; }
    public float a() { return z; }
    public ab b() { return t; }
    public float c() { return tl; }
    public float d() { return br; }
    public float e() { return x; }
    public b f() { return this; }
    /** This state with its bearing taken the short way round from from's bearing. */
    public b a(b from) { float d = br; while (d - from.br > 180) d -= 360; while (from.br - d > 180) d += 360; return new b(t, z, tl, d, x); }
    /** from..to at progress p; maxOffset zooms out mid-way. */
    public static b a(b from, b to, float p, float maxOffset) {
        ab m = new ab((int) (from.t.f() + (to.t.f() - (double) from.t.f()) * p), (int) (from.t.g() + (to.t.g() - (double) from.t.g()) * p));
        return new b(m, from.z + (to.z - from.z) * p - maxOffset * 4 * p * (1 - p), from.tl + (to.tl - from.tl) * p, from.br + (to.br - from.br) * p, from.x + (to.x - from.x) * p);
    }
    public boolean equals(Object o) {
        if (!(o instanceof b)) return false;
        b s = (b) o; return java.util.Objects.equals(t, s.t) && z == s.z && tl == s.tl && br == s.br && x == s.x;
    }
    public int hashCode() { return java.util.Objects.hash(t, z, tl, br, x); }
}
