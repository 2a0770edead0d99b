// Stand-in for the map SDK's internal camera.TileVisitor.
package com.google.android.m4b.maps.camera;

public interface TileVisitor { void visit(com.google.android.m4b.maps.render.RenderTile tile); }
