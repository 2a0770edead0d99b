/*
 * Applies the AngleHandler test with the axes swapped, so both fingers must move together
 * horizontally on screen, and reports the result through the drag callbacks.
 */
package com.google.android.m4b.maps.gesture;

public final class AngleRotationHandler extends AngleHandler {

  public AngleRotationHandler(ListenerAdapter adapter) {
    super(adapter);
    // The required move drops to 0.05 of the sample height. A spanTolerance of
    // tan(0.3490658503988659), about 0.364, rejects when vertical screen movement exceeds about
    // 0.364 times the horizontal movement.
    this.minMoveRatio = 0.05f;
    this.spanTolerance = (float) Math.tan(0.3490658503988659);
  }

  @Override
  protected final float normalizeAngle(float alpha) {
    // Scores an angle a as min(|a|, ||a| - 3.141592653589793|), so angles near 0 and angles near
    // that constant both score low.
    float absAlpha = Math.abs(alpha);
    float normalized = (float) Math.abs(absAlpha - 3.141592653589793);
    absAlpha = normalized < absAlpha ? normalized : absAlpha;
    return absAlpha;
  }

  @Override
  protected final float getX(TouchSample sample, int i) {
    return sample.getY(i);
  }

  @Override
  protected final float getY(TouchSample sample, int i) {
    return sample.getX(i);
  }

  @Override
  protected final boolean onStart(MultiTouchGestureDetector detector) {
    return this.adapter.onDragBegin(detector);
  }

  @Override
  protected final boolean onUpdate(MultiTouchGestureDetector detector) {
    return this.adapter.onDragUpdate(detector);
  }

  @Override
  protected final void onStop(MultiTouchGestureDetector detector) {
    this.adapter.onDragEnd(detector);
  }
}
