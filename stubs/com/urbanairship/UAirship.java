// Stand-in for Urban Airship's UAirship: takeOff makes the shared instance and calls the ready callback.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship shared;
    private static Context context;
    private final AirshipConfigOptions options;
    private final PushManager pushManager;

    private UAirship(AirshipConfigOptions options) {
        this.options = options;
        pushManager = new PushManager(context);
    }

    public static synchronized void takeOff(Application app, AirshipConfigOptions options, OnReadyCallback callback) {
        if (shared == null || context != app.getApplicationContext()) {
            context = app.getApplicationContext();
            shared = new UAirship(options);
        }
        if (callback != null) callback.onAirshipReady(shared);
    }

    /**
     * Before takeOff this stub returns null, unlike the SDK, which throws IllegalStateException.
     */
    public static UAirship shared() { return shared; }

    public static Context getApplicationContext() { return context; }

    public PushManager getPushManager() { return pushManager; }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }
}
