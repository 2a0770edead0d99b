/*
 * BytePayload subclass: the constructor's array goes to the superclass.
 */
package com.google.android.m4b.maps.certs;

final class ProtoTable$1 extends BytePayload {
    ProtoTable$1(byte[] bs) {
        super(bs);
    }

    /**
     * The override's bytes come from StringDecoder.stringToBytes, not the constructor array.
     */
    @Override
    protected final byte[] getBytes() {
        return StringDecoder.stringToBytes("");
    }
}
