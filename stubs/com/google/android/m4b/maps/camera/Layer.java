// Stand-in for the map SDK's internal camera.Layer: a render layer of a type, fed by sources.
package com.google.android.m4b.maps.camera;

import java.util.ArrayList;
import java.util.List;

public class Layer {
    public enum Type { UNDERGROUND_STENCIL, UNDERGROUND_MODE_MASK, ANIMATED_ELEVATED_COLOR, UNDERGROUND_COLOR, ELEVATED_COLOR, DROP_SHADOWS_INNER, DROP_SHADOWS_OUTER }
    private final Type type; public final List<LayerSource> sources = new ArrayList<>(), masks = new ArrayList<>();
    public Layer(Type type) { this.type = type; }
    public Type getType() { return type; }
}
