/*
 * Static one-entry hash array, built the same way as EncodedTable.
 */
package com.google.android.m4b.maps.certs;

final class SecondaryEncodedTable {
    static final CertHash[] entries = new CertHash[]{
        new SecondaryEncodedTableEntry1(CertHash.stringToBytes(""))};
}
