/*
 * Collects per-vertex palette texture coordinates and binds them with the shared palette texture
 * at draw time. drawPaletteColor looks up a color's coordinates and appends them once per vertex.
 * render refreshes the palette, retains its texture once per GL context, and binds both the
 * texture and the buffer.
 */
package com.google.android.m4b.maps.texture;

import com.google.android.m4b.maps.buffer.TexCoordBuffer;
import com.google.android.m4b.maps.buffer.TextureFactory;

public final class PaletteBatch {
  private final TexCoordBuffer buffer;

  private final ColorPalette palette;
  private final TexCoords coords;
  private Texture texture;

  public PaletteBatch(int maxVertices, ColorPalette palette) {
    this.buffer = TextureFactory.createTexCoordBuffer(maxVertices, 1);
    this.coords = new TexCoords();
    this.palette = palette;
  }

  public final void drawPaletteColor(int color, int count) {
    // A zero or negative count skips the lookup, so it uses no palette slot.
    if (count > 0) {
      palette.getTexCoords(color, coords);
      buffer.add(coords.texU, coords.texV, count);
    }
  }

  public final void render(RenderContext rc) {
    // Drops a texture retained under an earlier GL context before fetching the current one.
    if (texture != null && texture.getGl() != rc.gl) {
      releaseTexture();
    }
    palette.update(rc);
    if (texture == null) {
      texture = palette.getTexture(rc);
      // This retain is balanced by the release in releaseTexture.
      texture.retain();
    }
    texture.bind(rc.gl);
    buffer.bind(rc);
  }

  public final void destroy(RenderContext rc) {
    buffer.destroy(rc);
    releaseTexture();
  }

  public final void release(RenderContext rc) {
    buffer.release(rc);
    releaseTexture();
  }

  public final int getCapacity() {
    return buffer.getCount();
  }

  public final int getStride() {
    return buffer.getByteSize() + 24;
  }

  private final void releaseTexture() {
    if (texture != null) {
      texture.release();
      texture = null;
    }
  }
}
