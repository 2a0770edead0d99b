/*
 * Applies the AngleHandler test on the screen's own axes, so both fingers must move together
 * vertically, and reports the result through the tilt callbacks.
 */
package com.google.android.m4b.maps.gesture;

public final class TiltHandler extends AngleHandler {

  public TiltHandler(ListenerAdapter adapter) {
    super(adapter);
  }

  @Override
  protected final float normalizeAngle(float alpha) {
    // Scores an angle by its distance from Math.PI / 2, so a finger line at that angle scores 0,
    // while one at 0 scores Math.PI / 2 and fails the default threshold.
    float absAlpha = Math.abs(alpha);
    float beta = (float) (Math.PI / 2 - absAlpha);
    return Math.abs(beta);
  }

  @Override
  protected final float getX(TouchSample sample, int i) {
    return sample.getX(i);
  }

  @Override
  protected final float getY(TouchSample sample, int i) {
    return sample.getY(i);
  }

  @Override
  protected final boolean onStart(MultiTouchGestureDetector detector) {
    return this.adapter.onTiltBegin(detector);
  }

  @Override
  protected final boolean onUpdate(MultiTouchGestureDetector detector) {
    return this.adapter.onTiltUpdate(detector);
  }

  @Override
  protected final void onStop(MultiTouchGestureDetector detector) {
    this.adapter.onTiltEnd(detector);
  }
}
