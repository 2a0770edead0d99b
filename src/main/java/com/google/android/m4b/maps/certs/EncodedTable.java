/*
 * Builds a static array of two hash entries, each wrapping bytes from CertHash.stringToBytes.
 */
package com.google.android.m4b.maps.certs;

final class EncodedTable {
    static final CertHash[] entries = new CertHash[]{
        new EncodedTableEntry1(CertHash.stringToBytes("")),
        new EncodedTableEntry2(CertHash.stringToBytes(""))};
}
