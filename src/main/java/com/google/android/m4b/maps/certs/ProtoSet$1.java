/*
 * Wraps a byte array in a BytePayload subclass whose getBytes result comes from
 * StringDecoder.stringToBytes.
 */
package com.google.android.m4b.maps.certs;

final class ProtoSet$1 extends BytePayload {
    ProtoSet$1(byte[] bs) {
        super(bs);
    }

    @Override
    protected final byte[] getBytes() {
        return StringDecoder.stringToBytes("");
    }
}
