// Stand-in for the map SDK's internal certs.BytePayload: ByteBlock under another name.
package com.google.android.m4b.maps.certs;

abstract class BytePayload extends StringDecoder {
    BytePayload(byte[] b) { super(b); }
    protected abstract byte[] getBytes();
    byte[] getHashBytes() { return getBytes(); }
}
