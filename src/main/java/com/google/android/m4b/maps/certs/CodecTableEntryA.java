/*
 * Provides the first entry of CodecTable's CertHash array: a ByteBlock whose computeBytes converts
 * a fixed string.
 */
package com.google.android.m4b.maps.certs;

/**
 * First entry of {@link CodecTable}.
 */
final class CodecTableEntryA extends ByteBlock {

  CodecTableEntryA(byte[] data) {
    super(data);
  }

  @Override
  protected final byte[] computeBytes() {
    return stringToBytes("");
  }
}
