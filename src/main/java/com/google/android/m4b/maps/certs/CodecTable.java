package com.google.android.m4b.maps.certs;

/**
 * Fixed table of byte entries.
 */
final class CodecTable {
  static final CertHash entries[] = {
      new CodecTableEntryA(CertHash.stringToBytes("")),
      new CodecTableEntryB(CertHash.stringToBytes("")),
  };
}
