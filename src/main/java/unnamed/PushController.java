/*
 * Routes push messages from the push library into the driver's dispatch flow. Background pushes
 * are parsed by the static handleBackgroundPush into an AvailabilityService intent carrying an
 * integer type and its extras. handleServiceIntent reads such an intent and calls the handler for
 * that type, several of which act only when the operation id matches the active dispatch.
 * Foreground pushes and notification clicks go through PendingMessageStore and relaunch
 * MainActivity. The class also keeps the push channel id registered with the server and turns push
 * on for registered drivers.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.services.AvailabilityService;

import java.util.Date;

public class PushController {
    private Context context;
    WebRequestController pushRegistrar;
    private DispatchController dispatchManager;
    /**
     * Bundle key holding the message text, read by the foreground and block handlers.
     */
    public static String messageKey = "message";
    private DriverAppController tripSync;
    private DriverSession driverSession;

    /**
     * context must be the ZabKabDriverApplication, since bindServices casts it to fetch the
     * controllers.
     */
    public PushController(Context newContext) {
        context = newContext;

        bindServices();
    }

    private void bindServices() {
        pushRegistrar = ((ZabKabDriverApplication) context)
                .getNotificationManager();
        dispatchManager = ((ZabKabDriverApplication) context)
                .getSettingsManager();
        driverSession = ((ZabKabDriverApplication) context)
                .getAuthManager();
        tripSync = ((ZabKabDriverApplication) context)
                .getAnalyticsManager();
    }

    public static void handleBackgroundPush(Context ctx, PushMessage message) {
        Intent service = new Intent(ctx, AvailabilityService.class);
        String type = message.getPushBundle().getString("type");

        // A missing or empty type drops the push without starting the service.
        if (type == null || type.length() == 0) {
            return;
        }
        Log.i("PushController", "---------------------------------");
        Log.i("PushController", "Background Push received: " + type);
        Log.i("PushController", "---------------------------------");

        // The literal "null" stays MIN_VALUE and falls to default below, so no service starts; any
        // other non-numeric type throws NumberFormatException.
        int typeVal = Integer.MIN_VALUE;
        if (!type.equals("null")) {
            typeVal = Integer.valueOf(type);
        }

        // Without an opId the id is 0.
        int opId = 0;
        if (message.getPushBundle().getString("opId") != null) {
            opId = Integer.valueOf(message.getPushBundle()
                    .getString("opId"));
        }

        service.putExtra("type", typeVal);

        // Push type codes sent by the server
        switch (typeVal) {
            case 0:

                // ttl is multiplied by 1000, so "30" becomes 30000; a missing or malformed ttl, a
                // or b throws and ends the handler.
                int ttl = Integer.valueOf(message.getPushBundle()
                        .getString("ttl")) * 1000;

                String name = message.getPushBundle().getString("name");
                double la = Double.valueOf(message.getPushBundle()
                        .getString("a"));
                double lb = Double.valueOf(message.getPushBundle()
                        .getString("b"));
                String pickup = message.getPushBundle().getString(
                        "scheduledPickupAt", null);

                // Each offer extra keeps the bundle key it came with, so handleServiceIntent reads
                // the same names.
                service.putExtra("opId", opId);
                service.putExtra("ttl", ttl);
                service.putExtra("name", name);
                service.putExtra("a", la);
                service.putExtra("b", lb);
                // A pickup time DateParser cannot parse is dropped, and the service sees no
                // pickupAt.
                if (pickup != null) {
                    Date date = DateParser.parse(pickup);
                    if (date != null) {
                        service.putExtra("pickupAt", date.getTime());
                    }
                }
                break;
            case -4:
            case -3:
            case 40:
            // These types carry only the operation id; 50 does the same.
            case 45:
                service.putExtra("opId", opId);
                break;
            case 50:
                service.putExtra("opId", opId);
                break;
            case 100:
                break;
            case -99:
                // The message text is stored for MainActivity with notification id 0 and no title,
                // and blockedUntil is forwarded as text.
                String blockedUntil = message.getPushBundle()
                        .getString("blockedUntil");
                PendingMessageStore.storePendingMessage(ctx, 0, null,
                        message.getPushBundle().getString(messageKey));
                service.putExtra("blockedUntil", blockedUntil);
                break;
            default:
                // Unknown types, including MIN_VALUE, start nothing.
                service = null;
                break;
        }
        if (service != null) {
            ctx.startService(service);
        }
    }

    public static void handleForegroundPush(Context ctx,
            PushMessage message, int notificationID) {
        Log.i("PushController", "---------------------------------");
        Log.i("PushController", "Push onPushReceived.");
        Log.i("PushController", "---------------------------------");

        PendingMessageStore.storePendingMessage(ctx, notificationID,
                message.getAlert(),
                message.getPushBundle().getString(messageKey));

        // When MainActivity is in the foreground, the system notification is removed and the
        // activity is relaunched to show the stored message; otherwise the message waits in
        // preferences.
        if (MainActivity.isResumed) {
            // Clear the notification since the user is in the app
            NotificationManager manager = (NotificationManager) ctx
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationID);

            ctx.startActivity(PendingMessageStore
                    .buildLaunchIntent(message));
        }
    }

    public static void handleNotificationClick(Context ctx,
            PushMessage message, int id) {
        Log.i("PushController", "User clicked notification. Message: " + id);

        Intent launch = PendingMessageStore.buildLaunchIntent(message);
        UAirship.getApplicationContext().startActivity(launch);
    }

    public void handleServiceIntent(Intent intent,
            SharedPreferences prefs) {
        int type = intent
                .getIntExtra("type", Integer.MIN_VALUE);

        // Intents without a type are ignored; a missing opId becomes MIN_VALUE.
        if (type != Integer.MIN_VALUE) {
            int opId = intent.getIntExtra("opId",
                    Integer.MIN_VALUE);

            switch (type) {

                case 77:
                    // Channel registered
                    String channelId = intent.getStringExtra("channelId");
                    if (channelId != null) {
                        onChannelRegistered(channelId);
                    }
                    break;
                case 0:
                    int ttl = intent.getIntExtra("ttl", Integer.MIN_VALUE);
                    // ttype re-reads the type extra, which is 0 in this branch, so the distance
                    // limit passed to requestFare is 0.
                    int ttype = intent.getIntExtra("type", Integer.MIN_VALUE);

                    String name = intent.getStringExtra("name");
                    double la = intent.getDoubleExtra("a", 0d);
                    double lb = intent.getDoubleExtra("b", 0d);
                    long pickupAt = intent.getLongExtra("pickupAt", 0);
                    // A positive ttl is saved as the ring tone duration; otherwise 15000 is saved,
                    // but requestFare still gets the raw ttl.
                    if (ttl > 0) {
                        prefs.edit()
                                .putInt("ttl_fare_ring_tone",
                                        ttl).apply();
                    } else {
                        prefs.edit()
                                .putInt("ttl_fare_ring_tone",
                                        15000)
                                .apply();
                    }

                    requestFare(opId, ttl, ttype, name, la, lb, false, pickupAt);
                    break;
                case -3:
                    // Handlers called from here always get isBackground as false.
                    onDispatchCanceled(opId, false);
                    break;

                case 45:
                    onDispatchAssigned(opId, false);
                    break;
                case 50:
                    notifyDispatchCompleted(opId, false);
                    break;
                case 40:
                    onDispatchExpired(opId, false);
                    break;
                case 100:
                    flushDispatchQueue();
                    break;
                case -99:
                    String blockedUntil = intent.getStringExtra("blockedUntil");
                    onTripMessage(blockedUntil);

                    break;
                default:
                    break;
            }
        }
    }

    public void onChannelRegistered(String registrationToken) {
        Log.i("PushController", "---------------------------------");
        Log.i("PushController", "Registration complete. Channel ID: "
                + registrationToken);
        Log.i("PushController", "---------------------------------");

        // Update APID if it changed register with server
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        String previousApid = prefs.getString("driver_push_apid",
                null);

        // On first registration the id is only stored; the server calls happen only when a stored
        // id differs from the new one, deleting the old token before adding the new one.
        if (previousApid != null) {
            // APID doesn't match
            if (!registrationToken.equals(previousApid)) {
                // Clean up old token
                pushRegistrar.deleteDeviceToken(previousApid);

                // Register new one
                pushRegistrar.addDeviceToken(registrationToken, "android");
            }
        }

        // Store APID
        SharedPreferences.Editor editor = prefs.edit();
        // The new id is saved every time, so the next comparison uses it.
        editor.putString("driver_push_apid", registrationToken);
        editor.apply();
    }

    public static void ensurePushEnabled(Application application) {

        // Runs only for registered drivers whose flag is not set; enabling then sleeps the calling
        // thread for 3 seconds.
        if (DriverStatusStore.isRegistered(application)) {
            SharedPreferences pushPrefs = PreferenceManager
                    .getDefaultSharedPreferences(application);

            boolean setPush = pushPrefs.getBoolean(
                    "push_activated_driver", false);
            if (!setPush) {
                setPushEnabled2(true, application);
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The push and user-notification switches both follow enabled, and the flag is saved, so after
     * disabling, the next ensurePushEnabled for a registered driver turns push back on.
     */
    public static void setPushEnabled2(boolean enabled, Application application) {
        SharedPreferences pushPrefs = PreferenceManager
                .getDefaultSharedPreferences(application);

        UAirship.shared().getPushManager()
                .setPushEnabled(enabled);
        UAirship.shared().getPushManager()
                .setUserNotificationsEnabled(enabled);

        SharedPreferences.Editor editor = pushPrefs.edit();
        editor.putBoolean(
                "push_activated_driver", enabled);
        editor.apply();
    }

    public void refreshPushRegistration() {
        // Runs unless DriverStatusStore reports the driver as not registered; the result goes to a
        // PushDevicesCallback bound to this controller.
        if (!DriverStatusStore.isNotRegistered(context)) {
            PushDevicesCallback cb = new PushDevicesCallback(
                    this);
            pushRegistrar.fetchDriverStatus(cb);
        }
    }

    public void requestFare(int requestId, int ttl, int ttype, String name,
            double lat, double lon, boolean isBackground, long pickupAt) {
        // Offers that arrive while a dispatch is active are dropped, and their id is not stored.
        if (dispatchManager.getDispatch() == null) {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            // commit saves the id synchronously; onDispatchCanceled reads it when no dispatch is
            // active.
            editor.putInt("driverDispatchRequestId", requestId);
            editor.commit();

            RideRequest request = new RideRequest();
            request.markUpdated();
            request.setId(requestId);
            request.setStatus(RideState.REQUEST_FARE);
            request.setCacheTtl(ttl);
            request.setDistanceLimit(ttype);
            request.setLatitude(lat);
            request.setLongitude(lon);

            if (name != null) {
                request.getAssistant().setFirstName(name);
            }

            request.setScheduledPickupAt(pickupAt);

            // The request reaches the dispatch manager only if isCacheValid returns true.
            if (request.isCacheValid()) {
                dispatchManager.requestDispatch(request);
            }
        }
    }

    /**
     * With no active dispatch, it cancels whenever a stored offer id exists, without comparing
     * it to id. Otherwise the id must match.
     */
    public void onDispatchCanceled(int id, boolean isBackground) {
        Log.v("PUSH CONTROLLER", "onDispatchCanceledPushNotification");
        RideRequest d = dispatchManager.getDispatch();
        if (d == null) {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(context);

            // MIN_VALUE means requestFare never stored an offer id.
            int dispatchedId = prefs.getInt(
                    "driverDispatchRequestId", Integer.MIN_VALUE);
            if (dispatchedId != Integer.MIN_VALUE) {
                Log.v("PUSH CONTROLLER",
                        "onDispatchCanceledPushNotification - INNER ID: "
                                + dispatchedId);
                dispatchManager.cancelDispatch(isBackground);
            }
        } else if (d.getId() == id) {

            Log.v("PUSH CONTROLLER",
                    "onDispatchCanceledPushNotification - INNER");
            dispatchManager.cancelDispatch(isBackground);
        }
    }

    public void notifyDispatchCompleted(int id, boolean isBackground) {
        RideRequest d = dispatchManager.getDispatch();
        // Only a completion for the active dispatch shows the notification; it uses the driver's
        // show-as-not-available setting and the background flag passed in.
        if (d != null && d.getId() == id) {
            Context c = context;
            String msgAlert = c.getString(R.string.dispatch_complete_msg);
            String msgTitle = c.getString(R.string.dispatch_complete);
            Notifications.showDriverNotificationWithSound(context, driverSession.getSettings().isShowAsNotAvailable(),
                    50, msgAlert, msgTitle,
                    SoundPlayer.getSoundUri(c, DriverEvent.DispatchCompleted),
                    isBackground);

        }

    }

    public void onDispatchExpired(int id, boolean isBackground) {
        RideRequest d = dispatchManager.getDispatch();
        // Type 40 pushes land here and call markPickedUp on the matching dispatch.
        if (d != null && d.getId() == id) {
            dispatchManager.markPickedUp();
        }
    }

    public void onDispatchAssigned(int id, boolean isBackground) {
        RideRequest d = dispatchManager.getDispatch();
        // Type 45 pushes land here and call markCompletable with the same id.
        if (d != null && d.getId() == id) {
            dispatchManager.markCompletable(id);
        }
    }

    public void onTripMessage(String blockedUntil) {
        // With no bound trip controller, the block message is ignored.
        if (tripSync != null) {
            tripSync.endDutyWithReason(false, blockedUntil);
        }
    }

    public void flushDispatchQueue() {
        // Type 100 pushes call onDriverRegistered on the dispatch manager.
        if (dispatchManager != null) {
            dispatchManager.onDriverRegistered();
        }
    }
}
