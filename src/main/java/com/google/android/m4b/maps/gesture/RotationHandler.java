/*
 * Decides whether two fingers are turning rather than pinching, by comparing the angle change of
 * the finger line between the first multi-pointer sample and the newest sample with the change in
 * finger spread over the same samples.
 */
package com.google.android.m4b.maps.gesture;

import java.util.LinkedList;
import java.util.List;

public final class RotationHandler extends GestureHandler {

  public RotationHandler(ListenerAdapter adapter) {
    super(adapter);
  }

  @Override
  public final Decision decide(long firstEventTime, LinkedList<TouchSample> history,
      List<GestureHandler> active) {
    // Never starts alongside an exclusive handler such as ScaleHandler or QuickFlingHandler.
    for (GestureHandler other : active) {
      if (other.isExclusive()) {
        return Decision.NO;
      }
    }
    if (history.size() < 3) {
      return Decision.MAYBE;
    }

    // The required angle change doubles when another handler is already active.
    float threshold = active.isEmpty() ? 0.08726646f : 0.17453292f;
    float minSpan = 0.75f;
    TouchSample first = null;
    for (TouchSample sample : history) {
      if (sample.getPointerCount() > 1) {
        first = sample;
        break;
      }
    }
    TouchSample last = history.getLast();
    if (first == null) {
      return Decision.NO;
    }
    if (last.getPointerCount() <= 1) {
      return Decision.NO;
    }

    float firstAngle = first.getAngle();
    float lastAngle = last.getAngle();
    float a = angleDelta(firstAngle, lastAngle);
    float alpha = Math.abs(a);
    if (alpha < threshold) {
      return Decision.NO;
    }

    // Spread is measured against the mean of width and height, and the newest spread must be at
    // least 0.75 of that mean.
    float m = (last.getWidth() + last.getHeight()) * 0.5f;
    float q1 = last.getSpan() / m;
    if (q1 < minSpan) {
      return Decision.NO;
    }

    float q0 = first.getSpan() / m;
    float pDelta = Math.abs(q1 - q0);
    if (pDelta == 0) {
      return Decision.YES;
    }

    // Angle change per unit of spread change. Alpha 0.2 with spread going from 0.8 to 1.0 gives
    // 1.0, which is YES; spread going from 0.8 to 1.1 gives about 0.67, which is MAYBE; a ratio
    // below 0.5 is NO.
    float cvt = alpha / pDelta;
    float cvt0 = 0.5f;
    if (cvt < cvt0) {
      return Decision.NO;
    }

    return cvt < 0.9f ? Decision.MAYBE : Decision.YES;
  }

  @Override
  protected final boolean onStart(MultiTouchGestureDetector detector) {
    return this.adapter.onRotationBegin(detector);
  }

  @Override
  protected final boolean onUpdate(MultiTouchGestureDetector detector) {
    return this.adapter.onRotationUpdate(detector);
  }

  @Override
  protected final void onStop(MultiTouchGestureDetector detector) {
    this.adapter.onRotationEnd(detector);
  }
}
