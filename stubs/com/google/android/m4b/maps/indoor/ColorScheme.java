// Stand-in for the map SDK's internal indoor.ColorScheme: indoor colours; tells listeners when they change.
package com.google.android.m4b.maps.indoor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ColorScheme {
    public interface Listener { void onChanged(); }
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public void addListener(Listener l) { listeners.add(l); }
    public void removeListener(Listener l) { listeners.remove(l); }
}
