// Stand-in for Play services' analytics.Tracker: keeps its tracking id and enabled flag.
package unnamed;

public class SettingsStore {
    final String trackingId;
    boolean enabled = true;

    SettingsStore(String trackingId) { this.trackingId = trackingId; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
