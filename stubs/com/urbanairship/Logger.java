// Stand-in for Urban Airship's Logger.
package com.urbanairship;

import android.util.Log;

public class Logger {
    public static void info(String message) { Log.i("UALib", message); }
}
