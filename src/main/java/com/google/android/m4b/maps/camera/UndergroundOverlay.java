/*
 * Draws indoor tiles for the current and transitioning floors and builds the layer list for floor
 * changes. Listener callbacks from IndoorState, IndoorSelector and the color scheme set
 * needsUpdate, refresh the underground fade and start level transitions. Per frame, prepareFrame
 * pushes focus and visible cells into IndoorState and groups selection overlays by cell.
 * getUpdateFlags advances the fader and the transitions, and updateLayers rebuilds the layers when
 * flagged. register must be called before any callbacks arrive, and unregister detaches them
 * again.
 */
package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.data.Building;
import com.google.android.m4b.maps.data.BuildingShape;
import com.google.android.m4b.maps.data.CompositeRenderOverlay;
import com.google.android.m4b.maps.data.IndoorAttribute;
import com.google.android.m4b.maps.data.RenderOverlay;
import com.google.android.m4b.maps.bj.Scope;
import com.google.android.m4b.maps.data.TileAttributes;
import com.google.android.m4b.maps.data.TileFilter;
import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.bj.TileParams;
import com.google.android.m4b.maps.indoor.ColorScheme;
import com.google.android.m4b.maps.indoor.IndoorSelector;
import com.google.android.m4b.maps.indoor.IndoorState;
import com.google.android.m4b.maps.indoor.LevelTransition;
import com.google.android.m4b.maps.indoor.SelectionOverlay;
import com.google.android.m4b.maps.keys.LayerKey;
import com.google.android.m4b.maps.keys.NestedLayerKey;
import com.google.android.m4b.maps.level.IndoorLevel;
import com.google.android.m4b.maps.level.LevelData;
import com.google.android.m4b.maps.loader.TileLoader;
import com.google.android.m4b.maps.model.FeatureId;
import com.google.android.m4b.maps.model.Level;
import com.google.android.m4b.maps.render.RenderTile;
import com.google.android.m4b.maps.source.IndoorTileSource;
import com.google.android.m4b.maps.source.TileFactory;
import com.google.android.m4b.maps.source.TileSource;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.threading.TaskExecutors;
import com.google.android.m4b.maps.util.CollectionUtil;
import com.google.android.m4b.maps.view.ViewBounds;
import com.google.android.m4b.maps.view.ViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overlay to manage rendering for indoor floor transitions.
 */
public class UndergroundOverlay extends AbstractTileOverlay implements ColorScheme.Listener,
                         IndoorSelector.Listener, IndoorState.Listener, CameraState {
  private static final String TAG = UndergroundOverlay.class.getSimpleName();

  /**
   * Dims the view while the selected level of the focused building has a negative ordinal; it only
   * ever fades up to the 0x80 alpha set in the constructor.
   */
  private final AlphaFader undergroundFader;
  private final IndoorState indoorState;
  private final IndoorSelector indoorSelector;
  /**
   * Set only through setTileSource; until then focus, visible cells and required tiles are
   * skipped, and notifyChanged does nothing.
   */
  private IndoorTileSource indoorRenderer;
  /**
   * Volatile because listener callbacks and getUpdateFlags set it, while populateLayers reads and
   * clears it.
   */
  private volatile boolean needsUpdate = true;

  // Guarded by its own monitor.
  private final Set<LevelTransition> activeTransitions =
      new HashSet<LevelTransition>();
  // Read by emptyLayer.
  volatile Set<FeatureId> activeBuildings = Collections.emptySet();

  /**
   * Rebuilt in each prepareFrame and copied into the caller's map by collectLayerGroups.
   */
  private final Map<LayerKey, CompositeRenderOverlay> overlayGroups =
      new HashMap<LayerKey, CompositeRenderOverlay>();
  /**
   * Caches the wrapped layer key per cell within one prepareFrame pass, so tiles of the same cell
   * share a single key object.
   */
  private final Map<FeatureId.CellKey, LayerKey> cellKeys =
      new HashMap<FeatureId.CellKey, LayerKey>();
  private final List<Overlay> pendingTiles = new ArrayList<Overlay>();

  /**
   * Placeholder source that draws nothing and reports the focused building's feature ids; it is
   * the second source list in each non-animated transition layer.
   */
  private final LayerSource emptyLayer = new LayerSource() {
      @Override
      public int compareTo(Object o) {
        return 0;
      }

      @Override
      public void beginRender(
          RenderContext rc, ViewState state, LayerInstance layer, TileParams params) {
      }

      @Override
      public void endRender(RenderContext rc, LayerInstance layer) {
      }

      @Override
      public Set<FeatureId> getFeatureIds() {
        return UndergroundOverlay.this.activeBuildings;
      }
  };

  protected UndergroundOverlay(TileLoader tileLoader, TileFactory indoorTileFactory,
      int tileSize, int deviceDpi, int maxSize,
      Overlay.Type overlayType, int zIndex, IndoorState indoorState,
      TaskExecutors executors) {
    // The given factory is wrapped in IndoorTileFactory, so the sources this overlay receives are
    // IndoorTileSource instances, which setTileSource relies on.
    super(Scope.INDOOR, tileLoader,
        new IndoorTileFactory(indoorTileFactory, tileSize, indoorState), tileSize,
        deviceDpi, 4, overlayType, 256, 256, false, true, false, true, true, false,
        executors);

    this.indoorState = indoorState;
    this.indoorSelector = new IndoorSelector();
    undergroundFader = new AlphaFader(Overlay.Type.NIGHT_DIMMER, 300);
    undergroundFader.setColor(0x80505050);
  }

  /**
   * Adds this overlay as a listener to three emitters; unregister removes the same three.
   */
  public void register() {
    indoorState.addListener(this);
    indoorSelector.addListener(this);
    indoorState.getColorScheme().addListener(this);
  }

  public void unregister() {
    indoorState.removeListener(this);
    indoorSelector.removeListener(this);
    indoorState.getColorScheme().removeListener(this);
  }

  @Override
  public boolean prepareFrame(ViewState state,
      RenderContext rc) {
    // Focus level.
    if (indoorRenderer != null) {
      // A focus key is only computed above zoom 17; at lower zoom null is pushed, which clears the
      // focus.
      FeatureId.CellKey focusKey =
          state.getZoom() > 17.0f ? indoorRenderer.getFocusKey(state) : null;
      indoorState.setFocusKey(focusKey);
    }

    // Active cells and focused building selection state.
    if (indoorRenderer != null) {
      // Above zoom 14.9 the visible cells go to IndoorState and the selector learns every indoor
      // tile key in view; at or below it the visible cells are cleared.
      if (state.getZoom() > 14.9f) {
        Set<FeatureId.CellKey> cellKeys = indoorRenderer.getVisibleCellKeys(state);
        indoorState.setVisibleCellKeys(cellKeys);

        Set<TileKey> tileKeys = indoorRenderer.getIndoorTileKeys(state);
        for (TileKey tileKey : tileKeys) {
          indoorSelector.addTileKey(tileKey);
        }
      } else {
        indoorState.setVisibleCellKeys(null);
      }
    }

    // Cleared before the zoom check, so at zoom 14.9 or below no selection groups survive from the
    // previous frame and true is returned.
    overlayGroups.clear();
    boolean hasMore = true;
    if (state.getZoom() > 14.9f) {
      hasMore = super.prepareFrame(state, rc);

      overlayGroups.clear();
      cellKeys.clear();
      if (state.getZoom() > 17.0f) {
        for (RenderTile tile : getTiles()) {
          // Each loaded tile is assumed to carry an INDOOR attribute naming its cell.
          FeatureId.CellKey cellKey = ((IndoorAttribute) tile.getData().getAttribute(
              TileAttributes.AttributeKey.INDOOR)).getCellKey();
          LayerKey wrappedKey = cellKeys.get(cellKey);
          if (wrappedKey == null) {
            wrappedKey = wrapKey(cellKey);
            cellKeys.put(cellKey, wrappedKey);
          }
          SelectionOverlay overlay = indoorSelector.getOverlay(tile.getData());
          // Tiles without a selection overlay add nothing; two tiles of one cell that both have
          // overlays end up in a single CompositeRenderOverlay under the same wrapped key.
          if (overlay != null && overlay != IndoorSelector.NONE) {
            CompositeRenderOverlay groups = overlayGroups.get(wrappedKey);
            if (groups == null) {
              groups = new CompositeRenderOverlay(new RenderOverlay[] { overlay });
              overlayGroups.put(wrappedKey, groups);
            } else {
              groups.add(overlay);
            }
          }
        }
      }
    }
    return hasMore;
  }

  @Override
  protected Set<TileKey> getRequiredTileKeys(ViewState state) {
    if (indoorRenderer == null) {
      return Collections.emptySet();
    }

    return indoorRenderer.getTileKeys(state);
  }

  @Override
  public boolean updateLayers(List<Layer> layers) {
    // Returns true only when the list was actually rebuilt.
    return populateLayers(layers);
  }

  /**
   * Rebuilds the layer list if an update is pending.
   *
   * @param layers the list of layers to update.
   * @return whether the layers were rebuilt.
   */
  private boolean populateLayers(List<Layer> layers) {
    // Layer order is the underground mask (only while the fader is active), then the layers for
    // each transition, then the outer drop-shadow stencil and finally the underground stencil.
    boolean layersChanged = false;
   if (needsUpdate) {
      needsUpdate = false;
      layersChanged = true;
      layers.clear();
      if (undergroundFader.isActive()) {
        layers.add(createLayer(
            Layer.Type.UNDERGROUND_MODE_MASK));
      }

      Set<FeatureId.CellKey> stencilOuterCellKeys = new HashSet<FeatureId.CellKey>();
      Set<FeatureId.CellKey> stencilInnerCellKeys = new HashSet<FeatureId.CellKey>();

      // Merges the transitions held by IndoorState with the animated ones held here; the HashSet
      // keeps one copy of any transition present in both.
      Set<LevelTransition> transitions = new HashSet<LevelTransition>();
      transitions.addAll(indoorState.getTransitions());
      synchronized (activeTransitions) {
        transitions.addAll(activeTransitions);
      }

      for (LevelTransition transition : transitions) {
        // Animated transitions get one animated color layer; static ones get an underground layer
        // when the elevation is negative and an elevated layer otherwise, including elevation 0.
        if (transition.isAnimated()) {
          layers.add(createSourceLayer(
              Layer.Type.ANIMATED_ELEVATED_COLOR,
              transition));
        } else {
          layers.add(transition.getElevation() < 0 ?
              createCompositeLayer(
              Layer.Type.UNDERGROUND_COLOR,
              CollectionUtil.of(new LayerSource[] { transition }),
              CollectionUtil.of(new LayerSource[] { emptyLayer })) :
                createCompositeLayer(
                Layer.Type.ELEVATED_COLOR,
                CollectionUtil.of(new LayerSource[] { transition }),
                CollectionUtil.of(new LayerSource[] { emptyLayer })));
        }
        // Only static transitions feed the stencils: positive elevation adds its cells to the
        // outer set, negative elevation adds them to the inner set and an inner drop-shadow layer,
        // and elevation 0 adds to neither.
        if (transition.getElevation() > 0 && !transition.isAnimated()) {
          // Accumulate the set of all cells to use for the outer stencil.
          stencilOuterCellKeys.addAll(transition.getCellKeys());
        } else if (transition.getElevation() < 0 && !transition.isAnimated()) {
          stencilInnerCellKeys.addAll(transition.getCellKeys());
          layers.add(createSourceLayer(
              Layer.Type.DROP_SHADOWS_INNER, transition));
        }
      }
      // Drop shadows for elevated levels.
      if (!stencilOuterCellKeys.isEmpty()) {
        layers.add(createSourceLayer(
            Layer.Type.DROP_SHADOWS_OUTER,
            new StencilShapes(stencilOuterCellKeys)));
      }
      // Stencil for underground levels.
      if (!stencilInnerCellKeys.isEmpty()) {
        layers.add(createSourceLayer(
            Layer.Type.UNDERGROUND_STENCIL,
            new StencilShapes(stencilInnerCellKeys)));
      }
    }
    return layersChanged;
  }

  @Override
  public CameraState getCameraState() {
    // The overlay serves as its own camera state.
    return this;
  }

  @Override
  public void render(RenderContext rc,
      ViewState state, LayerInstance layer) {
    // The mask layer draws only while the fader is active; every other layer draws only above zoom
    // 14.9 and otherwise records skippedRender.
    if (layer.getLayer().getType() == Layer.Type.UNDERGROUND_MODE_MASK) {
      if (undergroundFader.isActive()) {
        undergroundFader.render(rc, state, layer);
      }
    } else if (state.getZoom() > 14.9f) {
      super.render(rc, state, layer);
    } else {
      skippedRender = true;
    }
  }

  @Override
  public void release(RenderContext rc) {
    super.release(rc);
    // Clears focus and visible cells so IndoorState does not keep values from a released overlay.
    indoorState.setFocusKey(null);
    indoorState.setVisibleCellKeys(null);
  }

  @Override
  public void onDataChanged() {
    notifyChanged();
  }

  @Override
  public void onChanged() {
    notifyChanged();
  }

  /**
   * Invalidates the tile source and asks for a redraw; without a tile source it does nothing.
   */
  private void notifyChanged() {
    if (indoorRenderer != null) {
      indoorRenderer.invalidate();
      RenderRequester requester = this.renderRequester;
      if (requester != null) {
        requester.requestRender(true, false);
      }
    }
  }

  /**
   * Turns the fade on for a negative selected ordinal and off for no focused building, no selected
   * level data or an ordinal of 0 or above.
   */
  private final void updateFadeState() {
    Building focusBuilding = indoorState.getFocusedBuilding();
    LevelData selectedIndoorBuilding =
        focusBuilding == null ? null : indoorState.getSelectedLevelData(focusBuilding);
    undergroundFader.setVisible(selectedIndoorBuilding != null &&
        selectedIndoorBuilding.getLevelKey().getOrdinal() < 0);
  }

  @Override
  public void onIndoorStateChanged(IndoorState indoorState) {
    needsUpdate = true;
    updateFadeState();

    // Keep a copy of the active buildings.
    Building selection = indoorState.getFocusedBuilding();
    if (selection != null) {
      // A new unmodifiable set is built and then assigned in one step, so emptyLayer never reads a
      // half-built set.
      Set<FeatureId> buildings = new HashSet<FeatureId>();
      for (BuildingShape shape : selection.getShapes()) {
        buildings.add(shape.getFeatureId());
      }
      this.activeBuildings = Collections.unmodifiableSet(buildings);
    } else {
      this.activeBuildings = Collections.emptySet();
    }
    notifyChanged();
  }

  @Override
  public void onLevelChanged(IndoorLevel indoorLevel) {
    needsUpdate = true;
    updateFadeState();

    if (indoorRenderer != null) {
      // Clear the existing transitions if the focused indoor level has changed.
      Level oldLevel = indoorState.getOldLevel(indoorLevel.getKey());
      Level newLevel = indoorState.getNewLevel(indoorLevel.getKey());

      // recordTransition marks the pair, so later callbacks for the same pair do not restart the
      // animation.
      if (oldLevel != null &&
          newLevel != null &&
          !indoorState.hasTransition(newLevel, oldLevel)) {
        indoorRenderer.resetLevels();
        indoorState.recordTransition(newLevel, oldLevel);

        LevelTransition tIn =
            indoorState.createTransition(oldLevel.getId(), true, true, true);
        LevelTransition tOut =
            indoorState.createTransition(newLevel.getId(), true, true, false);

        if (tIn != null && tOut != null) {
          synchronized (activeTransitions) {
            // Transitions still running are cancelled and replaced, so at most this newest pair is
            // stepped.
            for (LevelTransition transition : activeTransitions) {
              transition.cancel();
            }

            // Durations depend on which level is higher: if the old level's transition has the
            // greater elevation it gets 5 and the new one 24; otherwise 20 and 10.
            if (tIn.getElevation() > tOut.getElevation()) {
              tIn.setDuration(5);
              tOut.setDuration(24);
            } else {
              tIn.setDuration(20);
              tOut.setDuration(10);
            }
            activeTransitions.clear();
            activeTransitions.add(tIn);
            activeTransitions.add(tOut);
          }
          // The renderer switches level only when both transitions could be created.
          indoorRenderer.setLevel(indoorLevel.getKey(), newLevel);
        }
      }
    }
    notifyChanged();
  }

  @Override
  public void invalidateLayers() {
    // Only flags a rebuild; the layers change on the next updateLayers call.
    needsUpdate = true;
  }


  @Override
  protected void setTileSource(TileSource source) {
    // Cast first, so indoorRenderer is already set when the superclass handles the source.
    indoorRenderer = (IndoorTileSource) source;
    super.setTileSource(source);
  }

  private final LayerKey wrapKey(FeatureId.CellKey cellKey) {
    LayerKey key = baseKey;
    // A new nested key is built on each call, under baseKey with the cell key inside.
    return new NestedLayerKey<FeatureId.CellKey>(key, cellKey, true);
  }

  @Override
  public int visitTiles(TileFilter filter,
      TileVisitor visitor, Set<FeatureId> features) {
    // Generate a set of indoor cell keys that correspond to the currently visible indoor levels.
    IndoorState indoorState = this.indoorState;
    // Collects the cells of the currently visible levels, skipping levels that have no level data.
    List<IndoorLevel> visibleLevels = indoorState.getVisibleLevels();
    Set<FeatureId.CellKey> visibleKeys = new HashSet<FeatureId.CellKey>();
    for (IndoorLevel indoorLevel : visibleLevels) {
      LevelData data = indoorState.getLevelData(indoorLevel);
      if (data != null) {
        visibleKeys.add(data.getCellKey());
      }
    }

    for (RenderTile tile : getTiles()) {
      if (tile != null) {
        IndoorAttribute tileInfo =
            (IndoorAttribute) tile.getData().getAttribute(TileAttributes.AttributeKey.INDOOR);
        FeatureId.CellKey tileKey = tileInfo.getCellKey();
        // Only tiles of visible cells are visited; a null filter accepts every such tile, and each
        // visited tile is rekeyed to its wrapped cell key first. The method returns 0 regardless
        // of how many tiles it visits.
        if (visibleKeys.contains(tileKey)) {
          if (filter == null || filter.accepts(tile.getData().getCoords())) {
            tile.setKey(wrapKey(tileKey));
            tile.accept(visitor);
          }
        }
      }
    }
    return 0;
  }

  @Override
  public void collectLayerGroups(Set<LayerKey> keys, Map<LayerKey, RenderOverlay> groups) {
    // Adds one wrapped key per active level, then the selection groups built in the last
    // prepareFrame.
    for (LevelData data : indoorState.getActiveLevelData()) {
      keys.add(wrapKey(data.getCellKey()));
    }
    groups.putAll(overlayGroups);
  }

  @Override
  public int getUpdateFlags(ViewState state) {
    // The result is 2 whenever the fader moved this frame or any transition was stepped, and 0
    // otherwise.
    int bits = 0;
    if (undergroundFader.tick()) {
      bits = 2;
    }

    synchronized (activeTransitions) {
      if (!activeTransitions.isEmpty()) {
        Iterator<LevelTransition> transitionsIter = activeTransitions.iterator();
        while (transitionsIter.hasNext()) {
          // A transition whose step returns false is dropped and forces a layer rebuild, but it
          // still counts as activity for this frame.
          if (!transitionsIter.next().step()) {
            transitionsIter.remove();
            needsUpdate = true;
          }
          bits = 2;
        }
        // When the last transition has finished, the renderer levels are reset, IndoorState
        // forgets its transitions and a redraw is requested; this only runs if the set held
        // transitions at entry.
        if (activeTransitions.isEmpty()) {
          indoorRenderer.resetLevels();
          indoorState.clearTransitions();
          notifyChanged();
        }
      }
      return bits;
    }
  }

  @Override
  public ViewBounds getViewBounds() {
    // Always null; this overlay reports no view bounds of its own.
    return null;
  }
}
