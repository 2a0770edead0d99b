// Stand-in for the map SDK's internal texture.GlColors.
package com.google.android.m4b.maps.texture;

public class GlColors {
    public static void setColor(javax.microedition.khronos.opengles.GL10 gl, int c) { gl.glColor4f((c >> 16 & 255) / 255f, (c >> 8 & 255) / 255f, (c & 255) / 255f, (c >>> 24) / 255f); }
}
