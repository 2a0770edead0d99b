/*
 * BytePayload subclass that hands its constructor array to the superclass.
 */
package com.google.android.m4b.maps.certs;

final class ProtoTable$2 extends BytePayload {
    ProtoTable$2(byte[] bs) {
        super(bs);
    }

    /**
     * Returns bytes converted from a string literal by StringDecoder.stringToBytes.
     */
    @Override
    protected final byte[] getBytes() {
        return StringDecoder.stringToBytes("");
    }
}
