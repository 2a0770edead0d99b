/*
 * Provides the second entry of CodecTable's CertHash array: a ByteBlock whose computeBytes
 * converts a fixed string.
 */
package com.google.android.m4b.maps.certs;

/**
 * Second entry of {@link CodecTable}.
 */
final class CodecTableEntryB extends ByteBlock {

  CodecTableEntryB(byte[] data) {
    super(data);
  }

  @Override
  protected final byte[] computeBytes() {
    return stringToBytes("");
  }
}
