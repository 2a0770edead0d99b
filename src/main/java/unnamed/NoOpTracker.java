/*
 * The Tracker that Tracker.getInstance returns: a lazily created single instance whose methods all
 * do nothing.
 */
package unnamed;

import android.location.Location;

public class NoOpTracker extends Tracker {
	private static NoOpTracker instance;

	public static NoOpTracker createInstance() {
		if (instance == null) instance = new NoOpTracker();
		return instance;
	}

	@Override
	public void trackLocation(Location location) {
	}

	@Override
	public void logMessage(CharSequence format) {
	}

	@Override
	public void logCode(String code, int textId) {
	}

	@Override
	public void trackEvent(RideRequest request) {
	}

	@Override
	public void flush() {
	}

	@Override
	public void logText(String s) {
	}

}
