// Stand-in for the map SDK's internal gesture.TouchSample: one touch event of the gesture history.
package com.google.android.m4b.maps.gesture;

import android.content.res.Resources;

public abstract class TouchSample {
    public abstract int getPointerCount();
    public abstract float getX(int i);
    public abstract float getY(int i);
    public abstract long getEventTime();
    public abstract void recycle();
    /** Direction of the line from the first to the last pointer. */
    public float getAngle() { int l = getPointerCount() - 1; return computeAngle(getX(0), getY(0), getX(l), getY(l)); }
    public float getSpan() { int l = getPointerCount() - 1; return (float) Math.hypot(getX(l) - getX(0), getY(l) - getY(0)); }
    public float getWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }
    public float getHeight() { return Resources.getSystem().getDisplayMetrics().heightPixels; }
    public static float computeAngle(float x0, float y0, float x1, float y1) { return (float) Math.atan2(y1 - y0, x1 - x0); }
}
