package com.google.android.m4b.maps.listeners;

/**
 * Converter for {@code Boolean} to a corresponding byte.
 */
public final class BooleanByteConverter {
  /**
   * Only 0 and 1 map to a value; any other byte, including the -1 from toByte, reads back as null.
   */
  public static Boolean toBoolean(byte value) {
    switch (value) {
      case 0:
        return Boolean.FALSE;
      case 1:
        return Boolean.TRUE;
      default:
        return null;
    }
  }

  public static byte toByte(Boolean value) {
    if (value != null) {
      return value ? (byte) 1 : (byte) 0;
    } else {
      // -1 stands for an unset value.
      return (byte) -1;
    }
  }
}
