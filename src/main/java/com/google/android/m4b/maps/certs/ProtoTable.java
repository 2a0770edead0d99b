/*
 * Holds a static table of two byte payloads, one of each ProtoTable subclass.
 */
package com.google.android.m4b.maps.certs;

final class ProtoTable {
    /**
     * Each entry's array comes from stringToBytes and is built when the class initializes.
     */
    static final StringDecoder[] entries = new StringDecoder[]{new ProtoTable$1(StringDecoder.stringToBytes("")), new ProtoTable$2(StringDecoder.stringToBytes(""))};
}
