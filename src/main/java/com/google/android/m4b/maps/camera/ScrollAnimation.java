/*
 * Zooms about a point by rebuilding, on every frame, an EaseToAnimation from the current state to
 * a target from CameraController.applyBounds. Each rebuild gets only the time left since
 * construction. Its flags are those of the latest ease, or 0 before the first frame.
 */
package com.google.android.m4b.maps.camera;

import android.os.SystemClock;

final class ScrollAnimation extends com.google.android.m4b.maps.bu.e {
  private final float deltaX, deltaY, deltaZoom;
  private final int durationMs;
  private final long startTime;
  private com.google.android.m4b.maps.bu.e animation;

  private final com.google.android.m4b.maps.bu.d projection;

  /**
   * Zooms by deltaZoom about the given point, eased over the remaining
   * duration.
   */
  protected ScrollAnimation(com.google.android.m4b.maps.bu.b startState,
      com.google.android.m4b.maps.bu.d projection, float deltaZoom, float deltaX,
      float deltaY, int durationMs) {
    super(startState);
    this.projection = projection;
    this.deltaX = deltaX;
    this.deltaY = deltaY;
    this.deltaZoom = deltaZoom;
    this.durationMs = durationMs;
    this.startTime = SystemClock.uptimeMillis();
  }

  @Override
  public com.google.android.m4b.maps.bu.c a(
      com.google.android.m4b.maps.bu.a projection) {
    final com.google.android.m4b.maps.bu.b to = CameraController.applyBounds(a,
        projection, this.projection, deltaZoom, deltaX, deltaY);
    // The remaining time shrinks each frame. Once it reaches zero or below, EaseToAnimation clamps
    // it to 0 and hands over to the target at once.
    final int duration = durationMs
    - (int) (SystemClock.uptimeMillis() - startTime);
    animation = new EaseToAnimation(a,
        to, duration, true, 0);
    return animation.a(projection);
  }

  @Override
  public int a() {
    return animation == null ? 0 : animation.a();
  }
}
