// Stand-in for the map SDK's internal certs e$cs$1: first entry of e$cs (its data is blank like its sibling's).
package com.google.android.m4b.maps.certs;

final class e$cs$1 extends e$c {
    e$cs$1(byte[] b) { super(b); }
    protected final byte[] b() { return e$a.a(""); }
}
