package com.google.android.m4b.maps.camera;

import android.util.Log;

import com.google.android.m4b.maps.bj.ab;
import com.google.android.m4b.maps.bj.bk;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Responsible for extracting interesting view points and writing them to the
 * sink.
 */
public final class ViewPointRecorder {
  private ab viewPoint = new ab(0, 0);
  private final com.google.android.m4b.maps.au.n sink;
  /**
   * Starting at -1 makes the first record always send.
   */
  private int zoom = -1;
  private final ab offset = new ab();

  private RecorderListener listener = null;
  private RecorderCallback callback = null;

  public ViewPointRecorder(com.google.android.m4b.maps.au.n sink) {
    this.sink = sink;
  }

  private void sendViewPoint(ab vp, ab receivedLocation, int zoom, bk bounds) {
    // Stored before writing, so a failed write is not retried for the same point.
    this.viewPoint = vp;
    this.zoom = zoom;

    // Current view latitude and longitude in microdegrees (degrees * 1e6).
    int lat = vp.a();
    int lng = vp.c();

    // Scaled width and height of the view area boundaries:
    int width = (int) (bounds.e()
        * Math.cos(lat * 1e-06 * 0.017453292519943295) * 0.33527612686157227);
    int height = (int) (bounds.d() * 0.33527612686157227);

    boolean responseNotRequested = (this.callback == null);
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    final DataOutputStream dos = new DataOutputStream(bos);
    // The field order defines the 28-byte message: four ints, a short, two ints and two booleans.
    try {
      dos.writeInt(lat);
      dos.writeInt(lng);
      int receivedLat = receivedLocation.a();
      int receivedLng = receivedLocation.c();
      dos.writeInt(receivedLat);
      dos.writeInt(receivedLng);
      dos.writeShort(zoom);
      dos.writeInt(width);
      dos.writeInt(height);
      // True when no callback is set.
      dos.writeBoolean(responseNotRequested);
      dos.writeBoolean(true);
      sink.a(7, bos.toByteArray(), false);
    } catch (IOException e) {
      if (com.google.android.m4b.maps.au.y.a("ViewPointRecoder", 6)) {
        Log.e("ViewPointRecoder", "Error writing on the stream", e);
      }
    }
  }

  /**
   * Can decide when to send or simply record a new ViewPoint to get annotations
   * for.
   */
  public void record(com.google.android.m4b.maps.bu.a view) {
    ab current = view.b();
    // Zoom is rounded and clamped to [0, 30].
    int zoom = Math.max(0, Math.min(30, Math.round(view.l())));

    if (zoom != this.zoom) {
      // Always send the view point when zoom level change
      sendViewPoint(current, current, zoom, view.u().a());
    } else if (!viewPoint.equals(current)) {
      final ab oldViewPoint = viewPoint;

      // The x, y offset from the last recorded viewport.
      ab dest = null;

      ab target = view.b();
      // Movement since the last sent point, in screen pixels.
      int deltaX = (int) ((target.f() - oldViewPoint.f()) / view.r());
      int deltaY = (int) ((target.g() - oldViewPoint.g()) / view.r());

      int viewWidth = view.e();
      int viewHeight = view.f();
      int halfWidth = viewWidth / 2;
      int halfHeight = viewHeight / 2;

      // If the view has jumped very far, use the new position directly.
      if (Math.abs(deltaX) > viewWidth || Math.abs(deltaY) > viewHeight) {
        dest = target;
      } else {
        // Chunk the viewport
        int xDelta = viewWidth;
        if (deltaX < -halfWidth) {
          xDelta = -viewWidth;
        } else if (deltaX <= halfWidth) {
          xDelta = 0;
        }
        int yDelta = viewHeight;
        if (deltaY < -halfHeight) {
          yDelta = -viewHeight;
        } else if (deltaY <= halfHeight) {
          yDelta = 0;
        }

        if (yDelta != 0 || xDelta != 0) {
          offset.b(
              (int) (xDelta * view.r()),
              (int) (yDelta * view.r()));
          dest = oldViewPoint.e(offset);
        }
      }

      if (dest == null) {
        // dest = null => the viewport is on top or too close to the one
        // already sent.
      } else if (viewPoint == null
          || current.d(dest) < current.d(viewPoint)) {
        sendViewPoint(dest, current, zoom, view.u().a());
      }
    }
  }

  public void setListener(RecorderListener listener) {
    this.listener = listener;
  }

  public void setCallback(RecorderCallback callback) {
    this.callback = callback;
  }
}
