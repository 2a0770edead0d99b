// Stand-in for the map SDK's internal gesture.ScaleEvent: phase (0 begin, 1 update, 2 end, 3 fling end) and the detector to read values from.
package com.google.android.m4b.maps.gesture;

public class ScaleEvent {
    public final int phase; public final MultiTouchGestureDetector detector;
    public ScaleEvent(int phase, MultiTouchGestureDetector detector) { this.phase = phase; this.detector = detector; }
}
