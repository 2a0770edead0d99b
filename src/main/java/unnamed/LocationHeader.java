/*
 * Stores a single location header id in SharedPreferences and reads it back, with 0 when none was
 * saved.
 */
package unnamed;

import android.content.SharedPreferences;

public class LocationHeader
{
	private int locationHeaderId;
	
	public int getLocationHeaderId() {
		return locationHeaderId;
	}

	public void setLocationHeaderId(int locationHeaderId) {
		this.locationHeaderId = locationHeaderId;
	}

	public static LocationHeader fromPreferences(SharedPreferences sharedPrefs)
	{
		LocationHeader managedHeader = new LocationHeader();
		managedHeader.setLocationHeaderId(sharedPrefs.getInt("location_header_id", 0));
		return managedHeader;
	}

	public void saveToPreferences(SharedPreferences sharedPrefs)
	{
		SharedPreferences.Editor e = sharedPrefs.edit();
		e.putInt("location_header_id", locationHeaderId);
		// commit writes synchronously on the calling thread, unlike apply. Its boolean result is
		// not checked.
		e.commit();
	}

	public boolean isValid() {
		// Only Integer.MIN_VALUE is invalid, so the stored default of 0 counts as valid.
		return locationHeaderId != Integer.MIN_VALUE;
	}
}
