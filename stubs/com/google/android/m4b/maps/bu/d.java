// Stand-in for the map SDK's internal bu.d: the camera constraints (zoom range from the listener, maximum tilt).
package com.google.android.m4b.maps.bu;

import com.google.android.m4b.maps.bj.ab;

public class d {
    /** Zoom limits: a(point) the maximum zoom there, d() the minimum. */
    public interface a { float a(ab point); float d(); }
    private a l; private float maxTilt = 67.5f;
    public d(android.content.res.Resources res) {}
    public void a(a l) { this.l = l; }
    public a a() { return l; }
    public void a(float maxTilt) { this.maxTilt = maxTilt; }
    public b a(b s) {
        float max = l == null ? 21 : l.a(s.b()), min = l == null ? 2 : l.d();
        float br = s.d() % 360;
        return new b(s.b(), Math.max(min, Math.min(max, s.a())), Math.max(0, Math.min(maxTilt, s.c())), br < 0 ? br + 360 : br, s.e());
    }
}
