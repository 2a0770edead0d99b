// Stand-in for the map SDK's internal data.CompositeRenderOverlay: several overlays as one.
package com.google.android.m4b.maps.data;

public class CompositeRenderOverlay implements RenderOverlay {
    public final java.util.List<RenderOverlay> parts = new java.util.ArrayList<>();
    public CompositeRenderOverlay(RenderOverlay[] p) { parts.addAll(java.util.Arrays.asList(p)); }
    public void add(RenderOverlay o) { parts.add(o); }
}
