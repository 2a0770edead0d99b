// Stand-in for Play services' ConnectionResult (a failed connect and its resolution).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * hasResolution ignores the code here, while Play services also requires a non-success code.
 */
public class ConnectionResult {
    private final int code;
    private final PendingIntent resolution;

    public ConnectionResult(int code, PendingIntent resolution) { this.code = code; this.resolution = resolution; }

    public int getErrorCode() { return code; }

    public boolean hasResolution() { return resolution != null; }

    public void startResolutionForResult(Activity a, int requestCode) throws IntentSender.SendIntentException {
        if (resolution != null) a.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
