/*
 * Turns raw MotionEvents into tilt, rotation (or angle-based drag), scale and quick-fling
 * gestures, and also passes every event to a TouchGestureDetector for taps, scrolls and long
 * presses. onTouchEvent first applies a screen-edge filter. Once the rejected flag is set, events
 * go to dispatchEvent, which keeps a short sample history and asks each idle handler, in
 * registration order, whether to start. While handlers are active, move events refresh the shared
 * start and current measurements through recordGestureState and call each handler's update, and
 * handlers read the results back through getScaleFactor, getTilt, getRotation and the focus
 * getters. Once handlers are active, a lift or cancel stops them and resets all state.
 */
package com.google.android.m4b.maps.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.m4b.maps.util.Features;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.Checks;

public final class MultiTouchGestureDetector {

  /**
   * Handlers in the order dispatchEvent evaluates them: tilt, the rotation slot, scale, then quick
   * fling.
   */
  private final List<GestureHandler> handlers = new ArrayList<GestureHandler>();
  /**
   * Handlers whose start succeeded; onTouchEvent takes the handler-update path only while this
   * list is non-empty.
   */
  private final List<GestureHandler> activeHandlers = new ArrayList<GestureHandler>();
  /**
   * Recent samples, oldest first, capped at 20 and trimmed to a 250 ms window by dispatchEvent;
   * each removed sample is recycled.
   */
  private final LinkedList<TouchSample> history = new LinkedList<TouchSample>();
  private final GestureHandler tiltHandler;
  private final GestureHandler rotationHandler;
  private final GestureHandler scaleHandler;
  private final GestureHandler flingHandler;
  private TouchGestureDetector touchDetector;
  /**
   * Set on a down when neither tracked pointer is in the edge band, or on a move that leaves the
   * band. While it is set, events go to dispatchEvent instead of the edge filter. It is cleared by
   * reset, by a cancel reaching dispatchEvent, and after a lift there.
   */
  private boolean rejected;
  /**
   * True while at least one tracked pointer sits in the edge band after a down; the focus then
   * follows the pointer outside the band.
   */
  private boolean inProgress;
  private MotionEvent lastEvent;
  /**
   * Reference event for span, focus, tilt and rotation deltas, replaced on each down and whenever
   * a handler update returns true.
   */
  private MotionEvent startEvent;
  private Context context;
  /**
   * Width of the edge band from ViewConfiguration; maxEdgeX and maxEdgeY mark the far sides and
   * are recomputed on each down.
   */
  private float edgeSlop;
  private float maxEdgeX;
  private float maxEdgeY;
  /**
   * Time of the first sample added to an empty history; trimming does not move it, so
   * QuickFlingHandler measures elapsed time from here.
   */
  private long firstEventTime;
  private float scaleFactor;
  private float focusX;
  private float focusY;
  private float startFocusX;
  private float startFocusY;
  private float startSpanX;
  private float startSpanY;
  private float spanX;
  private float spanY;
  /**
   * spanLength, startSpanLength and scaleFactor use -1 as a not-yet-computed marker, which
   * recordGestureState restores.
   */
  private float spanLength;
  private float startSpanLength;
  private float startY0;
  private float currentY0;
  private float tilt;
  private boolean tiltComputed;
  private float rotation;
  private boolean rotationComputed;
  private long timeDelta;
  /**
   * Sum of the pressures of the first and last pointer; a move updates handlers only while
   * currentPressure / startPressure exceeds 0.67.
   */
  private float currentPressure;
  private float startPressure;

  /**
   * Builds the handler list, with the feature flag choosing RotationHandler or
   * AngleRotationHandler for the rotation slot; the TouchGestureDetector is given a Handler on the
   * main looper.
   */
  public MultiTouchGestureDetector(Context context, ListenerAdapter listener) {
    ViewConfiguration config = ViewConfiguration.get(context);
    this.context = context;
    this.edgeSlop = config.getScaledEdgeSlop();
    handlers.add(tiltHandler = new TiltHandler(listener));
    if (Features.useRotationGesture()) {
      handlers.add(rotationHandler = new RotationHandler(listener));
    } else {
      handlers.add(rotationHandler = new AngleRotationHandler(listener));
    }
    handlers.add(scaleHandler = new ScaleHandler(listener));
    handlers.add(flingHandler = new QuickFlingHandler(listener));
    touchDetector = new TouchGestureDetector(context, listener, new Handler(Looper.getMainLooper()));
    touchDetector.setIsLongpressEnabled(true);
    touchDetector.setOnDoubleTapListener(listener);
  }

  private static boolean isHandlerActive(GestureHandler handler) {
    return handler != null && handler.isActive();
  }

  /**
   * Converts a pointer's view-relative x into screen coordinates by adding pointer 0's raw offset.
   * For example, rawX 500, x 100 and a pointer x of 300 give 700.
   */
  private static float getAdjustedX(MotionEvent event, int pointerIndex) {
    return event.getRawX() - event.getX() + event.getX(pointerIndex);
  }

  private static float getAdjustedY(MotionEvent event, int pointerIndex) {
    return event.getRawY() - event.getY() + event.getY(pointerIndex);
  }

  public final boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    // Pointer index of a POINTER_DOWN or POINTER_UP action, taken from the index bits of the
    // action value.
    int pointerIndex = (action & 0xff00) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

    // While a pointer lies in the screen edge area, no gesture is recognized.
    if (!this.rejected) {
      switch (action) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
        // Because the index bits stay in the action value, this case matches a pointer-down for
        // pointer index 1 only.
        case MotionEvent.ACTION_POINTER_DOWN + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT): {
          DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
          this.maxEdgeX = metrics.widthPixels - this.edgeSlop;
          this.maxEdgeY = metrics.heightPixels - this.edgeSlop;
          // reset clears startEvent, so startEvent must be set again before recordGestureState,
          // which reads it.
          reset();
          this.startEvent = MotionEvent.obtain(event);
          this.timeDelta = 0;
          recordGestureState(event);

          // Pointer 0 is tested with raw coordinates; the last pointer goes through getAdjustedX/Y
          // because getRawX/getRawY report pointer 0.
          boolean firstPointerNearEdge =
              event.getRawX() < edgeSlop
                  || event.getRawY() < edgeSlop
                  || event.getRawX() > maxEdgeX
                  || event.getRawY() > maxEdgeY;
          boolean lastPointerNearEdge =
              getAdjustedX(event, event.getPointerCount() - 1) < edgeSlop
                  || getAdjustedY(event, event.getPointerCount() - 1) < edgeSlop
                  || getAdjustedX(event, event.getPointerCount() - 1) > maxEdgeX
                  || getAdjustedY(event, event.getPointerCount() - 1) > maxEdgeY;
          // With both pointers in the band the focus is (-1, -1), and with one in the band it is
          // the other pointer. With neither, rejected is set and handler dispatch begins.
          if (firstPointerNearEdge && lastPointerNearEdge) {
            this.inProgress = true;
            this.focusX = -1;
            this.focusY = -1;
          } else if (firstPointerNearEdge) {
            this.inProgress = true;
            this.focusX = event.getX(event.getPointerCount() - 1);
            this.focusY = event.getY(event.getPointerCount() - 1);
          } else if (lastPointerNearEdge) {
            this.inProgress = true;
            this.focusX = event.getX(0);
            this.focusY = event.getY(0);
          } else {
            this.rejected = true;
          }
          break;
        }

        case MotionEvent.ACTION_MOVE:
          // Re-checks the band on each move; once both tracked pointers are clear of it, edge mode
          // ends and later events go to dispatchEvent.
          if (this.inProgress) {
            boolean firstPointerNearEdge =
                event.getRawX() < edgeSlop
                    || event.getRawY() < edgeSlop
                    || event.getRawX() > maxEdgeX
                    || event.getRawY() > maxEdgeY;
            boolean lastPointerNearEdge =
                getAdjustedX(event, event.getPointerCount() - 1) < edgeSlop
                    || getAdjustedY(event, event.getPointerCount() - 1) < edgeSlop
                    || getAdjustedX(event, event.getPointerCount() - 1) > maxEdgeX
                    || getAdjustedY(event, event.getPointerCount() - 1) > maxEdgeY;
            if (firstPointerNearEdge && lastPointerNearEdge) {
              this.focusX = -1;
              this.focusY = -1;
            } else if (firstPointerNearEdge) {
              this.focusX = event.getX(event.getPointerCount() - 1);
              this.focusY = event.getY(event.getPointerCount() - 1);
            } else if (lastPointerNearEdge) {
              this.focusX = event.getX(0);
              this.focusY = event.getY(0);
            } else {
              this.inProgress = false;
              this.rejected = true;
            }
          }
          break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_POINTER_UP + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
          if (this.inProgress) {
            // If pointer 0 lifts, the focus moves to the last pointer; otherwise it moves to
            // pointer 0.
            this.focusX = event.getX(pointerIndex == 0 ? event.getPointerCount() - 1 : 0);
            this.focusY = event.getY(pointerIndex == 0 ? event.getPointerCount() - 1 : 0);
          }
          break;
      }
    } else {
      boolean anyHandlerActive = !activeHandlers.isEmpty();
      if (!anyHandlerActive) {
        // With no handler active, every event, including downs, is sampled into the history for a
        // start decision.
        dispatchEvent(MotionEvent.obtain(event), null);
      } else {
        switch (action) {
          case MotionEvent.ACTION_MOVE: {
            recordGestureState(event);
            // Active handlers keep receiving samples, so further handlers may still be started
            // alongside them.
            dispatchEvent(this.lastEvent, null);
            // Updates are skipped while the combined pressure is at or below 0.67 of the starting
            // pressure; for example, a start of 1.0 and a current of 0.6 skip.
            if (this.currentPressure / this.startPressure > 0.67f) {
              boolean boundsChanged = false;
              for (GestureHandler handler : this.activeHandlers) {
                Checks.checkState(handler.isActive());
                boolean result = handler.update(this);
                boundsChanged |= result;
              }
              // A true update rebases startEvent, so the following deltas are measured from this
              // event.
              if (boundsChanged) {
                this.startEvent = MotionEvent.obtain(event);
              }
            }
            break;
          }
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_POINTER_UP:
          case MotionEvent.ACTION_POINTER_UP + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
            recordGestureState(event);
            // The focus is set after recordGestureState, which would otherwise leave it at the
            // midpoint that still includes the lifting pointer.
            this.focusX = event.getX(pointerIndex == 0 ? event.getPointerCount() - 1 : 0);
            this.focusY = event.getY(pointerIndex == 0 ? event.getPointerCount() - 1 : 0);
            // endActiveHandlers runs only outside edge mode; the reset that follows stops any
            // handler that is still active.
            if (!this.inProgress) {
              endActiveHandlers();
            }
            reset();
            break;
          case MotionEvent.ACTION_CANCEL:
            if (!this.inProgress) {
              endActiveHandlers();
            }
            reset();
            break;
        }
      }
    }
    touchDetector.onTouchEvent(event);
    return true;
  }

  /**
   * Appends the event to the history. If rejected is set, it then gives each idle handler a start
   * decision, and on a lift it stops the active handlers.
   */
  private final void dispatchEvent(MotionEvent event, StringBuilder dumpBuilder) {
    boolean last = false;
    int action = event.getAction();

    if (this.history.isEmpty()) {
      this.firstEventTime = event.getEventTime();
    }
    this.history.addLast(new MotionEventSample(event));
    // Keeps at most 20 samples, then drops old ones while the history spans 250 ms or more, always
    // leaving at least 3. For example, times 0, 100, 200 and 300 drop only the sample at 0.
    if (this.history.size() > 20) {
      this.history.removeFirst().recycle();
    }
    while (this.history.getLast().getEventTime() - this.history.getFirst().getEventTime() >= 250L
        && this.history.size() > 3) {
      this.history.removeFirst().recycle();
    }

    switch (action) {
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
        last = true;
        break;
      case MotionEvent.ACTION_CANCEL:
        // Clearing rejected here means the handler loop below is skipped, so a cancel never starts
        // a handler.
        this.rejected = false;
        break;
    }

    if (this.rejected) {
      handlerLoop:
      for (GestureHandler handler : this.handlers) {
        if (!handler.isActive()) {
          Decision decision;
          long firstEventTime = this.firstEventTime;
          LinkedList<TouchSample> history = this.history;
          List<GestureHandler> activeHandlers = this.activeHandlers;
          // A simultaneous handler may start only when nothing is active, and a non-simultaneous
          // one is refused if any active handler is simultaneous.
          if (handler.isSimultaneous() && !activeHandlers.isEmpty()) {
            decision = Decision.NO;
          } else {
            boolean canStart = true;
            Iterator<GestureHandler> iterator = activeHandlers.iterator();
            while (true) {
              if (!iterator.hasNext()) {
                break;
              }
              GestureHandler active = iterator.next();
              if (active.isSimultaneous()) {
                canStart = false;
                break;
              }
            }
            if (!canStart) {
              Checks.checkState(activeHandlers.size() == 1);
              decision = Decision.NO;
            } else if (last != handler.expectsRelease()) {
              decision = Decision.NO;
            } else {
              decision = handler.decide(firstEventTime, history, activeHandlers);
            }
          }
          switch (decision) {
            case YES:
              // A handler joins activeHandlers only if its start callback accepts.
              if (handler.start(this)) {
                this.activeHandlers.add(handler);
              }
              break;
            case NO:
              break;
            case MAYBE:
              // An undecided handler stops the evaluation of the remaining ones.
              break handlerLoop;
            default:
              break;
          }
        }
      }
    }

    // A lift stops every active handler and ends the handler phase by clearing rejected.
    if (last) {
      endActiveHandlers();
      this.rejected = false;
    }
  }

  private final void endActiveHandlers() {
    for (GestureHandler handler : this.activeHandlers) {
      Checks.checkState(handler.isActive());
      handler.stop(this);
    }
  }

  /**
   * Stores a copy of the event as lastEvent and measures it against startEvent, which must be
   * non-null. The spans are the vector from pointer 0 to the last pointer, the focus is their
   * midpoint, and the pressure sums the first and last pointer. It clears the cached scale, tilt
   * and rotation so the getters recompute them. With one pointer, the first and last index
   * coincide, so the span is (0, 0) and the focus is that pointer.
   */
  private final void recordGestureState(MotionEvent event) {
    float ts;
    float cs;

    this.lastEvent = MotionEvent.obtain(event);
    this.scaleFactor = this.spanLength = this.startSpanLength = -1;
    this.tilt = 0;
    this.tiltComputed = false;
    this.rotationComputed = false;

    MotionEvent s = this.startEvent;
    float sx0 = s.getX(0);
    float sy0 = s.getY(0);

    int lastStartPointerIndex = s.getPointerCount() - 1;
    float sx1 = s.getX(lastStartPointerIndex);
    float sy1 = s.getY(lastStartPointerIndex);

    float cx0 = event.getX(0);
    float cy0 = event.getY(0);

    int lastPointerIndex = event.getPointerCount() - 1;
    float cx1 = event.getX(lastPointerIndex);
    float cy1 = event.getY(lastPointerIndex);

    float tsx = sx1 - sx0;
    float tsy = sy1 - sy0;
    float tx = cx1 - cx0;
    float ty = cy1 - cy0;
    this.startSpanX = tsx;
    this.startSpanY = tsy;
    this.spanX = tx;
    this.spanY = ty;
    this.startY0 = ts = sy0;
    this.currentY0 = cs = cy0;
    this.focusX = cx0 + tx * 0.5f;
    this.focusY = cs + ty * 0.5f;
    this.startFocusX = sx0 + tsx * 0.5f;
    this.startFocusY = ts + tsy * 0.5f;
    this.timeDelta = event.getEventTime() - s.getEventTime();
    float pressure = event.getPressure(0);
    int currentLastPressureIndex = event.getPointerCount() - 1;
    float currentLastPressure = event.getPressure(currentLastPressureIndex);
    this.currentPressure = pressure + currentLastPressure;
    float startPressure0 = s.getPressure(0);
    int startLastPressureIndex = s.getPointerCount() - 1;
    float startLastPressure = s.getPressure(startLastPressureIndex);
    this.startPressure = startPressure0 + startLastPressure;
  }

  /**
   * Returns to the idle state. Handlers are stopped by checking their own isActive, so stopping
   * still reaches them after activeHandlers has been cleared.
   */
  private final void reset() {
    this.startEvent = null;
    this.lastEvent = null;
    this.inProgress = false;
    this.rejected = false;
    this.activeHandlers.clear();
    Iterator<TouchSample> iterator = this.history.iterator();
    while (iterator.hasNext()) {
      TouchSample event = iterator.next();
      event.recycle();
    }
    this.history.clear();
    for (GestureHandler handler : this.handlers) {
      if (handler.isActive()) {
        handler.stop(this);
      }
    }
  }

  /**
   * Ratio of the current span length to the start span length, computed at most once per recorded
   * event. It returns 1 if scaling is inactive or the pointer count changed since startEvent. For
   * example, a start span of (30, 40) and a current span of (60, 80) give 100 / 50 = 2.
   */
  public final float getScaleFactor() {
    if (isHandlerActive(scaleHandler)
        && this.lastEvent.getPointerCount() == this.startEvent.getPointerCount()) {
      float len = -1;
      if (this.scaleFactor == len) {
        if (this.spanLength == len) {
          float sx = this.spanX;
          float sy = this.spanY;
          float sf0 = sx * sx;
          float sf1 = sf0 + sy * sy;
          this.spanLength = (float) Math.sqrt(sf1);
        }
        float slf = this.spanLength;
        if (this.startSpanLength == len) {
          float tx = this.startSpanX;
          float ty = this.startSpanY;
          float tf0 = tx * tx;
          float tf1 = tf0 + ty * ty;
          this.startSpanLength = (float) Math.sqrt(tf1);
        }
        float tlf = this.startSpanLength;
        this.scaleFactor = slf / tlf;
      }
      return this.scaleFactor;
    } else {
      return 1;
    }
  }

  public final float getFocusX() {
    return this.focusX;
  }

  public final float getFocusY() {
    return this.focusY;
  }

  public final float getStartFocusX() {
    return this.startFocusX;
  }

  /**
   * Tilt from pointer 0's vertical movement since startEvent, scaled by -0.25, so moving from y
   * 400 to 300 gives 25; it is 0 while the tilt handler is inactive.
   */
  public final float getTilt() {
    if (!isHandlerActive(tiltHandler)) {
      return 0;
    }
    if (!this.tiltComputed) {
      float ty = this.currentY0;
      float sy = this.startY0;
      float a = ty - sy;
      float b = -a * 0.25f;
      this.tilt = b;
      this.tiltComputed = true;
    }
    return this.tilt;
  }

  /**
   * Change, via angleDelta, in the angle of the line from pointer 0 to the last pointer between
   * startEvent and lastEvent. It is 0 if the rotation-slot handler is inactive or the pointer
   * count changed.
   */
  public final float getRotation() {
    if (!isHandlerActive(rotationHandler)
        || this.lastEvent.getPointerCount() != this.startEvent.getPointerCount()) {
      return 0;
    }
    if (!this.rotationComputed) {
      MotionEvent e = this.lastEvent;
      float x0 = e.getX(0);
      float y0 = e.getY(0);
      int p1 = e.getPointerCount() - 1;
      float x1 = e.getX(p1);
      float y1 = e.getY(p1);
      float a = TouchSample.computeAngle(x0, y0, x1, y1);

      e = this.startEvent;
      x0 = e.getX(0);
      y0 = e.getY(0);
      p1 = e.getPointerCount() - 1;
      x1 = e.getX(p1);
      y1 = e.getY(p1);
      float a0 = TouchSample.computeAngle(x0, y0, x1, y1);
      this.rotation = GestureHandler.angleDelta(a0, a);
      this.rotationComputed = true;
    }
    return this.rotation;
  }
}
