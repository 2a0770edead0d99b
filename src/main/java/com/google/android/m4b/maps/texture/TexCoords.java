/*
 * Holds one pair of 16.16 fixed-point texture coordinates, filled in by ColorPalette.
 */
package com.google.android.m4b.maps.texture;

final class TexCoords {
  public int texU;
  public int texV;
}
