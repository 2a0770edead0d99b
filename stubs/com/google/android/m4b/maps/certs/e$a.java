// Stand-in for the map SDK's internal certs e$a: CertHash under its obfuscated name.
package com.google.android.m4b.maps.certs;

abstract class e$a extends CertHash {
    e$a(byte[] b) { super(b); }
    static byte[] a(String s) { return stringToBytes(s); }
}
