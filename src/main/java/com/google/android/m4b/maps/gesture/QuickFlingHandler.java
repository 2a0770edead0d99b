/*
 * Recognizes a brief two-finger touch with little movement. It is decided only on a lift and
 * answers YES when the history's first and last two-pointer samples fall within 300 ms of the
 * history start and neither finger moved more than 0.125 of the sample width or height. It is
 * exclusive, so RotationHandler will not start while it is active, and it reports through the
 * scale callbacks with the fling flag set.
 */
package com.google.android.m4b.maps.gesture;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class QuickFlingHandler extends GestureHandler {

  public QuickFlingHandler(ListenerAdapter adapter) {
    super(adapter);
  }

  @Override
  public final boolean isSimultaneous() {
    return true;
  }

  @Override
  public final boolean isExclusive() {
    return true;
  }

  @Override
  public final boolean expectsRelease() {
    return true;
  }

  @Override
  public final Decision decide(long firstEventTime, LinkedList<TouchSample> history,
      List<GestureHandler> activeHandlers) {
    TouchSample first = null;
    LinkedList<TouchSample> samples = history;
    Iterator<TouchSample> it = samples.iterator();
    for (; it.hasNext(); ) {
      TouchSample s = it.next();
      if (s.getPointerCount() == 2) {
        first = s;
        break;
      }
    }
    TouchSample last = null;
    for (ListIterator<TouchSample> reverseIt = samples.listIterator(samples.size());
        reverseIt.hasPrevious(); ) {
      TouchSample s = reverseIt.previous();
      if (s.getPointerCount() == 2) {
        last = s;
        break;
      }
    }
    Decision decision;
    if (first == null || last == null) {
      decision = Decision.NO;
    } else {
      // Elapsed time is measured from firstEventTime, the start of the current history run, not
      // from the first two-pointer sample.
      long dt = last.getEventTime() - firstEventTime;
      if (dt > 300L) {
        decision = Decision.NO;
      } else {
        float dx0 = last.getX(0) - first.getX(0);
        float dy0 = last.getY(0) - first.getY(0);
        float dx1 = last.getX(1) - first.getX(1);
        float dy1 = last.getY(1) - first.getY(1);
        // Largest displacement of either finger as a fraction of width or height. For example,
        // width 1000 and dx 100 give 0.1, which is within the limit.
        float dp = Math.max(Math.max(Math.abs(dx0) / last.getWidth(), Math.abs(dy0) / last.getHeight()),
            Math.max(Math.abs(dx1) / last.getWidth(), Math.abs(dy1) / last.getHeight()));

        decision = dp > 0.125f ? Decision.NO : Decision.YES;
      }
    }
    return decision;
  }

  @Override
  protected final boolean onStart(MultiTouchGestureDetector detector) {
    return adapter.onScaleBegin(detector, true);
  }

  @Override
  protected final boolean onUpdate(MultiTouchGestureDetector detector) {
    return adapter.onScaleUpdate(detector, true);
  }

  @Override
  protected final void onStop(MultiTouchGestureDetector detector) {
    adapter.onScaleEnd(detector, true);
  }
}
