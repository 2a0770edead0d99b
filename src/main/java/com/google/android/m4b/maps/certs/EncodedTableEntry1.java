/*
 * The ByteBlock subtype in EncodedTable's first slot; getBytes converts its string again on each
 * call.
 */
package com.google.android.m4b.maps.certs;

final class EncodedTableEntry1 extends ByteBlock {
    EncodedTableEntry1(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] getBytes() {
        return CertHash.stringToBytes("");
    }
}
