// Stand-in for the map SDK's internal buffer.TextureFactory.
package com.google.android.m4b.maps.buffer;

public class TextureFactory {
    /** kind: the buffer variant (only one here). */
    public static TexCoordBuffer createTexCoordBuffer(int maxVertices, int kind) { return new TexCoordBuffer(maxVertices); }
}
