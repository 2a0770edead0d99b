/*
 * Animates the main activity's marker by re-posting itself on the given handler every 10 ms. It
 * reads and clears the marker only through MainActivity's static getMarker and setMarker
 * accessors, so that marker is state shared with the activity. Each run maps the time elapsed
 * since startTime through the interpolator.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.Interpolator;

import com.google.android.m4b.maps.model.Marker;
import com.evdatia.driver.activities.MainActivity;

public class AnimateMarkerRunnable implements Runnable
{
    final MainActivity activity;
    /**
     * Uptime in milliseconds; it is compared with SystemClock.uptimeMillis(), so it must come from
     * the same clock.
     */
    final long startTime;
    final Interpolator interpolator;
    final Handler handler;
    
    public AnimateMarkerRunnable(final MainActivity activity, final long startTime, final Interpolator interpolator, final Handler handler) {
        this.activity = activity;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.handler = handler;
    }
    
    // Fades the marker out over 400 ms, then removes it.
    @Override
    public void run() {
        // Example: 200 ms after start, the input is 0.5, and a linear interpolator then gives
        // alpha 0.5.
        final float interpolation = this.interpolator.getInterpolation((SystemClock.uptimeMillis() - this.startTime) / 400.0f);
        Log.v("T", new StringBuilder().append(interpolation).toString());
        // If the marker is already null, the run ends without re-posting, which stops the loop.
        if (MainActivity.getMarker(this.activity) != null) {
            MainActivity.getMarker(this.activity).setAlpha(1.0f - interpolation);
            if (1.0f - interpolation > 0.0) {
                this.handler.postDelayed(this, 10L);
                return;
            }
            // Once alpha reaches zero or below, the marker is removed and the shared reference is
            // nulled, so any later run stops at the null check.
            MainActivity.getMarker(this.activity).remove();
            MainActivity.setMarker(this.activity, (Marker)null);
        }
    }
}
