/*
 * Base for 25-byte certificate hashes: the constructor checks the length and caches the array's
 * hash, while equals compares the bytes each subclass returns from getHashBytes.
 */
package com.google.android.m4b.maps.certs;

import com.google.android.m4b.maps.common.Preconditions;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class CertHash {
  private int hash;
  
  protected CertHash(byte[] hash) {
    Preconditions.checkArgument(hash.length == 25, "cert hash data has incorrect length");
    this.hash = Arrays.hashCode(hash);
  }
  
  public int hashCode() {
    return this.hash;
  }
  
  abstract byte[] getHashBytes();
  
  public boolean equals(Object o) {
    if ((o != null) && ((o instanceof CertHash))) {
      CertHash cert = (CertHash)o;
      return Arrays.equals(getHashBytes(), cert.getHashBytes());
    }
    return false;
  }
  
  protected static byte[] stringToBytes(String s) {
    try {
      // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so a 25-char string yields
      // the 25 bytes the constructor requires.
      return s.getBytes("ISO-8859-1");
    }
    catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
