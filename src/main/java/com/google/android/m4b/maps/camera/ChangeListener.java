package com.google.android.m4b.maps.camera;

/**
 * A listener notified when the {@link CameraController} applies a new
 * motion.
 */
public interface ChangeListener {
  /**
   * Called under the controller's lock, before the new motion is installed.
   */
  void onChanged();
}
