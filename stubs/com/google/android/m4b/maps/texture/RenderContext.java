// Stand-in for the map SDK's internal texture.RenderContext: the GL10 of a frame, with stencil-mask drawing.
package com.google.android.m4b.maps.texture;

import javax.microedition.khronos.opengles.GL10;

public class RenderContext {
    public final GL10 gl;
    public RenderContext(GL10 gl) { this.gl = gl; }
    public GL10 getGL() { return gl; }
    /** Following draws mark the stencil only. */
    public void beginStencil() {
        gl.glEnable(GL10.GL_STENCIL_TEST); gl.glColorMask(false, false, false, false);
        gl.glStencilFunc(GL10.GL_ALWAYS, 1, 0xff); gl.glStencilOp(GL10.GL_REPLACE, GL10.GL_REPLACE, GL10.GL_REPLACE);
    }
    /** Following draws land only where the stencil was marked. */
    public void endStencil() {
        gl.glColorMask(true, true, true, true); gl.glStencilFunc(GL10.GL_EQUAL, 1, 0xff); gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_KEEP);
    }
}
