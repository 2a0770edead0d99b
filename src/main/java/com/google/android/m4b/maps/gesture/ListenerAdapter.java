/*
 * Bridges the multi-touch detector and a Listener. Standard gesture callbacks are forwarded
 * unchanged, while handler callbacks become ScaleEvent, TiltEvent, RotationEvent or DragEvent
 * objects passed to the listener. init must run before onTouchEvent, because it creates the
 * MultiTouchGestureDetector that this adapter feeds and that calls back into it. The event
 * constructors receive 0 from begin methods, 1 from update methods and 2 from end methods, while a
 * fling scale end receives 3. A tilt update that the listener consumes suppresses scrolling until
 * the tilt ends.
 */
package com.google.android.m4b.maps.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ListenerAdapter
    implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
  /**
   * Created by init with this adapter as its listener, so handler callbacks come back here.
   */
  private MultiTouchGestureDetector detector;
  protected Listener listener;
  /**
   * Set when the listener consumes a tilt update and cleared at tilt end; while it is set,
   * onScroll returns false without calling the listener.
   */
  private boolean scrollSuppressed;

  @Override
  public boolean onDown(MotionEvent e) {
    return this.listener.onDown(e);
  }

  @Override
  public void onShowPress(MotionEvent e) {
    this.listener.onShowPress(e);
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return this.listener.onSingleTapUp(e);
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return !scrollSuppressed && this.listener.onScroll(e1, e2, distanceX, distanceY);
  }

  @Override
  public void onLongPress(MotionEvent e) {
    this.listener.onLongPress(e);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return this.listener.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return this.listener.onSingleTapConfirmed(e);
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    return this.listener.onDoubleTap(e);
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return this.listener.onDoubleTapEvent(e);
  }

  public void init(Context context, Listener listener) {
    this.listener = listener;
    this.detector = new MultiTouchGestureDetector(context, this);
  }

  public boolean onTouchEvent(MotionEvent me) {
    return this.detector.onTouchEvent(me);
  }

  /**
   * For a quick fling, begin and update report success without notifying the listener; only the
   * end reaches it, as a ScaleEvent with 3.
   */
  public boolean onScaleBegin(MultiTouchGestureDetector detector, boolean fling) {
    return fling || this.listener.onScale(new ScaleEvent(0, detector));
  }

  public boolean onScaleUpdate(MultiTouchGestureDetector detector, boolean fling) {
    return fling || this.listener.onScale(new ScaleEvent(1, detector));
  }

  public void onScaleEnd(MultiTouchGestureDetector detector, boolean fling) {
    if (fling) {
      this.listener.onScale(new ScaleEvent(3, detector));
    } else {
      this.listener.onScale(new ScaleEvent(2, detector));
    }
  }

  public boolean onTiltBegin(MultiTouchGestureDetector detector) {
    return this.listener.onTilt(new TiltEvent(0, detector));
  }

  public boolean onTiltUpdate(MultiTouchGestureDetector detector) {
    boolean listenerConsumed = this.listener.onTilt(new TiltEvent(1, detector));
    if (listenerConsumed) {
      scrollSuppressed = true;
    }
    return listenerConsumed;
  }

  public void onTiltEnd(MultiTouchGestureDetector detector) {
    // The flag is cleared before the end event is delivered, so scrolling resumes even if the
    // listener ignores the end.
    scrollSuppressed = false;
    this.listener.onTilt(new TiltEvent(2, detector));
  }

  public boolean onRotationBegin(MultiTouchGestureDetector detector) {
    return this.listener.onRotation(new RotationEvent(0, detector));
  }

  public boolean onRotationUpdate(MultiTouchGestureDetector detector) {
    return this.listener.onRotation(new RotationEvent(1, detector));
  }

  public void onRotationEnd(MultiTouchGestureDetector detector) {
    this.listener.onRotation(new RotationEvent(2, detector));
  }

  /**
   * Drag events from AngleRotationHandler reach the listener through its onRotation callback, not
   * a separate drag method.
   */
  public boolean onDragUpdate(MultiTouchGestureDetector detector) {
    return this.listener.onRotation(new DragEvent(1, detector));
  }

  public void onDragEnd(MultiTouchGestureDetector detector) {
    this.listener.onRotation(new DragEvent(2, detector));
  }

  public boolean onDragBegin(MultiTouchGestureDetector detector) {
    return this.listener.onRotation(new DragEvent(0, detector));
  }
}
