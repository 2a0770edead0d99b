/*
 * Defines a ByteBlock whose computeBytes result comes from converting a fixed string with
 * stringToBytes.
 */
package com.google.android.m4b.maps.certs;

final class CodecBlockEntry extends ByteBlock {

  CodecBlockEntry(byte[] data) {
    super(data);
  }

  @Override
  protected final byte[] computeBytes() {
    return stringToBytes("");
  }
}
