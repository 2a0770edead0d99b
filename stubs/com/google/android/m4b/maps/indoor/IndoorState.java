// Stand-in for the map SDK's internal indoor.IndoorState: focus, visible cells, levels and level transitions (plain: no renderer makes transitions).
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.data.Building;
import com.google.android.m4b.maps.level.IndoorLevel;
import com.google.android.m4b.maps.level.LevelData;
import com.google.android.m4b.maps.model.FeatureId.CellKey;
import com.google.android.m4b.maps.model.Level;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds indoor focus and level state in public maps that callers fill directly; only setFocusKey
 * notifies listeners, and only when the key changes.
 */
public class IndoorState {
    public interface Listener { void onIndoorStateChanged(IndoorState s); void onLevelChanged(IndoorLevel l); }
    private final ColorScheme colors = new ColorScheme();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private CellKey focusKey; public Set<CellKey> visibleCells; public Building focused;
    public final Map<Building, LevelData> selected = new HashMap<>();
    public final Map<Object, Level> oldLevels = new HashMap<>(), newLevels = new HashMap<>();
    private final Set<List<Level>> recorded = new HashSet<>();
    private final List<LevelTransition> transitions = new ArrayList<>();
    public final List<IndoorLevel> visibleLevels = new ArrayList<>();
    public final Map<IndoorLevel, LevelData> levelData = new LinkedHashMap<>();
    public ColorScheme getColorScheme() { return colors; }
    public void addListener(Listener l) { listeners.add(l); }
    public void removeListener(Listener l) { listeners.remove(l); }
    public void setFocusKey(CellKey k) { if (Objects.equals(k, focusKey)) return; focusKey = k; for (Listener l : listeners) l.onIndoorStateChanged(this); }
    public void setVisibleCellKeys(Set<CellKey> k) { visibleCells = k; }
    /**
     * Nothing is ever added to this list, so it stays empty; clearTransitions also forgets the
     * pairs kept by recordTransition.
     */
    public Collection<? extends LevelTransition> getTransitions() { return transitions; }
    public Building getFocusedBuilding() { return focused; }
    public LevelData getSelectedLevelData(Building b) { return selected.get(b); }
    public Level getOldLevel(Object key) { return oldLevels.get(key); }
    public Level getNewLevel(Object key) { return newLevels.get(key); }
    public boolean hasTransition(Level a, Level b) { return recorded.contains(Arrays.asList(a, b)); }
    public void recordTransition(Level a, Level b) { recorded.add(Arrays.asList(a, b)); }
    /** No renderer draws level geometry here, so there is no transition to make. */
    public LevelTransition createTransition(Object levelId, boolean animated, boolean shadow, boolean in) { return null; }
    public List<IndoorLevel> getVisibleLevels() { return visibleLevels; }
    public LevelData getLevelData(IndoorLevel l) { return levelData.get(l); }
    public Iterable<LevelData> getActiveLevelData() { List<LevelData> r = new ArrayList<>(); for (IndoorLevel l : visibleLevels) if (levelData.get(l) != null) r.add(levelData.get(l)); return r; }
    public void clearTransitions() { transitions.clear(); recorded.clear(); }
}
