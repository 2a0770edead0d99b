/*
 * Continues a pan after a fling. setVelocity stores a negated, scaled velocity and a timestamp.
 * Each frame then decays it exponentially and shifts the view through
 * CameraController.offsetState, reporting flag 2 until both components reach zero.
 */
package com.google.android.m4b.maps.camera;

import android.os.SystemClock;

/**
 * Pans the map using a fling from the user dragging their finger across the
 * screen.
 */
final class FlingAnimation extends com.google.android.m4b.maps.bu.e {
  // Current fling velocity.
  private float velocityX, velocityY;
  private long lastTime;
  private final com.google.android.m4b.maps.bu.d projection;

  public FlingAnimation(com.google.android.m4b.maps.bu.b startState,
      com.google.android.m4b.maps.bu.d projection) {
    super(startState);
    this.projection = projection;
  }

  synchronized final void setVelocity(float velocityX, float velocityY) {
    // Negated and scaled by 0.001, so a velocity of 1000 becomes -1. Resetting the time makes the
    // first frame measure from this call.
    this.velocityX = -0.001f * velocityX;
    this.velocityY = -0.001f * velocityY;
    this.lastTime = SystemClock.uptimeMillis();
  }

  @Override
  public com.google.android.m4b.maps.bu.c a(
      com.google.android.m4b.maps.bu.a projection) {
    com.google.android.m4b.maps.bu.c nextMotion = this;

    float deltaX, deltaY;
    long time = SystemClock.uptimeMillis();
    synchronized (this) {
      // Decays the velocity over deltaT
      long deltaT = time - lastTime;
      lastTime = time;
      // The distance is the integral of the decaying speed over deltaT. For 16 ms, ratio ≈ 0.908
      // and delta ≈ 15.3.
      float ratio = (float) Math.exp(-deltaT * 0.006f);
      float delta = (1 - ratio) / 0.006f;
      deltaX = delta * this.velocityX;
      deltaY = delta * velocityY;
      this.velocityX = ratio * this.velocityX;
      velocityY = ratio * velocityY;

      // Below 0.15 on both axes the fling stops, so the step hands over and the flags drop to 0.
      if (Math.abs(this.velocityX) < 0.15f && Math.abs(velocityY) < 0.15f) {
        this.velocityX = velocityY = 0;
      }
    }

    // Apply update
    a = this.projection.a(CameraController.offsetState(a,
        projection, deltaX, deltaY));

    if (velocityX == 0.0f && velocityY == 0.0f) {
      nextMotion = a;
    }
    return nextMotion;
  }

  @Override
  public int a() {
    return velocityX == 0.0f && velocityY == 0.0f ? 0
        : 2;
  }
}
