/*
 * Constructor forwards bytes to the superclass; b returns bytes computed from a string literal.
 */
package com.google.android.m4b.maps.certs;

final class e$ct$1 extends e$c
{
  e$ct$1(byte[] bytes)
  {
    super(bytes);
  }

  @Override
  protected final byte[] b()
  {
    return e$a.a("");
  }
}
