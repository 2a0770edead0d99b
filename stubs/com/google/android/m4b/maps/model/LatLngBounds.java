// Stand-in for the map SDK's LatLngBounds (no wrap at the antimeridian).
package com.google.android.m4b.maps.model;

public final class LatLngBounds {
    public final LatLng southwest, northeast;
    LatLngBounds(LatLng sw, LatLng ne) { southwest = sw; northeast = ne; }
    public static Builder builder() { return new Builder(); }
    public boolean contains(LatLng p) {
        return p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
            && p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
    }
    public static final class Builder {
        private double s = Double.POSITIVE_INFINITY, w = Double.POSITIVE_INFINITY, n = Double.NEGATIVE_INFINITY, e = Double.NEGATIVE_INFINITY;
        public Builder include(LatLng p) {
            // Longitude is a plain minimum and maximum in this stub; the SDK's builder picks the
            // narrower span, which can cross the antimeridian.
            s = Math.min(s, p.latitude); n = Math.max(n, p.latitude); w = Math.min(w, p.longitude); e = Math.max(e, p.longitude);
            return this;
        }
        public LatLngBounds build() {
            if (s > n) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(s, w), new LatLng(n, e));
        }
    }
}
