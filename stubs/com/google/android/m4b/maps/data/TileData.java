// Stand-in for the data of a rendered tile in the map SDK (the type the sources never name): its coordinates and attributes.
package com.google.android.m4b.maps.data;

import com.google.android.m4b.maps.bj.TileKey;
import java.util.EnumMap;
import java.util.Map;

public class TileData {
    private final TileKey coords; public final Map<TileAttributes.AttributeKey, Object> attributes = new EnumMap<>(TileAttributes.AttributeKey.class);
    public TileData(TileKey coords) { this.coords = coords; }
    public TileKey getCoords() { return coords; }
    public Object getAttribute(TileAttributes.AttributeKey k) { return attributes.get(k); }
}
