// Stand-in for the map SDK's internal certs e$c: ByteBlock under its obfuscated name.
package com.google.android.m4b.maps.certs;

abstract class e$c extends e$a {
    e$c(byte[] b) { super(b); }
    protected abstract byte[] b();
    byte[] getHashBytes() { return b(); }
}
