/*
 * Shared start test for two-finger gestures in which both fingers move together along one axis;
 * subclasses choose that axis through getX/getY and score the finger-line angle through
 * normalizeAngle. decide reads the history newest first and stops at a pointer-count change. It
 * rejects if any sample's angle or finger spread fails a threshold, if movement across the axis
 * outweighs movement along it, or if the fingers move in opposite directions. It answers YES once
 * both fingers have moved far enough along the axis, and MAYBE before that.
 */
package com.google.android.m4b.maps.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public abstract class AngleHandler extends GestureHandler {

  /**
   * A normalizeAngle result at or above angleThreshold rejects, and span divided by width below
   * ratioThreshold rejects; subclasses may change minMoveRatio and spanTolerance.
   */
  private float angleThreshold = 0.7853982f;
  private float ratioThreshold = 0.25f;
  protected float minMoveRatio = 0.125f;
  protected float spanTolerance = 1;

  public AngleHandler(ListenerAdapter adapter) {
    super(adapter);
  }

  protected abstract float normalizeAngle(float alpha);

  protected abstract float getX(TouchSample sample, int i);

  protected abstract float getY(TouchSample sample, int i);

  @Override
  public final boolean isSimultaneous() {
    return true;
  }

  @Override
  public final Decision decide(long firstEventTime, LinkedList<TouchSample> history,
      List<GestureHandler> activeHandlers) {
    Decision decision;
    // Fewer than three samples cannot show a trend yet, so the decision is deferred rather than
    // refused.
    if (history.size() < 3) {
      decision = Decision.MAYBE;
    } else {
      TouchSample last = history.getLast();
      if (last.getPointerCount() != 2) {
        decision = Decision.NO;
      } else {
        float sx0 = 0;
        float sy0 = 0;
        float sx1 = 0;
        float sy1 = 0;
        TouchSample prev = null;
        TouchSample earliestValid = last;
        // Can't use "for each" here - need the iterator for previous().
        for (ListIterator<TouchSample> it = history.listIterator(history.size());
            it.hasPrevious(); ) {
          TouchSample sample = it.previous();
          if (sample.getPointerCount() != last.getPointerCount()) {
            break;
          }
          // Every sample back to the pointer-count change must pass both checks, so one bad sample
          // rejects the whole gesture.
          float a = normalizeAngle(sample.getAngle());
          if (a >= angleThreshold) {
            return Decision.NO;
          }
          float p = sample.getSpan() / sample.getWidth();
          if (p < ratioThreshold) {
            return Decision.NO;
          }
          // Sums the absolute per-step movement of pointer 0 and of the last pointer between
          // neighbouring samples, separately for each axis.
          if (prev != null) {
            sx0 += Math.abs(getX(sample, 0) - getX(prev, 0));
            sy0 += Math.abs(getY(sample, 0) - getY(prev, 0));
            sx1 +=
                Math.abs(
                    getX(sample, sample.getPointerCount() - 1)
                        - getX(prev, prev.getPointerCount() - 1));
            sy1 +=
                Math.abs(
                    getY(sample, sample.getPointerCount() - 1)
                        - getY(prev, prev.getPointerCount() - 1));
          }
          earliestValid = sample;
          prev = sample;
        }
        float sx = sx0 + sx1;
        float sy = sy0 + sy1;
        // Rejects when the summed movement along getX exceeds the movement along getY scaled by
        // spanTolerance.
        if (sx > sy * spanTolerance) {
          decision = Decision.NO;
        } else {
          float dy0 = getY(last, 0) - getY(earliestValid, 0);
          float dy1 =
              getY(last, last.getPointerCount() - 1)
                  - getY(earliestValid, earliestValid.getPointerCount() - 1);
          // A negative product means the two fingers moved in opposite directions along the axis.
          if (dy0 * dy1 < 0) {
            decision = Decision.NO;
          } else {
            float adjustedDy0 = Math.abs(dy0) / last.getHeight();
            float adjustedDy1 = Math.abs(dy1) / last.getHeight();
            float cvt = Math.min(adjustedDy0, adjustedDy1);
            // The finger that moved less decides. With height 1000 and moves of 150 and 130, the
            // minimum is 0.13, which reaches the default 0.125 and gives YES.
            decision = cvt < minMoveRatio ? Decision.MAYBE : Decision.YES;
          }
        }
      }
    }
    return decision;
  }
}
