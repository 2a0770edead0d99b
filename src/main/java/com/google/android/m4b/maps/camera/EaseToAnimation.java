package com.google.android.m4b.maps.camera;

/**
 * A simple motion animation used to animate from state A to state B with a
 * cosine easing. Once the animation has finished it hands over to the
 * destination motion.
 */
public final class EaseToAnimation extends com.google.android.m4b.maps.bu.e {
  private final long startTime;
  private final int durationMs;
  private int flags = 0;
  private com.google.android.m4b.maps.bu.c motion;
  private final com.google.android.m4b.maps.bu.b startState;
  private float maxOffset;

  private final com.google.android.m4b.maps.au.d clock = com.google.android.m4b.maps.au.d.a;

  /**
   * Animation to {@code motion} taking {@code durationMs} to complete. No
   * bounds checking is performed on {@code motion}.
   *
   * @param startState the initial state of the animation.
   * @param motion the destination target of the animation.
   * @param durationMs the duration of the animation.
   * @param zero whether the ease value is ignored and 0 used instead.
   * @param ease the ease value passed to the interpolation.
   */
  protected EaseToAnimation(com.google.android.m4b.maps.bu.b startState,
      com.google.android.m4b.maps.bu.c motion, int durationMs, boolean zero, float ease) {
    super(startState);
    this.startState = startState;
    this.motion = motion;

    this.startTime = clock.b();
    // A motion already at the start state finishes on the first step.
    if (this.startState.equals(this.motion.f())) {
      this.durationMs = 0;
    } else {
      // Negative durations are clamped to 0, which also finishes on the first step.
      this.durationMs = Math.max(0, durationMs);
    }

    if (zero) {
      maxOffset = 0;
    } else {
      maxOffset = ease;
    }
  }

  @Override
  public com.google.android.m4b.maps.bu.c a(
      com.google.android.m4b.maps.bu.a projection) {
    com.google.android.m4b.maps.bu.c nextMotion = this;
    int motionFlags = 0;

    final long now = clock.b();
    // <duration> == 0 trivially returns toState
    float progress = durationMs == 0 ? 1 : (now - startTime) / (float) durationMs;

    // A composite destination is stepped every frame, so the target can move during the ease.
    if (motion instanceof com.google.android.m4b.maps.bu.e) {
      com.google.android.m4b.maps.bu.e m = (com.google.android.m4b.maps.bu.e) motion;
      motion = m.a(projection);
      motionFlags = m.a();
    }

    if (progress >= 1) {
      // On the last frame hand over to the destination motion directly.
      nextMotion = motion;
      flags = motionFlags;
    } else {
      // Evaluate for the current position
      progress = 1 - 0.5f * (1 + (float) Math.cos(progress * Math.PI));

      a = com.google.android.m4b.maps.bu.b.a(startState, motion.f()
          .a(startState), progress, maxOffset);
      // Flag 2 keeps the controller from reporting the view as settled.
      flags = 2 | motionFlags;
    }
    return nextMotion;
  }

  @Override
  public int a() {
    return flags;
  }
}
