/*
 * Holds the signed-in driver's profile, settings and controller handles, and applies each profile
 * update from the server to the app's duty state. The constructor loads settings from default
 * preferences. initServices must run before handleDispatch, which uses the bus and duty controller
 * it binds. handleDispatch saves the profile, passes it to the web and dispatch controllers
 * through setCurrentDispatch, then picks one outcome: suspension, unverified block, time block,
 * expiry, or the busy or free state. The static OTP helpers share one preference key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.otto.Bus;
import com.evdatia.driver.ZabKabDriverApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DriverSession extends BaseController {
    public static boolean initialized = false;
    private DriverSettings settings;
    private ZabKabDriverApplication application;
    private SharedPreferences prefs;
    private boolean loggedIn;

    private DriverInfo2 currentDispatch;

    private Bus bus;
    private DispatchController dispatcher;
    private DriverAppController tripSync;
    /**
     * Static, so the listener is shared by every DriverSession and outlives any one instance.
     */
    private static ControllerListener activeState;
    private boolean ready;

    public DriverSession(ZabKabDriverApplication newApplication) {
        currentDispatch = null;
        application = newApplication;
        prefs = PreferenceManager.getDefaultSharedPreferences(application);
        settings = DriverSettings.load(prefs);
    }

    public void initServices() {
        bus = BusProvider.getBus();
        webController = application.getNotificationManager();
        dispatcher = application.getSettingsManager();
        pushController = new PushController(application);
        tripSync = application.getAnalyticsManager();
    }

    /**
     * No saved time (0) counts as expired. Elapsed milliseconds are cut to whole minutes, so a
     * code saved 19 min 59 s ago gives 19 and is still valid, while 20 min gives 20 and is
     * expired.
     */
    public static boolean isOtpExpired(Context currentContext) {
        boolean isExpired = true;
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(currentContext);
        long time = preferences.getLong("driver_otp_time", 0);
        if (time != 0) {
            Date currentTime = new Date();
            long diff = currentTime.getTime() - time;
            long minutesDiff = diff / (60 * 1000);
            isExpired = minutesDiff >= 20;
        }
        return isExpired;
    }

    public static void saveOtpTime(Context ctx) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("driver_otp_time", new Date().getTime());
        // commit writes synchronously, so an isOtpExpired call right after sees the new time.
        editor.commit();
    }

    public void setCurrentDispatch(DriverInfo2 dispatch) {
        // A null profile is ignored and the previous one stays current; a controller that is not
        // yet bound is skipped.
        if (dispatch != null) {
            currentDispatch = dispatch;
            if (webController != null) {
                webController.setUser(currentDispatch);
            }
            if (dispatcher != null) {
                dispatcher.getClient().setSession(currentDispatch);
            }
        }
    }

    /** The profile saved in preferences becomes the current driver; the on-duty state (busy, not saved) stays. */
    public void refreshDriver() {
        DriverInfo2 saved = DriverInfo2.fromPreferences(prefs);
        // currentDispatch must already be set, since its busy flag is read before the swap.
        saved.setBusy(currentDispatch.getBusy());
        setCurrentDispatch(saved);
    }

    public DispatchController getDispatcher() {
        return dispatcher;
    }

    public DriverInfo2 getCurrentDispatch() {
        return currentDispatch;
    }

    public DriverSettings getSettings() {
        return settings;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setSettings(DriverSettings newSettings) {
        settings = newSettings;
    }

    public static ControllerListener getActiveState() {
        return activeState;
    }

    public static void setListener(ControllerListener listener) {
        activeState = listener;
    }

    public void handleDispatch(DriverInfo2 currentDispatch) {
        currentDispatch.saveToPreferences(prefs);
        this.setCurrentDispatch(currentDispatch);

        // ready is set before any branch, so it is true even when a block or expiry returns early.
        ready = true;
        if (currentDispatch.getSuspended()) {
            tripSync.endDuty(true);
        } else {
            if (!currentDispatch.getVerified()) {
                bus.post(new DispatchBlockedEvent());
            } else {

                // A block still in the future ends duty with the blocked-until text and returns
                // before notifyStatus; a string not matching the pattern is logged and treated as
                // no block.
                if (currentDispatch.getBlockedUntil() != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                    try {
                        Date date = sdf.parse(currentDispatch.getBlockedUntil());
                        if (System.currentTimeMillis() < date.getTime()) {

                            tripSync.endDutyWithReason(false,
                                    currentDispatch.getBlockedUntil());
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // Once activeUntil has passed, the dispatcher is asked for IDLE and the method
                // returns, skipping the busy handling and notifyStatus; an unparsable value is
                // logged and ignored.
                if (currentDispatch.getActiveUntil() != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                    try {
                        Date date = sdf.parse(currentDispatch.getActiveUntil());
                        if (System.currentTimeMillis() > date.getTime()) {
                            dispatcher.requestStatus(RideState.IDLE);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // Busy leads to going on duty; otherwise driver notifications are cleared and an
                // off-duty event is posted.
                if (currentDispatch.getBusy()) {
                    this.setCurrentDispatch(currentDispatch);
                    tripSync.goOnDuty();
                } else {
                    this.setCurrentDispatch(currentDispatch);
                    Notifications.cancelDriverNotifications(application);
                    bus.post(new DriverOffDutyEvent());
                }
                if (dispatcher != null) {
                    dispatcher.notifyStatus();
                }
            }
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
