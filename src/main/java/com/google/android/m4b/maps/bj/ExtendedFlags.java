/*
 * Flags built from one unsigned byte that also expose bits 4 to 7 through getHighNibble.
 */
package com.google.android.m4b.maps.bj;

import java.io.DataInput;
import java.io.IOException;

public final class ExtendedFlags extends Flags {
  public static final ExtendedFlags INSTANCE = new ExtendedFlags();

  // The shared instance always carries the fixed flag value 80.
  private ExtendedFlags() {
    super(80);
  }

  private ExtendedFlags(int flags) {
    super(flags);
  }

  public static ExtendedFlags readExtended(DataInput dataInput)
    throws IOException
  {
    return new ExtendedFlags(dataInput.readUnsignedByte());
  }

  public final int getHighNibble() {
    // For the shared value 80 (0x50) this yields 5, while getType and getSubtype both yield 0.
    return this.value >> 4 & 0xF;
  }
}
