// Stand-in for the map SDK's internal source.IndoorTileSource: indoor tiles over another source, with the level shown per building (plain: no tile geometry).
package com.google.android.m4b.maps.source;

import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.indoor.ColorScheme;
import com.google.android.m4b.maps.indoor.IndoorState;
import com.google.android.m4b.maps.model.FeatureId.CellKey;
import com.google.android.m4b.maps.model.Level;
import com.google.android.m4b.maps.view.ViewState;
import java.util.*;

public class IndoorTileSource extends TileSource {
    private final TileSource delegate; public final Map<Object, Level> levels = new HashMap<>();
    public final Set<TileKey> tileKeys = new HashSet<>(); public final Set<CellKey> cellKeys = new HashSet<>(); public CellKey focus; public boolean valid;
    public IndoorTileSource(TileSource delegate, ColorScheme colors, int tileSize, IndoorState state) { this.delegate = delegate; }
    public CellKey getFocusKey(ViewState s) { return focus; }
    public Set<CellKey> getVisibleCellKeys(ViewState s) { return cellKeys; }
    public Set<TileKey> getIndoorTileKeys(ViewState s) { return tileKeys; }
    public Set<TileKey> getTileKeys(ViewState s) { return tileKeys; }
    public void invalidate() { valid = false; }
    public void resetLevels() { levels.clear(); }
    public void setLevel(Object key, Level level) { levels.put(key, level); }
}
