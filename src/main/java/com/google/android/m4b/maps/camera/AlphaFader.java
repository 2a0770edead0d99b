/*
 * Fades an overlay color's alpha between zero and the alpha of the base color over a fixed
 * duration. setVisible chooses the target and backdates the start time, so a reversal mid-fade
 * continues from the current level. tick, called each frame, recomputes progress from the clock
 * and passes the scaled color to the superclass.
 */
package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.util.Clock;

/**
 * A color overlay that fades the alpha component of its color in and out.
 */
final class AlphaFader extends ColorFillOverlay {
  private final int durationMs;
  private boolean targetVisible;
  private long startTime;
  /**
   * Ranges from 0 (fully hidden) to 1 (full base alpha); only setVisible and tick change it.
   */
  private float progress;
  private int color;

  public AlphaFader(Overlay.Type type, int durationMs) {
    super(type);
    this.durationMs = durationMs;
  }

  /**
  * Sets the base color whose alpha is modulated by the fade.
  */
  @Override
  public void setColor(int color) {
    this.color = color;
  }

  public synchronized void setVisible(boolean targetVisible) {
    long currentTime = Clock.INSTANCE.now();
    if (targetVisible != this.targetVisible) {
      this.targetVisible = targetVisible;
      // Adjust startTime to account for a change in targetVisible.
      long duration = durationMs;
      float currentProgress = progress;
      // Backdates startTime so the new direction begins at the current progress: with 300 ms and
      // progress 0.25, turning hidden gives (1 - 0.25) * 300 = 225, and computeProgress returns 1
      // - 225/300 = 0.25 again.
      int currentDurationMs =
          (int) ((this.targetVisible ? currentProgress : 1.0f - currentProgress) * duration);
      this.startTime = currentTime - currentDurationMs;
      this.progress = computeProgress(startTime, currentTime, durationMs, this.targetVisible);
    }
  }

  public synchronized boolean isActive() {
    return progress > 0 || targetVisible;
  }

  public synchronized boolean tick() {
    long currentTime = Clock.INSTANCE.now();
    float computedProgress = computeProgress(startTime, currentTime, durationMs, targetVisible);
    // Once progress reaches the target (1 when visible, 0 when hidden), tick returns false and
    // leaves the color unchanged.
    if ((targetVisible && progress < 1) || (!targetVisible && progress > 0)) {
      progress = computedProgress;
      // Only the alpha byte is scaled: base alpha 0x80 (128) at progress 0.5 gives 64, and the RGB
      // bits are kept.
      int modulatedAlpha = (int) ((progress * ((color >> 24) & 0xff)));
      super.setColor((modulatedAlpha << 24) | (color & 0x00FFFFFF));
      return true;
    }
    return false;
  }

  private static float computeProgress(long start, long current, int duration, boolean visible) {
    float progress = Math.min(1.0f, Math.max(0.0f, (float) (current - start) / duration));
    return visible ? progress : 1.0f - progress;
  }
}
