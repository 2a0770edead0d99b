package com.google.android.m4b.maps.camera;

import android.content.res.Resources;

import com.google.android.m4b.maps.bj.ab;

/**
 * This is the main controller responsible for managing camera animations.
 *
 * This class is the main class for manipulating the various camera transitions
 * from one camera location to the next. It provides a number of custom
 * animation transitions that can be used to smoothly pan, zoom, tilt, rotate
 * and fling.
 */
public final class CameraController implements CameraState {

  /**
   * Ratio of travel distance to world size up to which transitionTo takes the near path; above it
   * the far path and offsetDuration are used.
   */
  private int zoomThreshold = 6;
  /**
   * Multiplier applied only to the computed far-path duration.
   */
  private float zoomScale = 1.0f;

  /** Constant : used to convert Log base e to Log base 2. */
  private static final float LOG2_INVERSE = (float) (1.0 / Math.log(2.0));

  private final com.google.android.m4b.maps.bu.d projection2;
  private volatile com.google.android.m4b.maps.bu.b currentState =
      com.google.android.m4b.maps.bu.a.a;
  private volatile com.google.android.m4b.maps.bu.b targetState;
  private volatile com.google.android.m4b.maps.bu.c motion =
      com.google.android.m4b.maps.bu.a.a;

  private boolean pendingNotify;

  private StateListener stateListener;

  private boolean stateReset;

  private ViewListener viewListener;
  private MapListener mapListener;

  private ViewPointRecorder viewPointRecorder;

  /**
   * Being null, this is passed through applyMotion unprojected, so targetState is null for every
   * motion except a far transition.
   */
  private static final com.google.android.m4b.maps.bu.b EMPTY_STATE = null;

  /* Maximum zoom value */
  static float maxZoom = 21;

  // Zoom of the most recent target.
  private volatile float zoomLevel;

  private ChangeListener changeListener;

  public CameraController(Resources res) {
    this.projection2 = new com.google.android.m4b.maps.bu.d(res);
  }

  /**
   * Set a listener that will be notified whenever a new motion is applied.
   *
   * @param stateListener the state listener
   */
  public void setStateListener(StateListener stateListener) {
    this.stateListener = stateListener;
    // The next transitionTo applies its motion instantly, and does so even when it equals the
    // current motion.
    stateReset = true;
  }

  /**
   * Passes the given provider on to the projection.
   *
   * @param projectionListener the projection listener
   */
  public void addProjectionListener(com.google.android.m4b.maps.bu.d.a projectionListener) {
    projection2.a(projectionListener);
  }

  /**
   * Set a listener notified with the current state when the camera settles.
   */
  public synchronized void setViewListener(ViewListener listener) {
    viewListener = listener;
  }

  public synchronized void setMapListener(MapListener listener) {
    mapListener = listener;
  }

  /**
   * Set a change listener.
   *
   * @param listener the change listener
   */
  public synchronized void setChangeListener(ChangeListener listener) {
    changeListener = listener;
  }

  public void setViewPointRecorder(ViewPointRecorder viewPointRecorder) {
    this.viewPointRecorder = viewPointRecorder;
  }

  /**
   * Get the zoom at the given point.
   *
   * @param point the world point to convert to a zoom value
   * @return the zoom at the given world point
   */
  public float getZoomAt(ab point) {
    com.google.android.m4b.maps.bu.d.a projectionListener = projection2.a();
    // With no projection listener, maxZoom is reported.
    return projectionListener == null ? maxZoom : projectionListener.a(point);
  }

  public float getFlags() {
    com.google.android.m4b.maps.bu.d.a projectionListener = projection2.a();
    return projectionListener == null ? 2.0f : projectionListener.d();
  }

  public void setTilt(float maxTilt) {
    // The argument is ignored; a fixed value is always used.
    projection2.a(67.5f);
  }

  public com.google.android.m4b.maps.bu.b getCurrentState() {
    return currentState;
  }

  public synchronized float getZoomLevel() {
    // Zoom of the most recent target animation.
    return zoomLevel;
  }

  /**
   * Installs a new motion and wakes threads waiting on this controller. The state listener is
   * called only after the lock is released.
   */
  private void applyMotion(com.google.android.m4b.maps.bu.c motion, com.google.android.m4b.maps.bu.b state) {
    synchronized (this) {
      if (changeListener != null) {
        changeListener.onChanged();
      }

      this.motion = motion;
      // Lets step report onViewSettled once, on the first frame after this motion whose flags are
      // 0.
      pendingNotify = true;
      // currentState becomes the projected start state of the new motion, not its destination.
      currentState = projection2.a(this.motion.f());
      targetState = state != EMPTY_STATE ? projection2.a(state) : state;
      notifyAll();
    }
    if (stateListener != null) {
      stateListener.onStateChanged(false, true);
    }
  }

  private void animateMotion(com.google.android.m4b.maps.bu.c motion, int duration) {
    // A duration of 0 makes both paths instant. Any other value is used for near targets only, and
    // far targets get a computed duration.
    transitionTo(motion, duration, duration == 0 ? 0 : -1);
  }

  /**
   * Transition to the given motion.
   *
   * The duration is used when the target is near the current position, the
   * offsetDuration when it is far away. A value of 0 applies the motion
   * instantly, a value of -1 computes the duration from the distance.
   *
   * @param motion
   * @param duration
   * @param offsetDuration
   */
  public void transitionTo(com.google.android.m4b.maps.bu.c motion, int duration, int offsetDuration) {
    // An equal motion is not restarted; the view listener is told the view has settled instead.
    if (stateReset || !this.motion.equals(motion)) {
      if (stateReset) {
        duration = 0;
        offsetDuration = 0;
      }
      stateReset = false;
      com.google.android.m4b.maps.bu.b from = currentState;
      com.google.android.m4b.maps.bu.b to = motion.f().a(from);

      synchronized (this) {
        zoomLevel = to.a();
      }

      float zoomDiff = Math.abs(to.a() - from.a());
      // World size at the mean zoom is 2^30 >> zoom, with the shift capped at 30. For example,
      // zooms 9 and 11 have a mean of 10, giving 1048576.
      int worldSize = 1073741824 >> Math.min(Math
          .round((to.a() + from.a()) * 0.5f), 30);
      float distance = to.b().c(from.b());
      // Distance in world sizes: 6291456 units at mean zoom 10 gives 6, which still takes the near
      // path.
      float offsetZoom = distance / worldSize;
      boolean easeZoom = offsetZoom <= zoomThreshold;

      if (easeZoom) {
        if (duration == 0) {
          applyMotion(motion, EMPTY_STATE);
        } else {
          // Computed near duration grows with zoom change, capped at 8 levels. No change gives
          // 1050 ms, and 8 or more levels give 1575 ms.
          duration = duration == -1 ? (int) ((Math
              .min(zoomDiff, 8.0f) / 8.0f * 0.75f + 1.5f) * 700.0f) : duration;
          applyMotion(new EaseToAnimation(from, motion,
              duration, true, 0.0f), EMPTY_STATE);
        }
      } else if (offsetDuration == 0) {
        applyMotion(motion, EMPTY_STATE);
      } else {
        // Computed far duration is 980 ms just past the threshold. It rises toward 3850 ms as the
        // ratio nears 2^30 / worldSize, is capped at 2500 ms, and is then scaled by zoomScale.
        duration = offsetDuration == -1 ? (int) (Math.min((int) (((offsetZoom - zoomThreshold)
            / (1.0737418E09f / worldSize - zoomThreshold) * 4.1f + 1.4f) * 700.0f), 2500) * zoomScale)
            : offsetDuration;

        // Equals distance^2.39 / 2^58.71 and becomes the animation's maxOffset.
        float ease = (float) Math.pow(2, (Math.log(distance) * LOG2_INVERSE) * 2.39 - 58.71);
        // Only this path records a target state.
        applyMotion(new EaseToAnimation(from,
            motion, duration, false, ease), to);
      }
    } else if (viewListener != null) {
      viewListener.onViewSettled(currentState);
    }
  }

  /**
   * Advances the motion one frame. Flags are combined from before and after the step, and any
   * nonzero flag keeps the view from being reported as settled. View and map listeners run while
   * the lock is held.
   */
  @Override
  public int step(com.google.android.m4b.maps.bu.a view) {
    int flags = 0;
    synchronized (this) {
      if (motion instanceof com.google.android.m4b.maps.bu.e) {
        com.google.android.m4b.maps.bu.e multiMotion = (com.google.android.m4b.maps.bu.e) motion;
        flags = multiMotion.a();
        motion = multiMotion.a(view);
        currentState = projection2.a(motion.f());
        notifyAll();
        flags |= multiMotion.a();
      } else {
        // Plain motions are reprojected every frame.
        motion = projection2.a(motion.f());
        currentState = motion.f();
        notifyAll();
      }

      view.a(currentState);

      if (pendingNotify && (flags == 0)) {
        if (viewListener != null) {
          viewListener.onViewSettled(currentState);
        }

        pendingNotify = false;

        // Once settled, zoomLevel follows the actual zoom rather than the requested one.
        zoomLevel = currentState.a();
      }

      if (mapListener != null) {
        mapListener.onCameraUpdated(currentState);
      }
    }

    // Flag 2 marks a motion that is still running.
    if ((flags & 2) == 0 && viewPointRecorder != null) {
      viewPointRecorder.record(view);
    }

    return flags;
  }

  @Override
  public com.google.android.m4b.maps.bu.b getTargetState() {
    return targetState;
  }

  /**
   * Adds new pan amounts to the current pan animation.
   */
  public synchronized void setVelocity(float panDeltaX, float panDeltaY) {
    // Pan deltas add to a running PanAnimation; otherwise a new one starts from the current
    // motion's state.
    if (motion instanceof PanAnimation) {
      ((PanAnimation) motion).applyDelta(0, 0, 0, 0, panDeltaX, panDeltaY);
    } else {
      PanAnimation panAnimation = new PanAnimation(motion.f(),
          projection2);
      panAnimation.applyDelta(0, 0, 0, 0, panDeltaX, panDeltaY);
      applyMotion(panAnimation, EMPTY_STATE);
    }
  }

  public synchronized void fling(float vx, float vy) {
    // A running fling is kept and only its velocity is replaced.
    if (!(motion instanceof FlingAnimation)) {
      applyMotion(new FlingAnimation(motion.f(), projection2),
          EMPTY_STATE);
    }
    ((FlingAnimation) motion).setVelocity(vx, vy);
  }

  /**
   * Zooms by the given amount based on anchor point. The anchor point is in
   * screen space.
   *
   * Returns the target zoom level of the target animation.
   */
  public synchronized float zoomBy(float byZoom, float anchorX, float anchorY) {
    float zoom = byZoom;

    com.google.android.m4b.maps.bu.b from = currentState;
    com.google.android.m4b.maps.bu.b to = projection2.a(new com.google.android.m4b.maps.bu.b(
        from.b(), from.a() + byZoom, from.c(), from.d(), from.e()));

    // If clamping leaves zoom unchanged, no motion is applied, zoomLevel is untouched, and the
    // current zoom is returned.
    if (from.a() == to.a()) {
      zoom = from.a();
    } else {
      if (motion instanceof PanAnimation) {
        zoom = ((PanAnimation) motion).applyDelta(byZoom, 0, anchorX, anchorY, 0, 0)[0];
      } else {
        PanAnimation panAnimation = new PanAnimation(motion.f(),
            projection2);
        zoom = panAnimation.applyDelta(byZoom, 0, anchorX, anchorY, 0, 0)[0];
        applyMotion(panAnimation, EMPTY_STATE);
      }
      // This value is already clamped to [2, maxZoom].
      zoomLevel = zoom;
    }
    return zoom;
  }

  public float zoomByAnimated(float byZoom, int duration) {
    com.google.android.m4b.maps.bu.b from = currentState;
    com.google.android.m4b.maps.bu.b to = projection2.a(new com.google.android.m4b.maps.bu.b(
        from.b(), from.a() + byZoom, from.c(), from.d(), from.e()));

    animateMotion(to, duration);
    return to.a();
  }

  /**
   * Perform a multi-touch zoom about a specified point.
   */
  public float zoomAround(float deltaZoom, float touch1MetreX,
      float touch1MetreY, int duration) {

    com.google.android.m4b.maps.bu.b view = currentState;

    // zoomLevel may lie outside [2, maxZoom] here, while the returned value is clamped.
    synchronized (this) {
      // Record zoom before clamping.
      zoomLevel = view.a() + deltaZoom;
    }

    applyMotion(new ScrollAnimation(view, projection2,
        deltaZoom, touch1MetreX, touch1MetreY, duration), EMPTY_STATE);

    // Target zoom clamped to the allowed range.
    return Math.max(Math.min(view.a() + deltaZoom, maxZoom), 2);
  }

  public synchronized float tiltBy(float anchorX, float anchorY,
      float tiltByDegrees) {
    if (motion instanceof PanAnimation) {
      return ((PanAnimation) motion).applyDelta(0, tiltByDegrees, anchorX,
          anchorY, 0, 0)[1];
    }

    PanAnimation panAnimation = new PanAnimation(currentState, projection2);
    applyMotion(panAnimation, EMPTY_STATE);

    return panAnimation.applyDelta(0, tiltByDegrees, anchorX, anchorY, 0, 0)[1];
  }

  /*
   * Tilts by the given amount; the duration argument is ignored.
   */
  public synchronized void tiltByAnimated(float deltaTilt, int duration) {
    com.google.android.m4b.maps.bu.b from = currentState;
    deltaTilt += from.c();
    // Duration 0 applies the tilt immediately.
    animateMotion(projection2.a(new com.google.android.m4b.maps.bu.b(
        from.b(), from.a(), deltaTilt, from.d(), from.e())), 0);
  }

  /**
   * Converts the delta positions to world space and offsets the world view
   * point.
   */
  public static com.google.android.m4b.maps.bu.b offsetState(com.google.android.m4b.maps.bu.b init,
      com.google.android.m4b.maps.bu.a view, float deltaX, float deltaY) {

    ab window;
    ab x, y;
    // Screen deltas are scaled to world units by view.r(). Y is negated and divided by cos(tilt),
    // so at 60 degrees of tilt a drag moves twice as far.
    deltaX = ((view.r()) * deltaX);
    deltaY = (-deltaY * view.r()
    / (float) Math.cos(view.k() * 0.017453292f));
    x = view.o();
    y = view.p();
    x = new ab(x.f(), x.g());
    y = new ab(y.f(), y.g());

    ab.b(x, deltaX, x);
    ab.b(y, deltaY, y);

    window = view.b();
    float zoom = init.a();
    int direction = window.h();
    window = window.e(x); // X
    ab.a(window, y, window); // Y
    window.a(direction);

    // Tilt and bearing come from init; the last field is always 0.
    return new com.google.android.m4b.maps.bu.b(window, zoom, init.c(), init.d(), 0);
  }

  public static com.google.android.m4b.maps.bu.b rotateAroundPoint(com.google.android.m4b.maps.bu.a view,
      com.google.android.m4b.maps.bu.d projection, ab worldPoint, float deltaAngleInDegrees) {
    // Get the world point of the center
    ab center = view.b();

    // offset between worldPoint and the current center
    int xOffset = center.f() - worldPoint.f();
    int yOffset = center.g() - worldPoint.g();

    // rotate the offset angle deltaAngleInDegrees around origin (0, 0)
    float angle = (float) (deltaAngleInDegrees * Math.PI / 180);
    float s = (float) Math.sin(-angle);
    float c = (float) Math.cos(-angle);

    // Rotates the center's offset by -angle about worldPoint and truncates to int. For example, 90
    // degrees maps offset (10, 0) to (0, -10).
    int newX = (int) (worldPoint.f() + (xOffset * c - yOffset * s));
    int newY = (int) (worldPoint.g() + (yOffset * c + xOffset * s));

    ab newCenter = new ab(newX, newY);

    // Bearing is kept in [0, 360).
    float bearing = normalizeAngle(deltaAngleInDegrees + view.j());
    float zoom = view.l();
    float tilt = view.k();

    com.google.android.m4b.maps.bu.b newState = new com.google.android.m4b.maps.bu.b(newCenter, zoom, tilt,
        bearing, 0);

    return projection.a(newState);
  }

  /**
   * Zooms the given state by byZoom about the given screen point.
   */
  public static com.google.android.m4b.maps.bu.b applyBounds(com.google.android.m4b.maps.bu.b init,
      com.google.android.m4b.maps.bu.a view, com.google.android.m4b.maps.bu.d projection,
      float byZoom, float toMetreX, float toMetreY) {

    // Offset the metre coordinates. Allows zoom to anchor on correct point
    toMetreX -= view.e() / 2.0f;
    toMetreY -= view.f() / 2.0f;

    init = offsetState(init, view, toMetreX, toMetreY);
    init = projection.a(init);

    // Apply the delta zoom
    init = new com.google.android.m4b.maps.bu.b(init.b(), Math.min(maxZoom, init.a() + byZoom), init
      .c(), init.d(), 0);
    // Revert the metre offset and use it for scrolling
    view.a(init);
    return offsetState(init, view, -toMetreX, -toMetreY);
  }

  /**
   * Handles any multiple of 360: -30 gives 330, and 725 gives 5.
   */
  static float normalizeAngle(float angle) {
    while (angle >= 360) {
      angle -= 360;
    }

    while (angle < 0) {
      angle += 360;
    }

    return angle;
  }
}
