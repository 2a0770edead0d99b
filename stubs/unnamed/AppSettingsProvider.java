// Stand-in for Play services' analytics.GoogleAnalytics: getStore (newTracker) makes a SettingsStore (Tracker).
package unnamed;

import android.content.Context;

public class AppSettingsProvider {
    private static final AppSettingsProvider INSTANCE = new AppSettingsProvider();

    public static AppSettingsProvider getInstance(Context context) { return INSTANCE; }

    public SettingsStore getStore(String trackingId) { return new SettingsStore(trackingId); }
}
