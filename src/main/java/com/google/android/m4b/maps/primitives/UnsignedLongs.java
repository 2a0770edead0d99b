package com.google.android.m4b.maps.primitives;

import java.math.BigInteger;

import unnamed.Checks;

/**
 * Static utility methods pertaining to long primitives that interpret values as unsigned.
 */
public final class UnsignedLongs {
  /** Per radix: the largest unsigned long divided by the radix. */
  private static final long[] maxDivByRadix = new long[Character.MAX_RADIX + 1];
  /** Per radix: the largest unsigned long modulo the radix. */
  private static final int[] maxModByRadix = new int[Character.MAX_RADIX + 1];
  /** Per radix: the number of digits of 2^64 in that radix, minus one. */
  private static final int[] maxDigits = new int[Character.MAX_RADIX + 1];

  static {
    // This is 2^64. Its digit count minus one is the longest digit string that always fits; in
    // radix 10, 2^64 has 20 digits, so maxDigits[10] is 19.
    BigInteger overflow = new BigInteger("10000000000000000", 16);
    for (int i = Character.MIN_RADIX; i <= Character.MAX_RADIX; i++) {
      maxDivByRadix[i] = divide(0xFFFFFFFFFFFFFFFFL, i);
      maxModByRadix[i] = (int) remainder(0xFFFFFFFFFFFFFFFFL, i);
      maxDigits[i] = overflow.toString(i).length() - 1;
    }
  }

  /**
   * Compares two longs as unsigned values.
   */
  private static int compareUnsigned(long a, long b) {
    // Flipping the sign bit maps unsigned order onto signed order, so 0 becomes Long.MIN_VALUE and
    // 0xFFFFFFFFFFFFFFFF becomes Long.MAX_VALUE.
    return LongComparison.compare(a ^ Long.MIN_VALUE, b ^ Long.MIN_VALUE);
  }
  /**
   * Divides two longs as unsigned values.
   * @param dividend unsigned long
   * @param divisor unsigned long
   * @return the unsigned quotient
   */
  private static long divide(long dividend, long divisor) {
    // A divisor of at least 2^63 fits into any unsigned dividend at most once, so the quotient is
    // 0 or 1.
    if (divisor < 0) { // i.e., divisor >= 2^63:
      if (compareUnsigned(dividend, divisor) < 0) {
        return 0; // dividend < divisor
      } else {
        return 1; // dividend >= divisor
      }
    }

// Optimization - use signed division if dividend < 2^63
    if (dividend >= 0) {
      return dividend / divisor;
    }

/*
 * Otherwise halve the dividend so it fits a positive signed long, divide, double the quotient
 * and add one if the remaining part is still at least the divisor.
 */
    long quotient = ((dividend >>> 1) / divisor) << 1;
    // Halving drops the low bit, so rem lies in [0, 2 * divisor) and at most one more step is
    // needed.
    long rem = dividend - quotient * divisor;
    return quotient + (compareUnsigned(rem, divisor) >= 0 ? 1 : 0);
  }

  /**
   * compute the remainder of dividend/divisor
   */
  private static long remainder(long dividend, long divisor) {
    if (divisor < 0) { // i.e., divisor >= 2^63:
      if (compareUnsigned(dividend, divisor) < 0) {
        return dividend; // dividend < divisor
      } else {
        return dividend - divisor; // dividend >= divisor
      }
    }

// Optimization - use signed modulus if dividend < 2^63
    if (dividend >= 0) {
      return dividend % divisor;
    }

/*
 * Otherwise, divide dividend by 2 to make it fit into a positive signed long, calculate the
 * modulus of that, multiply by 2 and subtract the divisor once more if needed.
 */

    long quotient = ((dividend >>> 1) / divisor) << 1;
    long rem = dividend - quotient * divisor;
    return rem - (compareUnsigned(rem, divisor) >= 0 ? divisor : 0);
  }

  /** 
   * Parses string in base 10 representation as an unsigned long.
   * @throws NumberFormatException if s contains non digital character or not represents an 
   * unsigned 
   * long.
   * @param s string
   * @return an unsigned long.
   */
  public static long parseUnsignedLong(String s) {
    Checks.checkNotNull(s);
    // Signs are rejected too, because Character.digit returns -1 for '+' and '-'. It does accept
    // non-ASCII decimal digits.
    if (s.length() == 0) {
      throw new NumberFormatException("empty string");
    }
    int radix = 10;
    // Radix 10 gives 18, so digits at positions 0 to 18 cannot overflow. Only a 20th digit is
    // checked against 1844674407370955161 and a remainder of 5.
    int maxSafePos = maxDigits[radix] - 1;
    long value = 0;
    for (int pos = 0; pos < s.length(); pos++) {
      int digit = Character.digit(s.charAt(pos), radix);
      if (digit == -1) {
        throw new NumberFormatException(s);
      }
      if (pos > maxSafePos &&
          (value < 0 || value > maxDivByRadix[radix]
              || (value == maxDivByRadix[radix] && digit > maxModByRadix[radix]))) {
        throw new NumberFormatException("Too large for unsigned long: " + s);
      }
      value = (value * radix) + digit;
    }
    return value;
  }
}
