/*
 * A marker with no members; ViewPointRecorder only tests whether one is set.
 */
package com.google.android.m4b.maps.camera;

public interface RecorderCallback {
}
