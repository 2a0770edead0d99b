// Stand-in for the map SDK's internal gesture.TouchGestureDetector: the platform GestureDetector.
package com.google.android.m4b.maps.gesture;

public class TouchGestureDetector extends android.view.GestureDetector {
    public TouchGestureDetector(android.content.Context c, OnGestureListener l, android.os.Handler h) { super(c, l, h); }
}
