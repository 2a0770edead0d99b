package com.google.android.m4b.maps.math;

import unnamed.Checks;

/**
 * Abstracts some details of double number layout.
 */
final class DoubleBits {
  // Raw bits of 1.0.
  private static final long ONE_BITS = Double.doubleToRawLongBits(1D);

  static long significandBits(double x) {
    Checks.checkArgument(isNormal(x), "not a normal value");
    int exponent = Math.getExponent(x);
    long bits = Double.doubleToRawLongBits(x);
    long significand = bits & 0x000fffffffffffffL;
    // Subnormal values are shifted left; all others get the implicit leading bit.
    return (exponent == -Double.MAX_EXPONENT) ? significand << 1 : significand | 0x0010000000000000L;
  }
  
  /**
   * Accepts every finite value, including zero and subnormals; only NaN and the infinities, whose
   * exponent is MAX_EXPONENT + 1, fail.
   */
  static boolean isNormal(double x) {
    return Math.getExponent(x) <= Double.MAX_EXPONENT;
  }
}
