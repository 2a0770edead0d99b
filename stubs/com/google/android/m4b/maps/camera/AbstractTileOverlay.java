// Stand-in for the map SDK's internal camera.AbstractTileOverlay: base of tiled overlays (plain: no tile renderer; layers run their sources).
package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.bj.Scope;
import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.data.RenderOverlay;
import com.google.android.m4b.maps.data.TileFilter;
import com.google.android.m4b.maps.keys.LayerKey;
import com.google.android.m4b.maps.loader.TileLoader;
import com.google.android.m4b.maps.model.FeatureId;
import com.google.android.m4b.maps.render.RenderTile;
import com.google.android.m4b.maps.source.TileFactory;
import com.google.android.m4b.maps.source.TileSource;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.threading.TaskExecutors;
import com.google.android.m4b.maps.view.ViewBounds;
import com.google.android.m4b.maps.view.ViewState;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractTileOverlay implements CameraState {
    protected boolean skippedRender; protected RenderRequester renderRequester; protected LayerKey baseKey = new LayerKey();
    private final Scope scope; private final TileFactory factory; private final int tileSize; private final TaskExecutors executors;
    protected final List<RenderTile> tiles = new ArrayList<>();
    private TileSource source; private ViewState state;
    protected AbstractTileOverlay(Scope scope, TileLoader loader, TileFactory factory, int tileSize, int dpi, int maxSize, Overlay.Type type,
            int width, int height, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, TaskExecutors executors) {
        this.scope = scope; this.factory = factory; this.tileSize = tileSize; this.executors = executors;
    }
    /** True while fewer tiles are held than the view needs. */
    public boolean prepareFrame(ViewState s, RenderContext rc) {
        state = s;
        if (source == null) setTileSource(factory.createTileSource(scope, tileSize, false, null, executors));
        return tiles.size() < getRequiredTileKeys(s).size();
    }
    public void render(RenderContext rc, ViewState s, LayerInstance layer) {
        skippedRender = false;
        for (LayerSource src : layer.getLayer().sources) { src.beginRender(rc, s, layer, null); src.endRender(rc, layer); }
    }
    public void release(RenderContext rc) { tiles.clear(); }
    protected void setTileSource(TileSource s) { source = s; }
    public Iterable<RenderTile> getTiles() { return tiles; }
    public Layer createLayer(Layer.Type t) { return new Layer(t); }
    public Layer createSourceLayer(Layer.Type t, LayerSource s) { Layer l = new Layer(t); l.sources.add(s); return l; }
    public Layer createCompositeLayer(Layer.Type t, List<LayerSource> s, List<LayerSource> masks) { Layer l = new Layer(t); l.sources.addAll(s); l.masks.addAll(masks); return l; }
    public int step(com.google.android.m4b.maps.bu.a view) { return getUpdateFlags(state); }
    /** An overlay does not aim the camera. */
    public com.google.android.m4b.maps.bu.b getTargetState() { return null; }
    protected abstract Set<TileKey> getRequiredTileKeys(ViewState s);
    public abstract boolean updateLayers(List<Layer> layers);
    public abstract CameraState getCameraState();
    public abstract void invalidateLayers();
    public abstract int visitTiles(TileFilter filter, TileVisitor visitor, Set<FeatureId> features);
    public abstract void collectLayerGroups(Set<LayerKey> keys, Map<LayerKey, RenderOverlay> groups);
    public abstract int getUpdateFlags(ViewState s);
    public abstract ViewBounds getViewBounds();
}
