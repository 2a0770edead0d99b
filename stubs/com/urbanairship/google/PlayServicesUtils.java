// Stand-in for Urban Airship's PlayServicesUtils: the Play services stand-ins ship inside the app, so they are always there and report no error.
package com.urbanairship.google;

import android.app.Activity;

public class PlayServicesUtils {
    public static boolean isGooglePlayStoreAvailable() { return true; }

    public static void handleAnyPlayServicesError(Activity activity) { }
}
