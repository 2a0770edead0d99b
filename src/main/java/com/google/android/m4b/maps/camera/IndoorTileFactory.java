/*
 * Decorates another TileFactory. Each full tile source it produces is wrapped in an
 * IndoorTileSource that carries the indoor state, the tile size and a color scheme, while simple
 * tile sources pass straight through. The render cache and the color scheme are fetched lazily on
 * the first createTileSource call and then kept for every later source.
 */
package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.cache.RenderCache;
import com.google.android.m4b.maps.bj.AttributeStore;
import com.google.android.m4b.maps.bj.Scope;
import com.google.android.m4b.maps.indoor.ColorScheme;
import com.google.android.m4b.maps.indoor.IndoorState;
import com.google.android.m4b.maps.source.IndoorTileSource;
import com.google.android.m4b.maps.source.SimpleTileSource;
import com.google.android.m4b.maps.source.TileFactory;
import com.google.android.m4b.maps.source.TileSource;
import com.google.android.m4b.maps.threading.TaskExecutors;

/**
 * A TileFactory decorator that wraps the tile sources it creates with indoor information.
 */
final class IndoorTileFactory implements TileFactory {
  private final TileFactory tileFactory;
  private final IndoorState indoorState;
  private final int tileSize;
  private RenderCache renderCache;
  private ColorScheme colorScheme;

  public IndoorTileFactory(TileFactory tileFactory,
      int tileSize, IndoorState state) {
    this.tileFactory = tileFactory;
    this.tileSize = tileSize;
    this.indoorState = state;
  }

  @Override
  public TileSource createTileSource(Scope scope, int viewWidth,
      boolean usePvfSymbols, AttributeStore pvfAttributes, TaskExecutors executors) {
    // The wrapped factory builds the underlying source first, and the indoor wrapper is layered on
    // top of it.
    TileSource delegate =
        tileFactory.createTileSource(scope, viewWidth, usePvfSymbols, pvfAttributes, executors);
    if (renderCache == null) {
      renderCache = RenderCache.getInstance();
    }
    if (colorScheme == null) {
      // The color scheme is fetched once and then reused.
      colorScheme = indoorState.getColorScheme();
    }
    // All sources created after the first share the first color scheme fetched, so a different
    // scheme returned later by indoorState is not seen here.
    return new IndoorTileSource(delegate, colorScheme, tileSize, indoorState);
  }

  @Override
  public SimpleTileSource createSimpleTileSource(Scope scope,
      boolean usePvfSymbols, AttributeStore pvfAttributes, TaskExecutors executors) {
    // Simple tile sources come from the wrapped factory and get no indoor wrapping.
    return tileFactory.createSimpleTileSource(scope, usePvfSymbols, pvfAttributes, executors);
  }
}
