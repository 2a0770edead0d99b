// Stand-in for the map SDK's internal gesture.GestureHandler: base of the gesture handlers; active between a successful start and stop.
package com.google.android.m4b.maps.gesture;

import java.util.LinkedList;
import java.util.List;

public abstract class GestureHandler {
    protected ListenerAdapter adapter; private boolean active;
    public GestureHandler(ListenerAdapter adapter) { this.adapter = adapter; }
    public boolean isActive() { return active; }
    public boolean isSimultaneous() { return false; }
    public boolean isExclusive() { return false; }
    public boolean expectsRelease() { return false; }
    public abstract Decision decide(long firstEventTime, LinkedList<TouchSample> history, List<GestureHandler> active);
    public boolean start(MultiTouchGestureDetector d) { return active = onStart(d); }
    public boolean update(MultiTouchGestureDetector d) { return onUpdate(d); }
    public void stop(MultiTouchGestureDetector d) { onStop(d); active = false; }
    protected abstract boolean onStart(MultiTouchGestureDetector d);
    protected abstract boolean onUpdate(MultiTouchGestureDetector d);
    protected abstract void onStop(MultiTouchGestureDetector d);
    /** b - a in radians, wrapped into [-pi, pi]. */
    public static float angleDelta(float a, float b) { double d = b - a; while (d > Math.PI) d -= 2 * Math.PI; while (d < -Math.PI) d += 2 * Math.PI; return (float) d; }
}
