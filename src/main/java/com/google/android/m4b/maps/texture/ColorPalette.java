/*
 * Gives each distinct ARGB color its own texel in a 256-by-1 bitmap and uploads that bitmap as a
 * GL texture, so geometry can be colored through texture coordinates. getTexCoords registers a
 * color the first time it is seen, marks the palette dirty and returns the texel's coordinates.
 * update copies all registered colors into the bitmap and reloads the texture when it is dirty,
 * missing, or owned by another GL context. All instance methods synchronize on the palette because
 * they share the color map, the dirty flag and the texture.
 */
package com.google.android.m4b.maps.texture;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.m4b.maps.util.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture to be used for palette color rendering.
 */
public final class ColorPalette {
  private Texture texture = null;

  private boolean dirty = true;

  /**
   * One row of 256 texels; slots are never freed, so each color keeps its index for the palette's
   * lifetime.
   */
  private final Bitmap pixels =
      Bitmap.createBitmap(COLORS_PER_TEXTURE, 1, Bitmap.Config.ARGB_8888);
  private final Map<Integer, Integer> colorIndices =
      new LinkedHashMap<Integer, Integer>();

  public ColorPalette() {}

  public final synchronized Texture getTexture(RenderContext rc) {
    update(rc);
    return texture;
  }

  public final synchronized void update(RenderContext rc) {
    if (dirty || texture == null) {
      uploadPixels();
      // A texture made under a different GL context cannot be reused, so it is released here and
      // recreated below.
      if (texture != null && rc.gl != texture.getGl()) {
        releaseTexture();
      }
      if (texture == null) {
        texture = new Texture(rc);
        texture.setMipmap(false);
      }
      texture.loadBitmap(pixels);
    }
  }

  /**
   * Loads a scaled texture matrix.
   *
   * @param rc the render context
   * @see #resetTextureMatrix(RenderContext)
   */
  public static void scaleTextureMatrix(RenderContext rc) {
    rc.gl.glMatrixMode(GL10.GL_TEXTURE);
    rc.gl.glLoadIdentity();
    rc.gl.glScalex(1, 1, 0);
    // Restores modelview as the current matrix mode so later transforms apply to geometry.
    rc.gl.glMatrixMode(GL10.GL_MODELVIEW);
  }

  /**
   * Resets the texture matrix to the identity matrix after a call to
   * {@link #scaleTextureMatrix(RenderContext)}.
   *
   * @param rc the render context
   */
  public static void resetTextureMatrix(RenderContext rc) {
    rc.gl.glMatrixMode(GL10.GL_TEXTURE);
    rc.gl.glLoadIdentity();
    rc.gl.glMatrixMode(GL10.GL_MODELVIEW);
  }

  final synchronized void getTexCoords(int color, TexCoords texCoords) {
    Integer index = colorIndices.get(color);
    if (index == null) {
      index = colorIndices.size();
      // A 257th distinct color is refused, and texCoords is left holding whatever it held before.
      if (index >= COLORS_PER_TEXTURE) {
        if (Logger.isLoggable("ColorPalette", 6)) {
          Log.e("ColorPalette", "Color texture is full");
        }
        return;
      }
      colorIndices.put(color, index);
      dirty = true;
    }
    // Fixed-point coordinates of the center of the color's texel.
    texCoords.texU = (index % COLORS_PER_TEXTURE * COLOR_SHIFT + COLOR_SHIFT / 2) / COLORS_PER_TEXTURE;
    texCoords.texV = (index / COLORS_PER_TEXTURE * COLOR_SHIFT + COLOR_SHIFT / 2) / 1;
  }

  public final synchronized void releaseTexture() {
    if (texture != null) {
      texture.release();
      texture = null;
    }
  }

  private synchronized void uploadPixels() {
    // The flag is cleared before copying. Every registered color is rewritten each time, not only
    // new ones.
    dirty = false;
    for (Map.Entry<Integer, Integer> entry : colorIndices.entrySet()) {
      pixels.setPixel(entry.getValue() % COLORS_PER_TEXTURE,
          entry.getValue() / COLORS_PER_TEXTURE,
          entry.getKey());
    }
  }

  private static final int COLOR_SHIFT = 1 << 16;
  private static final int COLORS_PER_TEXTURE = 256;
}
