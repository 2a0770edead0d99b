/*
 * Subclass that forwards its constructor bytes to the superclass and overrides b to return bytes
 * computed from a string literal.
 */
package com.google.android.m4b.maps.certs;

final class e$cs$2 extends e$c
{
  e$cs$2(byte[] bytes)
  {
    super(bytes);
  }

  @Override
  protected final byte[] b()
  {
    return e$a.a("");
  }
}
