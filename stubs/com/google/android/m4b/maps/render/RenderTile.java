// Stand-in for the map SDK's internal render.RenderTile: a tile's data and the layer key it draws under.
package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.camera.TileVisitor;
import com.google.android.m4b.maps.data.TileData;
import com.google.android.m4b.maps.keys.LayerKey;

public class RenderTile {
    private final TileData data; public LayerKey key;
    public RenderTile(TileData data) { this.data = data; }
    public TileData getData() { return data; }
    public void setKey(LayerKey key) { this.key = key; }
    public void accept(TileVisitor v) { v.visit(this); }
}
