// Stand-in for the map SDK's internal indoor.IndoorSelector: the indoor tiles in view; each gets a selection overlay, others NONE.
package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.data.TileData;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tiles registered through addTileKey all share one selection overlay; a key already present
 * notifies no listener.
 */
public class IndoorSelector {
    public interface Listener { void onDataChanged(); }
    public static final SelectionOverlay NONE = new SelectionOverlay();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<TileKey> keys = new HashSet<>(); private final SelectionOverlay selection = new SelectionOverlay();
    public void addListener(Listener l) { listeners.add(l); }
    public void removeListener(Listener l) { listeners.remove(l); }
    public synchronized void addTileKey(TileKey k) { if (keys.add(k)) for (Listener l : listeners) l.onDataChanged(); }
    public synchronized SelectionOverlay getOverlay(TileData d) { return keys.contains(d.getCoords()) ? selection : NONE; }
}
