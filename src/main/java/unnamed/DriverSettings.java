package unnamed;

import android.content.SharedPreferences;

/**
 * Settings pojo to hold the toggle states of the application.
 *
 */
public class DriverSettings {
	
	/** Are pushes activated for the driver? */
	private boolean pushActivated;
	/** Is the wheelchair option set? */
	private boolean wheelchairActive;
	/** Is the "show as not available" option set? */
	private boolean showAsNotAvailable;
	/** Is portrait mode selected? */
	private boolean portraitMode;
	/** Is the driver profile shown? */
	private boolean profileShown;
    private boolean screenOn;
    private boolean soundEnabled;
	
	/**
	 * Fields start false; load sets the defaults for missing keys.
	 */
	public DriverSettings() {
		
	}
	public boolean isScreenOn() {
        return screenOn;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    
	public boolean isProfileShown() {
		return profileShown;
	}

	public void setPortraitMode(boolean portraitMode) {
		this.portraitMode = portraitMode;
	}

	public boolean isShowAsNotAvailable() {
		return showAsNotAvailable;
	}
	
	public void setShowAsNotAvailable(boolean showAsNotAvailable) {
		this.showAsNotAvailable = showAsNotAvailable;
	}

	public void setPushActivated(boolean pushActivated) {
		this.pushActivated = pushActivated;
	}

	public boolean isWheelchairActive() {
		return wheelchairActive;
	}

	public void setWheelchairActive(boolean wheelchairActive) {
		this.wheelchairActive = wheelchairActive;
	}

	public void setProfileShown(boolean profileShown) {
		this.profileShown = profileShown;
	}
	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	/**
	 * Utility method to load the serialized values from storage.
	 * @param sharedPreferences Preference storage interface from the Android API.
	 * @return A new POJO object with the preferences configured from the given source.
	 */
	public static DriverSettings load(SharedPreferences sharedPreferences) {
		// Missing keys take these defaults: push, not-available, screen and sound are on;
		// wheelchair, portrait and profile are off.
		DriverSettings settings = new DriverSettings();
		// Keys must match those in save, or values won't round-trip.
		settings.setPushActivated(sharedPreferences.getBoolean("push_activated_driver", true));
		// The key names are stored exactly as written, including their spelling, so renaming one
		// loses the saved value.
		settings.setWheelchairActive(sharedPreferences.getBoolean("driver_set_wheelchair_activ", false));
		settings.setShowAsNotAvailable(sharedPreferences.getBoolean("driver_show_as_not", true));
		settings.setPortraitMode(sharedPreferences.getBoolean("driver_portrait_mode", false));
		settings.setProfileShown(sharedPreferences.getBoolean("driver_show_profile", false));
		settings.setScreenOn(sharedPreferences.getBoolean("driver_screen", true));
		settings.setSoundEnabled(sharedPreferences.getBoolean("driver_sound", true));
		return settings;
	}
	
	/**
	 * Utility method to save all of the settings from the pojo back into the platform storage.
	 * @param sharedPreferences Platform storage interface.
	 */
	public void save(SharedPreferences sharedPreferences) {
		// All seven keys are written, overwriting stored values even for settings left at their
		// defaults.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("push_activated_driver", pushActivated);
		editor.putBoolean("driver_set_wheelchair_activ", wheelchairActive);
		editor.putBoolean("driver_show_as_not", showAsNotAvailable);
		editor.putBoolean("driver_portrait_mode", portraitMode);
		editor.putBoolean("driver_show_profile", profileShown);
		editor.putBoolean("driver_screen", screenOn);
		editor.putBoolean("driver_sound", soundEnabled);
		// commit writes synchronously on the calling thread, and its boolean result is ignored
		// here.
		editor.commit();
	}
	
}
