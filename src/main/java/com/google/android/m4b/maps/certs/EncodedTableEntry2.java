/*
 * The ByteBlock subtype in EncodedTable's second slot; getBytes converts its string again on each
 * call.
 */
package com.google.android.m4b.maps.certs;

final class EncodedTableEntry2 extends ByteBlock {
    EncodedTableEntry2(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] getBytes() {
        return CertHash.stringToBytes("");
    }
}
