// Stand-in for the map SDK's internal gesture.DragEvent: a two-finger drag delivered as a rotation.
package com.google.android.m4b.maps.gesture;

public class DragEvent extends RotationEvent { public DragEvent(int phase, MultiTouchGestureDetector d) { super(phase, d); } }
