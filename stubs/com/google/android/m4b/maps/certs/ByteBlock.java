// Stand-in for the map SDK's internal certs.ByteBlock: a certificate hash whose bytes come from getBytes() or computeBytes().
package com.google.android.m4b.maps.certs;

class ByteBlock extends CertHash {
    private final byte[] data;
    ByteBlock(byte[] data) { super(data); this.data = data; }
    protected byte[] getBytes() { return computeBytes(); }
    protected byte[] computeBytes() { return data; }
    byte[] getHashBytes() { return getBytes(); }
}
