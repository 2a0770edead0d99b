/*
 * Wraps an int whose low four bits split into a type (bits 0–1) and a subtype (bits 2–3). Values
 * read from a DataInput come from one unsigned byte, so they stay in 0 to 255.
 */
package com.google.android.m4b.maps.bj;

import java.io.DataInput;
import java.io.IOException;

public class Flags {
  /**
   * 5 is binary 101, giving type 1 and subtype 1.
   */
  public static final Flags DEFAULT = new Flags(5);
  protected final int value;

  public Flags(int value) {
    this.value = value;
  }

  public static Flags readFlags(DataInput dataInput) throws IOException {
    return new Flags(dataInput.readUnsignedByte());
  }

  public final int getType() {
    return this.value & 0x3;
  }

  public final int getSubtype() {
    return this.value >> 2 & 0x3;
  }

  public int hashCode() {
    int i = 31 + this.value;
    return i;
  }

  public boolean equals(Object obj) {
    boolean bool;
    if (this == obj) {
      bool = true;
    } else if (obj == null) {
      bool = false;
    } else if (getClass() != obj.getClass()) {
      bool = false;
    } else {
      Flags other = (Flags)obj;
      bool = this.value == other.value;
    }
    return bool;
  }

  /**
   * Returns 16 regardless of any instance's value.
   */
  public static int getSize() {
    return 16;
  }
}
