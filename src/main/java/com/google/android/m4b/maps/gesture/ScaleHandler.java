/*
 * Decides whether two fingers are pinching. Each sample back to the last pointer-count change must
 * keep its finger-line angle close to the newest sample's angle, and the spread must change enough
 * relative to the mean of width and height. Being exclusive, it keeps RotationHandler from
 * starting while it is active.
 */
package com.google.android.m4b.maps.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class ScaleHandler extends GestureHandler {

  public ScaleHandler(ListenerAdapter adapter) {
    super(adapter);
  }

  @Override
  public final boolean isExclusive() {
    return true;
  }

  @Override
  public final Decision decide(long firstEventTime, LinkedList<TouchSample> history,
      List<GestureHandler> active) {
    if (history.size() < 3) {
      return Decision.MAYBE;
    }

    float kMaxRadial = 0.17453292f;
    TouchSample last = history.getLast();
    float lastAngle = last.getAngle();
    ListIterator<TouchSample> it = history.listIterator(history.size());
    TouchSample first = last;
    while (it.hasPrevious()) {
      TouchSample s = it.previous();
      if (s.getPointerCount() != last.getPointerCount()) {
        break;
      }
      // Any sample whose angle differs from the newest by more than kMaxRadial rejects
      // immediately.
      if (Math.abs(angleDelta(lastAngle, s.getAngle())) > kMaxRadial) {
        return Decision.NO;
      }
      first = s;
    }
    // For example, width 1000 and height 2000 give a mean of 1500, and a spread change from 300 to
    // 500 gives 0.133, which is YES with nothing active but MAYBE when another handler is active.
    float minSpanFraction = active.isEmpty() ? 0.1f : 0.2f;

    float initialSpan = first.getSpan();
    float finalSpan = last.getSpan();
    float m = (last.getHeight() + last.getWidth()) * 0.5f;
    float spanChangeFraction = Math.abs(initialSpan - finalSpan) / m;
    return spanChangeFraction < minSpanFraction ? Decision.MAYBE : Decision.YES;
  }

  @Override
  protected final boolean onStart(MultiTouchGestureDetector detector) {
    return this.adapter.onScaleBegin(detector, false);
  }

  @Override
  protected final boolean onUpdate(MultiTouchGestureDetector detector) {
    return this.adapter.onScaleUpdate(detector, false);
  }

  @Override
  protected final void onStop(MultiTouchGestureDetector detector) {
    this.adapter.onScaleEnd(detector, false);
  }
}
