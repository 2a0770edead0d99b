// Stand-in for Urban Airship's activity tracking (Analytics.activityStarted/activityStopped): counts started activities.
package unnamed;

import android.app.Activity;

public class PushRegistrar {
    static int started;

    public static void register(Activity activity) { started++; }

    public static void unregister(Activity activity) { if (started > 0) started--; }
}
