/*
 * Abstract tracking and logging interface; getInstance returns the shared NoOpTracker, so every
 * call through it is discarded.
 */
package unnamed;

import android.location.Location;

public abstract class Tracker {

	protected Tracker() {
	}

	public abstract void trackLocation(Location location);

	public abstract void trackEvent(RideRequest request);

	public abstract void logMessage(CharSequence format);

	public abstract void logText(String s);

	public abstract void logCode(String s, int sequence);

	public abstract void flush();

	public static Tracker getInstance() {
		return NoOpTracker.createInstance();
	}
}
