// Stand-in for the map SDK's internal gesture.MotionEventSample: a TouchSample holding a copy of a MotionEvent.
package com.google.android.m4b.maps.gesture;

import android.view.MotionEvent;

public class MotionEventSample extends TouchSample {
    private final MotionEvent e;
    public MotionEventSample(MotionEvent e) { this.e = MotionEvent.obtain(e); }
    public int getPointerCount() { return e.getPointerCount(); }
    public float getX(int i) { return e.getX(i); }
    public float getY(int i) { return e.getY(i); }
    public long getEventTime() { return e.getEventTime(); }
    public void recycle() { e.recycle(); }
}
