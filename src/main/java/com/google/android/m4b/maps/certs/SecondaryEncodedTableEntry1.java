/*
 * The ByteBlock subtype in SecondaryEncodedTable's only slot; getBytes converts its string again
 * on every call and does not read the constructor argument.
 */
package com.google.android.m4b.maps.certs;

final class SecondaryEncodedTableEntry1 extends ByteBlock {
    SecondaryEncodedTableEntry1(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] getBytes() {
        return CertHash.stringToBytes("");
    }
}
