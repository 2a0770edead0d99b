// Stand-in for the map SDK's internal buffer.TexCoordBuffer: 16.16 fixed-point (u, v) pairs for GL.
package com.google.android.m4b.maps.buffer;

import com.google.android.m4b.maps.texture.RenderContext;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import javax.microedition.khronos.opengles.GL10;

public class TexCoordBuffer {
    private IntBuffer buf;
    TexCoordBuffer(int maxVertices) { buf = ByteBuffer.allocateDirect(maxVertices * 8).order(ByteOrder.nativeOrder()).asIntBuffer(); }
    public void add(int u, int v, int count) { for (int i = 0; i < count; i++) buf.put(u).put(v); }
    public void bind(RenderContext rc) { rc.gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, buf.duplicate().position(0)); }
    public void release(RenderContext rc) { buf.clear(); }
    public void destroy(RenderContext rc) { buf = IntBuffer.allocate(0); }
    public int getCount() { return buf.position() / 2; }
    public int getByteSize() { return buf.capacity() * 4; }
}
