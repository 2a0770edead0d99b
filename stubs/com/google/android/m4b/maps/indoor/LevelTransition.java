// Stand-in for the map SDK's internal indoor.LevelTransition: an animated move between indoor levels, drawn as a layer source.
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.camera.LayerSource;
import com.google.android.m4b.maps.model.FeatureId.CellKey;
import java.util.Collection;

public abstract class LevelTransition implements LayerSource {
    public abstract boolean isAnimated();
    public abstract float getElevation();
    public abstract Collection<CellKey> getCellKeys();
    public abstract void cancel();
    public abstract void setDuration(int frames);
    /** Advances one frame; false once finished. */
    public abstract boolean step();
}
