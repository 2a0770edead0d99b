// Stand-in for Play services' GoogleApiAvailability: a plain dialog naming the error code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    // Called by the Mixpanel library: the stand-in is always there.
    public int isGooglePlayServicesAvailable(android.content.Context c) { return 0; }

    public Dialog getErrorDialog(Activity a, int errorCode, int requestCode) {
        return new AlertDialog.Builder(a).setMessage("Google Play services error " + errorCode).setPositiveButton(android.R.string.ok, null).create();
    }
}
