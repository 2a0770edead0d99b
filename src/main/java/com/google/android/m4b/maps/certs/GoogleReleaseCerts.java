/*
 * Holds two certificate hashes as anonymous ByteBlock subclasses built through
 * CertHash.stringToBytes; CertificateWhitelist uses this array as the group between CertGroup78
 * and CertGroup80.
 */
package com.google.android.m4b.maps.certs;

final class GoogleReleaseCerts
{
  static final CertHash[] entries = new CertHash[2];

  static {
    entries[0] = new ByteBlock(CertHash.stringToBytes("")) {
      @Override
      protected final byte[] getBytes() {
        return CertHash.stringToBytes("");
      }
    };
    entries[1] = new ByteBlock(CertHash.stringToBytes("")) {
      @Override
      protected final byte[] getBytes() {
        return CertHash.stringToBytes("");
      }
    };
  }
}
