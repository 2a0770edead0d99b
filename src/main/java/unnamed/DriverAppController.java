/*
 * Runs a driver's on-duty and off-duty cycle and reports position while on duty. goOnDuty asks the
 * dispatch client to update the location, and GoOnDutyCallback calls startDuty on success;
 * startDuty registers listeners, holds a wake lock, marks the dispatch record busy, schedules the
 * automatic off-duty alarm and binds AvailabilityService. goOffDuty asks for logout, and
 * GoOffDutyCallback undoes those steps. While the record is busy, location changes and a 60-second
 * heartbeat send trip updates. locationUpdateAllowed keeps at most one location-change request in
 * flight until LocationUpdateCallback re-enables it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.m4b.maps.LocationSource;
import com.squareup.otto.Bus;
import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.services.AutomaticUnavailableIntentService;
import com.evdatia.driver.services.AvailabilityService;

import org.json.JSONObject;

public class DriverAppController implements LocationSource.OnLocationChangedListener,
        ConnectionListener {

    GoogleApiConnector autoOffWatcher;
    LocationRelay locationProvider;

    DriverSession driverRepository;
    AnalyticsTracker appStateListener;

    DispatchController dispatchApi;
    WebRequestController locationReporter;

    Bus bus;
    ZabKabDriverApplication app;

    PowerManager.WakeLock wakeLock;

    SharedPreferences prefs;

    /**
     * Set and cleared by AvailabilityServiceConnection; null until the bind completes and after
     * unbinding.
     */
    AvailabilityService availabilityService;

    /**
     * Non-null from bindAvailabilityService until unbindAvailabilityService; a new bind is skipped
     * while it is set.
     */
    private ServiceConnection availabilityConnection;

    Handler heartbeatHandler;
    Runnable heartbeatRunnable;

    /**
     * Gate for onLocationChanged: cleared when a trip update is sent and set again by
     * allowLocationUpdate once LocationUpdateCallback gets a response. Starts true so the first
     * fix is sent.
     */
    private boolean locationUpdateAllowed;

    /**
     * Set by requestLogout and consumed by openMainActivityIfPending when the off-duty path ends.
     */
    private boolean logoutPending;
    /**
     * Set by setDispatchPending; resumeDutyIfPending reads it once and clears it.
     */
    private boolean dispatchPending;

    private RequestCallback locationCallback = new LocationUpdateCallback(DriverAppController.this);

    private LocationHeader session;

    /**
     * Guards locationUpdateAllowed, which is read on location changes and reset from request
     * callbacks.
     */
    private final Object lock;

    public DriverAppController(ZabKabDriverApplication app) {

        DriverAppController.this.app = app;
        DriverAppController.this.prefs = PreferenceManager
                .getDefaultSharedPreferences(DriverAppController.this.app);

        // Restores the session saved by an earlier setSession call.
        DriverAppController.this.session = LocationHeader.fromPreferences(prefs);

        lock = new Object();

        DriverAppController.this.bus = BusProvider.getBus();

        locationUpdateAllowed = true;
    }

    /**
     * Must run before any duty or location method, since those dereference the fields assigned
     * here.
     */
    public void initServices() {

        driverRepository = app.getAuthManager();

        dispatchApi = app.getSettingsManager();

        locationProvider = app.getConnectionManager();
        autoOffWatcher = app.getLocationManager();

        locationReporter = app.getNotificationManager();
        appStateListener = app.getSessionManager();
    }


    @Override
    public void onReady() {
    }

    /**
     * Losing the connection, whether suspended or failed, takes the driver off duty; ready and
     * stopped need no action.
     */
    @Override
    public void onSuspended() {

        goOffDuty();
    }

    @Override
    public void onFailed() {

        goOffDuty();
    }

    @Override
    public void onStopped() {
    }

    public void goOnDuty() {

        DriverInfo2 dispatch = driverRepository.getCurrentDispatch();

        // The location request is added whether or not a dispatch record exists; goOffDuty's
        // removeRequest is the matching undo.
        locationProvider.addRequest(DriverAppController.this);

        if (dispatch != null) {

            // A record that is already busy starts duty locally with no server call; otherwise the
            // server must first accept the current location, and GoOnDutyCallback calls startDuty
            // on success.
            if (!dispatch.getBusy()) {

                Log.v("DispatchController", "2. isOnDuty - send request.");

                DispatchRequestCallback callback = new GoOnDutyCallback(DriverAppController.this);

                dispatchApi.getClient().updateLocation(callback, locationProvider.getLastLocation());

            } else {

                startDuty();
            }
        }
    }

    /**
     * The wake lock is created once and acquired only when not held, and binding is skipped while
     * a connection exists, so repeat calls do not stack those.
     */
    final void startDuty() {

        locationProvider.addListener(DriverAppController.this);
        autoOffWatcher.addListener(DriverAppController.this);

        DriverInfo2 dispatch = driverRepository.getCurrentDispatch();

        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DoNotSleep");
        }

        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        // Busy state is written to preferences as well as set in memory.
        dispatch.setBusy(true);
        dispatch.saveToPreferences(prefs);

        if (appStateListener != null) {

            appStateListener.trackMarkedAvailable();
        }

        Notifications.showPassengerNotification(app, "Available", "You are available for Ridely fares");

        // Schedules the automatic off-duty alarm at the time returned by getEightHoursFromNow.
        AutomaticUnavailableIntentService.scheduleUnavailableAlarm(app,
                0, AutomaticUnavailableIntentService.getEightHoursFromNow());

        bindAvailabilityService();

        DriverOnDutyEvent onDutyEvent = new DriverOnDutyEvent();

        bus.post(onDutyEvent);
    }


    /**
     * A ride offer is any non-null JSON whose info key is present and not JSON null.
     */
    boolean isValidRideInfo(JSONObject json) {

        return json != null && !json.isNull("info");
    }

    public void goOffDuty() {

        DriverInfo2 dispatch = driverRepository.getCurrentDispatch();

        // Busy is cleared locally before the server answers; GoOffDutyCallback.onError sets it
        // back to true if logout fails.
        if (dispatch != null) {

            dispatch.setBusy(false);
        }

        locationProvider.removeRequest(DriverAppController.this);

        RequestCallback goOffDutyCallback = new GoOffDutyCallback(DriverAppController.this);

        // Only registered drivers get a server logout; otherwise the path ends here, opening
        // MainActivity if a logout was requested.
        if (DriverStatusStore.isRegistered(app)) {

            dispatchApi.getClient().logout(goOffDutyCallback);

        } else {

            openMainActivityIfPending();
        }
    }

    public void setSession(LocationHeader newSession) {

        session = newSession;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app);

        // Only a non-null session is written to preferences.
        if (session != null) {

            session.saveToPreferences(sharedPreferences);
        }
    }

    public LocationHeader getSession() {

        return session;
    }

    @Override
    public void onLocationChanged(Location loc) {

        DriverInfo2 dispatch = driverRepository.getCurrentDispatch();

        // Nothing is sent unless the dispatch record is busy, a session exists and its header id
        // is valid.
        if (dispatch.getBusy()) {

            if (session != null) {

                Log.d("LOC_SERVICE", "Report Driver Position.");

                if (session.isValid()) {

                    // Checking and clearing the gate under the lock means only one caller sends
                    // before the next allowLocationUpdate.
                    synchronized (lock) {

                        // The reported position comes from the provider's last location, not from
                        // the loc argument.
                        Location location = locationProvider.getLastLocation();

                        if (locationUpdateAllowed) {

                            Log.d("DriverAppController", "8. onLocationChanged with updateLocation request.");

                            locationUpdateAllowed = false;

                            if (app != null) {

                                locationReporter.sendTripUpdate(locationCallback,
                                        session.getLocationHeaderId(),
                                        location.getLatitude(), location.getLongitude(),
                                        dispatch.getDriverId(),
                                        dispatch.getCabType(), dispatch.getCity(),
                                        location.getBearing(), location.getSpeed());
                            }

                        } else {

                            Log.v("DriverAppController", "Not send");
                        }
                    }

                } else {

                    Log.d("DriverAppController", "8. onLocationChanged - waiting for header id.");
                }
            }

        } else {

            Log.v("DriverAppController", "------ OFFFFF --------");
        }
    }

    public void allowLocationUpdate() {

        synchronized(lock) {

            locationUpdateAllowed = true;
        }
    }

    /**
     * The first heartbeat fires 60000 ms after the handler is created, and HeartbeatTask then
     * reposts itself. A second call while the handler exists schedules nothing more. new Handler()
     * uses the calling thread's Looper, so the caller needs one.
     */
    public void startHeartbeat() {

        if (heartbeatRunnable == null) {

            heartbeatRunnable = new HeartbeatTask(DriverAppController.this);
        }

        if (heartbeatHandler == null) {

            heartbeatHandler = new Handler();

            heartbeatHandler.postDelayed(heartbeatRunnable, 60000);
        }
    }

    public void stopHeartbeat() {

        // Clearing the handler lets a later startHeartbeat schedule again.
        if (heartbeatHandler != null) {

            heartbeatHandler.removeCallbacks(heartbeatRunnable);

            heartbeatHandler = null;
        }
    }


    /**
     * Sends the same request as onLocationChanged but without the locationUpdateAllowed gate, and
     * skips a null location.
     */
    void sendHeartbeat(Location location) {

        DriverInfo2 dispatch = driverRepository.getCurrentDispatch();

        if (dispatch.getBusy()) {

            if (session != null && location != null) {

                Log.d("HEARTBEAT", "Keep this dispatch operation session alive.");

                if (session.isValid()) {

                    if (app != null) {

                        locationReporter.sendTripUpdate(locationCallback,
                                session.getLocationHeaderId(),
                                location.getLatitude(), location.getLongitude(),
                                dispatch.getDriverId(),
                                dispatch.getCabType(), dispatch.getCity(),
                                location.getBearing(), location.getSpeed());
                    }
                }
            }
        }
    }

    /**
     * Flags the logout so that openMainActivityIfPending opens MainActivity once going off duty
     * completes or fails.
     */
    public void requestLogout() {

        logoutPending = true;

        goOffDuty();
    }

    public void endDuty(boolean awaitingDispatch) {

        endDutyWithReason(awaitingDispatch, null);
    }

    /**
     * awaitingDispatch true posts DutyEndedEvent; false stores the optional blockedUntil value and
     * posts DutyEndedWithErrorEvent. In both cases busy is cleared in memory only.
     */
    public void endDutyWithReason(boolean awaitingDispatch, String blockedUntil) {

        if (awaitingDispatch) {

            DriverInfo2 info2 = driverRepository.getCurrentDispatch();

            info2.setBusy(false);

            DutyEndedEvent event = new DutyEndedEvent();

            bus.post(event);

        } else {

            if (blockedUntil != null) {

                driverRepository.getCurrentDispatch().setBlockedUntil(blockedUntil);
            }

            driverRepository.getCurrentDispatch().setBusy(false);

            bus.post(new DutyEndedWithErrorEvent());
        }
    }

    void postServerMessage(String zipCode, String country) {

        bus.post(new RoutePair(zipCode, country));
    }

    public void checkRestrictedArea() {

        DriverInfo2 dispatch = driverRepository.getCurrentDispatch();

        // Requires the bound service and its location reporter, so before the bind completes this
        // does nothing.
        if (availabilityService != null
            && availabilityService.getLocationReporter() != null) {

            ServiceArea currentArea = availabilityService.getLocationReporter().getCurrentArea();

            boolean isInArea = currentArea != null;

            if (dispatch != null
                    && isInArea
                    && canAcceptTrip() ) {

                notifyRestrictedArea(currentArea);
            }
        }
    }

    /**
     * Returns true only when the dispatch record is busy and the dispatch API has no ride request
     * or one whose status is canceled; every other case returns false.
     */
    public boolean canAcceptTrip() {

        boolean cannot = false;

        DriverInfo2 dispatch = driverRepository.getCurrentDispatch();

        if (dispatch != null
                && dispatch.getBusy()) {

            RideRequest rideRequest = dispatchApi.getDispatch();

            boolean isIdle = rideRequest == null;
            boolean isCanceled = rideRequest != null
                    && rideRequest.getStatus().isCanceled();

            if (isIdle
                    || isCanceled) {

                cannot = true;
            }
        }

        return cannot;
    }

    public void notifyRestrictedArea(ServiceArea area) {

        // The driver is taken off duty before the alert is posted.
        goOffDuty();

        String titleKey = area.getErrorTitleKey();
        String msgKey = area.getErrorMessageKey();

        final String defaultTitle = app.getString(R.string.restricted_area_title);
        final String defaultMessage = app.getString(R.string.restricted_area_message);

        Intent alertIntent =
                MainActivity.createAlertIntent(app, titleKey, msgKey);

        VerbiageStore verbiageStore = app.getTripManager();

        String title = verbiageStore.getStringByName(titleKey);
        String message = verbiageStore.getStringByName(msgKey);

        // Server-supplied verbiage wins; a missing or empty title or message falls back to the
        // restricted_area string resources.
        if (title == null
                || title.isEmpty()) {

            title = defaultTitle;
        }

        if (message == null
                || message.isEmpty()) {

            message = defaultMessage;
        }

        Notifications.showIntentNotification(app,
                alertIntent, title, message,
                SoundPlayer.getSoundUri(app,
                        DriverEvent.DriverImmediate));
    }

    public void handleRideOffer(JSONObject info2) {

        // Going off duty first clears busy, so onLocationChanged stops sending updates while the
        // offer is shown.
        goOffDuty();

        notifyRide(info2);
    }

    final void notifyRide(JSONObject info2) {

        // Title and message are read from the offer JSON through ErrorResponse, and the intent
        // carries the full JSON to MainActivity.
        ErrorResponse response = new ErrorResponse();
        response.populateFromJson(info2);

        String title = response.getTitle();
        String message = response.getMessage();

        Intent intent = MainActivity.createJsonIntent(app, info2);

        Notifications.showIntentNotification(app,
                intent, title, message,
                SoundPlayer.getSoundUri(app,
                        DriverEvent.DriverImmediate));
    }

    final void openMainActivityIfPending() {

        if (logoutPending) {

            // The flag is cleared first, so a second call opens nothing.
            logoutPending = false;

            Intent intent = new Intent(app, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("driver_abs", 90);

            Context context = app.getApplicationContext();
            context.startActivity(intent);
        }
    }

    public void bindAvailabilityService() {

        if (availabilityConnection == null) {

            Intent serviceIntent = new Intent(app, AvailabilityService.class);

            // Starting the service as well as binding keeps it running after unbind until it is
            // stopped, which unbindAvailabilityService does.
            app.startService(serviceIntent);

            availabilityConnection = new AvailabilityServiceConnection(DriverAppController.this);

            Intent intent = new Intent(app, AvailabilityService.class);

            app.bindService(intent, availabilityConnection, Context.BIND_AUTO_CREATE);
        }
    }

    final void unbindAvailabilityService() {

        Log.d("AvailabilityService", "Called.");

        // unbindService throws IllegalArgumentException for a connection that is not registered;
        // it is caught and logged, and the fields keep their values.
        try {

            if (availabilityConnection != null) {

                Log.d("AvailabilityService", "Connection Called.");

                app.unbindService(availabilityConnection);

                // Stops through the live instance when connected, otherwise through stopService,
                // since the service was also started.
                if (availabilityService != null) {
                    availabilityService.stopSelf();
                } else {
                    app.stopService(new Intent(app, AvailabilityService.class));
                }

                availabilityConnection = null;

                availabilityService = null;

                Log.d("AvailabilityService", "Disconnected with service.");
            }

        } catch (IllegalArgumentException ex) {

            Log.e("AvailabilityService", "Exception raised during unbind", ex);
        }
    }

    public void resumeDutyIfPending() {

        if (dispatchPending
                && !driverRepository.getCurrentDispatch().getBusy()) {

            goOnDuty();
        }

        // The pending flag is cleared whether or not duty resumed.
        dispatchPending = false;
    }

    public void setDispatchPending(boolean pending) {

        dispatchPending = pending;
    }
}
