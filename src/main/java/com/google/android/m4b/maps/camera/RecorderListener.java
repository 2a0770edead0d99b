package com.google.android.m4b.maps.camera;

/**
 * Listener that can be set on a {@link ViewPointRecorder}.
 */
public interface RecorderListener {
}
