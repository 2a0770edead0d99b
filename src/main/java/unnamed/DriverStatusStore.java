/*
 * Keeps the driver status in a static cache backed by the default preferences key driver_abs.
 * saveStatus writes to both. getStatus reads preferences only while the cache holds UNKOWN, and
 * the is* checks all go through getStatus.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DriverStatusStore {

    private static DriverStatus cachedStatus
        = DriverStatus.UNKOWN;

    public static void saveStatus(Context context,
                                  DriverStatus status) {

        cachedStatus = status;

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("driver_abs", status.getCode());

        // apply writes asynchronously, but the cache is already updated, so reads in this process
        // see the new status at once.
        editor.apply();
    }

    public static DriverStatus getStatus(Context context) {

        // Because fromCode never returns UNKOWN, preferences are read at most once unless UNKOWN
        // is saved.
        if (cachedStatus == DriverStatus.UNKOWN) {

            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(context);

            int code = prefs.getInt("driver_abs",
                    DriverStatus.SIGNUP_OR_SIGNIN.getCode());

            cachedStatus = DriverStatus.fromCode(code);
        }

        return cachedStatus;
    }

    /**
     * REGISTERED and NOT_SUBSCRIBED count as registered; the other two values getStatus can return
     * do not.
     */
    public static boolean isRegistered(Context context) {

        return getStatus(context) != DriverStatus.SIGNUP_OR_SIGNIN
                && getStatus(context) != DriverStatus.ONE_TIME_PASSWORD;
    }

    public static boolean isNotRegistered(Context context) {

        return !isRegistered(context);
    }

    public static boolean isOneTimePassword(Context context) {

        return getStatus(context) == DriverStatus.ONE_TIME_PASSWORD;
    }

    public static boolean isSignupOrSignin(Context context) {

        return getStatus(context) == DriverStatus.SIGNUP_OR_SIGNIN;
    }
}
