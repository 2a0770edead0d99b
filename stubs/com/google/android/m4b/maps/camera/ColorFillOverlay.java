// Stand-in for the map SDK's internal camera.ColorFillOverlay: fills the view with one colour (alpha blended).
package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.texture.GlColors;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.view.ViewState;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import javax.microedition.khronos.opengles.GL10;

public class ColorFillOverlay extends Overlay {
    private static final FloatBuffer QUAD = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().put(new float[] {-1, -1, 1, -1, -1, 1, 1, 1});
    private int color;
    public ColorFillOverlay(Overlay.Type type) { super(type); }
    public void setColor(int color) { this.color = color; }
    public void render(RenderContext rc, ViewState state, LayerInstance layer) {
        GL10 gl = rc.getGL();
        gl.glMatrixMode(GL10.GL_PROJECTION); gl.glPushMatrix(); gl.glLoadIdentity();
        gl.glMatrixMode(GL10.GL_MODELVIEW); gl.glPushMatrix(); gl.glLoadIdentity();
        gl.glEnable(GL10.GL_BLEND); gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); GlColors.setColor(gl, color);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, QUAD.position(0)); gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glPopMatrix(); gl.glMatrixMode(GL10.GL_PROJECTION); gl.glPopMatrix(); gl.glMatrixMode(GL10.GL_MODELVIEW);
    }
}
