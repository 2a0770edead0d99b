// Stand-in for the map SDK's internal bj.ab: a point in world units (2^30 across, Mercator), with a third value h.
package com.google.android.m4b.maps.bj;

public class ab {
    private int x, y, z;
    public ab() {}
    public ab(int x, int y) { this.x = x; this.y = y; }
    public int f() { return x; }
    public int g() { return y; }
    public int h() { return z; }
    public void a(int z) { this.z = z; }
    public void b(int x, int y) { this.x = x; this.y = y; }
    public int c() { return (int) Math.round(x * 360e6 / (1 << 30)); }
    public int a() { return (int) Math.round(Math.toDegrees(2 * Math.atan(Math.exp(y * Math.PI / (1 << 29))) - Math.PI / 2) * 1e6); }
    public ab e(ab o) { ab r = new ab(); a(this, o, r); return r; }
    public float c(ab o) { return (float) Math.hypot((double) x - o.x, (double) y - o.y); }
    public float d(ab o) { return c(o); }
    public static void a(ab p, ab q, ab out) { out.b(p.x + q.x, p.y + q.y); }
    public static void b(ab p, float f, ab out) { out.b(Math.round(p.x * f), Math.round(p.y * f)); }
    public boolean equals(Object o) { return o instanceof ab && ((ab) o).x == x && ((ab) o).y == y && ((ab) o).z == z; }
    public int hashCode() { return x * 31 + y; }
}
