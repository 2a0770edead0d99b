package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.bj.ab;

/**
 * Pans, zooms and rotates the map by the accumulated deltas until they are
 * used up.
 */
final class PanAnimation extends com.google.android.m4b.maps.bu.e {
  // X, Y deltas must be synchronized as a set
  private float zoomDelta, tiltDelta, panDeltaX, panDeltaY, anchorX, anchorY;
  private volatile boolean active;
  private final com.google.android.m4b.maps.bu.d projection;
  // Allocated once and reused for every result.
  private final float[] result = new float[2];

  public PanAnimation(com.google.android.m4b.maps.bu.b state,
      com.google.android.m4b.maps.bu.d projection) {
    super(state);
    this.projection = projection;
  }

  /**
   * Adds the given deltas and returns the resulting zoom and angle.
   */
  synchronized float[] applyDelta(float zoom, float tilt, float anchorX, float anchorY,
      float panDeltaX, float panDeltaY) {
    this.zoomDelta += zoom;
    this.tiltDelta += tilt;
    this.panDeltaX += panDeltaX;
    this.panDeltaY += panDeltaY;
    // The anchor changes only with zoom or tilt deltas, so a pure pan keeps the last anchor.
    if (zoom != 0 || tilt != 0) {
      this.anchorX = anchorX;
      this.anchorY = anchorY;
    }
    active = true;

    // Zoom is clamped to [2, maxZoom]; the second value is d() plus the accumulated delta, kept in
    // [0, 360).
    result[0] = Math.max(Math.min(a.a()
    + this.zoomDelta, CameraController.maxZoom), 2);

    result[1] = CameraController.normalizeAngle(a.d()
        + tiltDelta);

    // Callers share this array, and its values change on the next call.
    return result;
  }

  @Override
  public com.google.android.m4b.maps.bu.c a(
      com.google.android.m4b.maps.bu.a projection) {
    float anchorX, anchorY, zoom, tilt, panDeltaX, panDeltaY;
    synchronized (this) {
      anchorX = this.anchorX;
      anchorY = this.anchorY;
      panDeltaX = this.panDeltaX;
      panDeltaY = this.panDeltaY;
      // Each frame consumes min(|delta|, 100·|delta|³) of the zoom. For example, 0.1 left applies
      // 0.1, while 0.05 applies 0.0125.
      zoom = zoomDelta < 0 ? Math.max(zoomDelta, zoomDelta * zoomDelta * zoomDelta * 100)
          : Math.min(zoomDelta, zoomDelta * zoomDelta * zoomDelta * 100);
      // Each frame consumes min(|delta|, 0.1·delta²) of the tilt: 20 applies 20, and 5 applies
      // 2.5.
      tilt = tiltDelta < 0 ? Math.max(tiltDelta, tiltDelta * tiltDelta * -0.1f)
          : Math.min(tiltDelta, tiltDelta * tiltDelta * 0.1f);

      // Set for the next iteration
      this.zoomDelta -= zoom;
      this.tiltDelta -= tilt;
      // Pan deltas are used in full on a single frame.
      this.panDeltaX = this.panDeltaY = 0;
      // Remainders under 0.001 stay accumulated, but the animation goes inactive and returns its
      // state as the next motion.
      if (Math.abs(zoom) < .001 && Math.abs(tilt) < .001 && panDeltaX == 0
          && panDeltaY == 0) {
        active = false;

        return a;
      }
    }

    final boolean pan = panDeltaX != 0 || panDeltaY != 0;
    final boolean tilted = tilt != 0;
    final boolean scaled = zoom != 0;

    // Set the pan position
    if (pan) {
      a = CameraController.offsetState(a, projection, panDeltaX,
          panDeltaY);
      if (tilted || scaled) {
        // Reset the view projection, dependent tilting or scaling
        projection.a(a);
      }
    }

    if (tilted) {
      ab worldAnchor = projection.d(anchorX, anchorY);
      a = CameraController.rotateAroundPoint(projection,
          this.projection, worldAnchor, tilt);
      if (scaled) {
        projection.a(a);
      }
    }

    if (scaled) {
      a = CameraController.applyBounds(a, projection,
          this.projection, zoom, anchorX, anchorY);
    }

    // Keeps itself as the motion while any delta was applied this frame.
    return this; // Still active.
  }

  @Override
  public int a() {
    return active ? 2 : 0;
  }
}
