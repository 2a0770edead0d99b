/*
 * Map gesture callbacks: Android's tap, scroll and fling callbacks plus rotation, scale and tilt
 * events.
 */
package com.google.android.m4b.maps.gesture;

import android.view.GestureDetector;

public interface Listener
    extends GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

  boolean onRotation(RotationEvent event);

  boolean onScale(ScaleEvent event);

  boolean onTilt(TiltEvent event);
}
