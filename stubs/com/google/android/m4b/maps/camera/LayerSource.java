// Stand-in for the map SDK's internal camera.LayerSource: draws the features it names into a layer.
package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.bj.TileParams;
import com.google.android.m4b.maps.model.FeatureId;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.view.ViewState;
import java.util.Set;

public interface LayerSource {
    int compareTo(Object o);
    Set<? extends FeatureId> getFeatureIds();
    void beginRender(RenderContext rc, ViewState state, LayerInstance layer, TileParams params);
    void endRender(RenderContext rc, LayerInstance layer);
}
