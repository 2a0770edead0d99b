// Stand-in for the map SDK's internal texture.Texture: a reference-counted GL texture.
package com.google.android.m4b.maps.texture;

import android.graphics.Bitmap;
import android.opengl.GLUtils;
import javax.microedition.khronos.opengles.GL10;

public class Texture {
    private final GL10 gl; private final int[] id = new int[1]; private int refs = 1; private boolean mipmap;
    public Texture(RenderContext rc) { gl = rc.gl; }
    public void setMipmap(boolean m) { mipmap = m; }
    public void loadBitmap(Bitmap b) {
        if (id[0] == 0) gl.glGenTextures(1, id, 0);
        bind(gl);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, mipmap ? GL10.GL_LINEAR_MIPMAP_LINEAR : GL10.GL_NEAREST);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, b, 0);
    }
    public GL10 getGl() { return gl; }
    public void retain() { refs++; }
    public void release() { if (--refs == 0 && id[0] != 0) { gl.glDeleteTextures(1, id, 0); id[0] = 0; } }
    public void bind(GL10 g) { g.glBindTexture(GL10.GL_TEXTURE_2D, id[0]); }
}
