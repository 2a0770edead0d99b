/*
 * Subclass of e$c that hands its byte array to the superclass constructor and overrides b() to
 * return the result of e$a.a.
 */
package com.google.android.m4b.maps.certs;

final class e$w$2 extends e$c {
    e$w$2(byte[] buf) {
        super(buf);
    }

    @Override
    protected final byte[] b() {
        return e$a.a("");
    }
}
