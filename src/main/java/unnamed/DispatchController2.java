/*
 * Connects MainActivity to the managers that the application object provides. The activity
 * forwards onCreate, onResume, onPause and onStop here. The controller reacts to fixes from a
 * LocationRelay and to Otto bus events, either by showing dialogs through DriverDialogController
 * or by posting small Runnable classes with runOnUiThread. The first non-null fix after onCreate
 * starts the driver profile load through tryAcquireDispatch, and ProfileCallback can retry that
 * load after a delay. Helper classes in this package read and write package-private fields such as
 * activity, dispatchUi, dispatchManager, lastLocation and outOfAreaShown directly, so those fields
 * are shared state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.google.android.m4b.maps.CameraUpdateFactory;
import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.LocationSource;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.activities.OneTimePasswordActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Isolates the view from interacting with services.
 */
public class DispatchController2 implements GoogleMap.OnMyLocationButtonClickListener,
        LocationSource.OnLocationChangedListener, Refreshable {

    /**
     * Comes from the application's getAuthManager. ProfileCallback and the Show* runnables read it
     * directly, so narrowing its visibility would break them.
     */
    DriverSession dispatchManager;

    /**
     * Comes from getNotificationManager. It carries the version check, check-ins, location updates
     * and profile fetches, including those made by VersionCallback.
     */
    WebRequestController dispatchApi;

    /**
     * Comes from getAnalyticsManager. It takes the on-duty and off-duty requests, and in onOnDuty
     * its getSession result decides whether a location update is sent.
     */
    private DriverAppController tracker;

    /**
     * Shows UI dialogs.
     */
    DriverDialogController dispatchUi;

    /**
     * Built in the constructor around this controller. It gets the first chance at intent commands
     * and handles every RideStatus bus event.
     */
    private RideStatusHandler intentRouter;

    /**
     * Holds a message that onCreate and onResume show and that onUserBlocked shows and then
     * clears.
     */
    private PendingMessageStore sessionState;

    /**
     * Tracks the latest location.
     */
    private LocationRelay locationProvider;

    /**
     * The host activity.
     */
    MainActivity activity;

    /**
     * Comes from getLocationManager. It resolves connection problems for command 458 and receives
     * activity results.
     */
    private GoogleApiConnector resultHandler;

    /**
     * Comes from getSettingsManager. It supplies the current RideRequest and takes the accept and
     * confirm calls.
     */
    private DispatchController session;

    /**
     * Application preferences.
     */
    private SharedPreferences prefs;

    /**
     * Most recently reported location.
     */
    Location lastLocation;

    /**
     * Messaging bus.
     */
    Bus bus;

    /**
     * Used only to fetch verbiage in onCreate.
     */
    private VerbiageStore appState;

    /**
     * Avoids showing the 'out of area' dialog multiple times.
     */
    boolean outOfAreaShown;

    /**
     * Comes from getSessionManager. It receives the best location in refreshMapAndDispatch.
     */
    private AnalyticsTracker navigator;

    /**
     * Enables automatic repositioning of the camera.
     */
    private boolean cameraFollow = true;

    /**
     * Created for each controller. It is the DriverSession listener from onResume to onPause and
     * feeds three of the flags in buildStatusReport. ProfileCallback also sets its debug mode.
     */
    ConnectionStatusPresenter driverSettings;

    /**
     * Guards updates of the last location.
     */
    private final Object lock = new Object();

    /**
     * Set until the first location fix starts loading the driver data.
     */
    private boolean pendingStart;

    /**
     * Every field except the application managers comes from the caller. initServices runs last,
     * after all constructor fields are assigned, and it also registers this controller on the bus,
     * so events can arrive from that point on.
     */
    public DispatchController2(MainActivity a,
                              DriverDialogController dispatchUi, VerbiageStore verbiageStore,
                              PendingMessageStore sessionState, LocationRelay locationRelay) {

        this.activity = a;
        this.dispatchUi = dispatchUi;
        prefs = PreferenceManager.getDefaultSharedPreferences(a);
        this.appState = verbiageStore;
        this.driverSettings = new ConnectionStatusPresenter(a);
        this.intentRouter = new RideStatusHandler(
                this.activity, this.dispatchUi, this);
        this.sessionState = sessionState;
        locationProvider = locationRelay;
        initServices();
    }

    /**
     * Sets up dependencies.
     */
    private void initServices() {
        // Each manager is fetched from the application object, which must be the app's own
        // Application subclass, or the cast fails.
        session = ((ZabKabDriverApplication) activity.getApplication()).getSettingsManager();
        dispatchManager = ((ZabKabDriverApplication) activity.getApplication()).getAuthManager();
        dispatchApi = ((ZabKabDriverApplication) activity.getApplication()).getNotificationManager();
        resultHandler = ((ZabKabDriverApplication) activity.getApplication()).getLocationManager();
        tracker = ((ZabKabDriverApplication) activity.getApplication()).getAnalyticsManager();
        navigator = ((ZabKabDriverApplication) activity.getApplication()).getSessionManager();

        // bus stays non-null after onStop, and only the constructor calls initServices, so each
        // controller registers on the bus once.
        if (bus == null) {
            bus = BusProvider.getBus();
            bus.register(this);
        }
    }

    /**
     * Called when the activity is created.
     */
    public void onCreate(Bundle savedInstanceState) {
        // Arms the first-fix trigger: the next non-null location that reaches onLocationChanged
        // dismisses loading and calls refreshMapAndDispatch.
        pendingStart = true;
        outOfAreaShown = false;

        SoundPlayer.ensureVolume(activity);

        // A null bundle means a fresh start rather than a recreation, so the intent is handed to
        // sessionState only once.
        if (savedInstanceState == null) {
            // process intent, if any
            sessionState.handleIntent(activity.getIntent());
        }

        sessionState.showPendingMessage();

        driverSettings.refreshServiceStatus(false);

        dispatchManager.getDispatcher().fetchDispatch();

        appState.fetchVerbiage();

        PushController.ensurePushEnabled(activity.getApplication());

        // This removes its command extra, so later calls for the same intent see no command and
        // fall into the command-1 branch.
        processIntentExtras();

        // After the intent's commands: a first sign-in (command 12) loads the driver's credentials.
        dispatchManager.getPushController().refreshPushRegistration();

        // An unregistered driver with GPS off gets the prompt. isGpsEnabled also dismisses any
        // loading dialog when GPS is off.
        if (DriverStatusStore.isNotRegistered(activity) && !isGpsEnabled()) {
            dispatchUi.showPromptDialog();
        }

        DriverInfo2 dispatch = dispatchManager.getCurrentDispatch();
        activity.showDriverInfo(dispatch);

        // subscribe to location updates
        locationProvider.addListener(this);

        // prime the map camera
        Location l = locationProvider.getLastLocation();
        // A fix cached by the relay is sent through onLocationChanged, so an already known
        // location also fires the first-fix start.
        if (l != null) {
            onLocationChanged(l);
        }
    }

    /**
     * Called when the activity is resumed.
     */
    public void onResume() {
        // DriverSession.initialized is a static flag. While it is false, driver notifications are
        // cancelled on every resume.
        if (!DriverSession.initialized) {
            Notifications.cancelDriverNotifications(activity);
        }

        DriverSession manager = dispatchManager;
        // driverSettings is the session listener only between onResume and onPause.
        manager.setListener(driverSettings);
        session.notifyStatus();
        DriverInfo2 dispatch = dispatchManager.getCurrentDispatch();
        activity.showDriverInfo(dispatch);
        // Unlike onLocationChanged, this recenters the camera without running the first-fix start.
        lastLocation = locationProvider.getLastLocation();
        updateCamera();
        if (sessionState.hasPendingMessage()) {
            sessionState.showPendingMessage();
        }
    }

    /**
     * Called when the activity is paused.
     */
    public void onPause() {
        // Clears the listener that onResume set to driverSettings.
        DriverSession.setListener((ControllerListener) null);
    }

    /**
     * Called when the activity is stopped.
     */
    public void onStop() {
        // After this, bus events and location fixes stop reaching this controller. registerBus and
        // unregisterBus change only the location request, not the bus.
        bus.unregister(this);
        driverSettings.unregister2();

        locationProvider.removeRequest(this);
        locationProvider.removeListener(this);
    }

    /**
     * Shows a dialog while the driver is busy, otherwise exits the app.
     */
    public void handleBackPress() {
        // A busy driver with a RideRequest gets the restriction dialog, and a busy driver without
        // one gets the logout dialog. Otherwise MainActivity is relaunched with CLEAR_TOP and an
        // EXIT extra.
        if (dispatchManager.getCurrentDispatch().getBusy()) {
            RideRequest d = session.getDispatch();
            if (d != null) {
                dispatchUi.showRestrictionDialog();
            } else {
                dispatchUi.showLogoutDialog();
            }
        } else {
            // destroys activity
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Handles the command passed in the launching intent.
     */
    public void processIntentExtras() {
        Intent i = activity.getIntent();

        // With no intent, no command is run and the titles are not updated.
        if (i == null) {
            return;
        }

        // Integer.MIN_VALUE marks a missing command. It falls into the same branch as command 1.
        int command = activity.getIntent().getIntExtra("driver_abs", Integer.MIN_VALUE);
        // A recreated screen keeps this intent, so the command is not run a second time.
        i.removeExtra("driver_abs");

        // An unregistered driver gets a single title, and a registered one gets the full set of
        // four texts.
        if (DriverStatusStore.isNotRegistered(activity)) {
            activity.onStatusUpdated(activity.getString(R.string.lbl_zerocab_title), "", activity.getString(R.string.lbl_zerocab_title), "");
        } else {
            activity.onStatusUpdated(activity.getString(R.string.app_name), activity.getString(R.string.auth_title), activity.getString(R.string.auth_cab), activity.getString(R.string.auth_credit));
        }

        // The one-time-password screen opens whatever the command is, and the command is still
        // processed below.
        if (DriverStatusStore.isOneTimePassword(activity)) {
            activity.dismissSplash();
            Intent intent = new Intent(activity, OneTimePasswordActivity.class);
            activity.startActivity(intent);
        }

        // RideStatusHandler gets the first chance; the numeric codes below apply only when
        // handleMessage returns false.
        if (intentRouter.handleMessage(command)) {
            // already handled
        } else if (command == 11) {
            // parameter1 is read as a String here but as a boolean in the command-12 branch.
            String str = i.getStringExtra("parameter1");
            showToast(str);
        } else if (command == 100) {
            dispatchUi.showConfirmDialog(activity.getString(
                    R.string.alert_version_title), activity.getString(R.string.alert_version_msg), activity.getString(R.string.button_okay), null, true);
        } else if (command == 12) {
            // Command 12 order: mark logged in and reload the driver from preferences, then call
            // tryAcquireDispatch. If a location is known and the driver is registered, that call
            // sees isLoggedIn as true, so it sets ready and clears logged-in instead of fetching
            // the profile. The version check and dispatch fetch follow.
            dispatchManager.setLoggedIn(true);
            // refreshes driver object from SharedPreferences
            dispatchManager.setCurrentDispatch(DriverInfo2.fromPreferences(prefs));
            tryAcquireDispatch();
            fetchDispatchData();
            dispatchManager.getDispatcher().fetchDispatch();

            // A missing parameter1 gives false.
            boolean expectsWait = i.getBooleanExtra("parameter1", false);
            activity.showMenuItems(expectsWait);
        } else if (command == 95) {
            if (session.hasActiveDispatch()) {
                dispatchUi.showRestrictionDialog();
            } else {
                dispatchUi.showOfflineDialog();
            }
        } else if (command == 96) {
            String title = i.getStringExtra("parameter_title");
            String message = i.getStringExtra("parameter_message");
            // Posted on the bus rather than shown directly. inRestrictedArea in this class
            // receives it and passes it to the activity.
            bus.post(new RoutePair(title, message));
        } else if (command == 97) {
            // Any exception while reading or parsing parameter_json is printed, and the
            // out-of-area dialog is not shown.
            try {
                String json = i.getStringExtra("parameter_json");
                ErrorResponse response = new ErrorResponse();
                response.populateFromJson(new JSONObject(json));
                showOutOfService(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (command == 90) {
            handleBackPress();
        } else if (command == 1 || command == Integer.MIN_VALUE) {
            // Also reached when the intent carried no command, including every call after the
            // first for the same intent.
            activity.updateCoachMark(false);
        } else if (command == 458) {
            resultHandler.resolveConnection(activity);
        } else if (command == 457) {
            dispatchUi.showDriverWarning();
        }
    }

    /**
     * Stops the camera from following the location.
     */
    @Override
    public void refresh() {
        cameraFollow = false;
    }

    /**
     * Turns camera tracking back on.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        cameraFollow = true;
        // Returning false lets the map run its default my-location behaviour after following is
        // turned back on.
        return false;
    }

    /**
     * Called when map location changes.
     */
    @Override
    public void onLocationChanged(Location newLocation) {
        // Null fixes are ignored entirely: they neither hide progress nor fire the first-fix
        // start.
        if (newLocation != null) {
            dispatchUi.hideProgress();
            synchronized (lock) {
                lastLocation = newLocation;
                updateCamera();
            }
            // onCreate sets this flag and this block clears it, so the start runs at most once per
            // onCreate. tryAcquireDispatch also clears it once a registered driver's load begins.
            if (pendingStart) {
                // first fix: load driver data
                pendingStart = false;
                dispatchUi.dismissLoading();
                refreshMapAndDispatch();
            }
        }
    }

    /**
     * Called when driver's UI state should be modified.
     */
    @Subscribe
    public void onUiUpdate(RideStatus event) {
        intentRouter.handleStatus(event.getState());
    }

    /**
     * Shows a progress dialog.
     */
    @Subscribe
    public void showProgressDialog(TextToggle event) {
        String message = event.getText();
        if (message == null) {
            message = activity.getString(R.string.msg_loading);
        }
        dispatchUi.showLoading(message, event.isVisible());
    }

    /**
     * Closes the progress dialog, should one exist.
     */
    @Subscribe
    public void hideProgressDialog(DispatchDoneEvent event) {
        dispatchUi.dismissLoading();
    }

    /**
     * Called when a dispatch is received.
     */
    @Subscribe
    public void newDispatchObjectAvailable(DispatchObjectEvent dispatchObjectEvent) {
        RideRequest dispatch = session.getDispatch();
        if (dispatch != null) {
            // Only these five statuses refresh the toolbar. Any other status, or no dispatch at
            // all, leaves it unchanged.
            switch (dispatch.getStatus()) {
                case CONFIRMED:
                case NEARBY:
                case IMMEDIATE:
                case PICKED_UP:
                case COMPLETABLE:
                    activity.refreshToolBar();
                    break;
            }
        }
    }

    @Subscribe
    public void onUnauthorizedAccess(UnauthorizedEvent event) {
        // As in the other handlers that change the activity, the work is wrapped in a Runnable and
        // passed to runOnUiThread.
        activity.runOnUiThread(new SignupRedirect(this));
    }

    @Subscribe
    public void onOutOfServiceArea(DetailsHolder holder) {
        showOutOfService(holder.getDetails());
    }

    /**
     * Shows the "out-of-service area" dialog.
     */
    private void showOutOfService(final ErrorResponse details) {
        activity.runOnUiThread(new ShowOutOfAreaDialog(this, details));
    }

    @Subscribe
    public void setOutOfAreaServiceAlreadyDisplayed(ReadOnlyFlag flag) {
        // Lets other components set or clear the flag that ShowOutOfAreaDialog checks before
        // showing its dialog.
        outOfAreaShown = flag.isEnabled();
    }

    @Subscribe
    public void inRestrictedArea(RoutePair event) {
        activity.showLocationNames(event);
    }

    /**
     * Shows why the driver is blocked and, if known, for how long.
     */
    @Subscribe
    public void onUserBlocked(DutyEndedWithErrorEvent event) {
        // Nothing is shown unless the driver session reports ready.
        boolean active = isDispatchActive();

        try {
            if (active) {
                activity.onDutyTimeout();
                DriverInfo2 dispatch = dispatchManager.getCurrentDispatch();
                // A pending message takes priority over the blocked-until text and is cleared once
                // shown, so it appears only once.
                String message = sessionState.getPendingMessage();
                if (message == null) {
                    // shows time until next available date/time
                    String blockedUntil = dispatchManager.getCurrentDispatch().getBlockedUntil();
                    if (blockedUntil != null) {
                        SimpleDateFormat x = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        x.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // The time left in ms between the UTC timestamp and now.
                        long dateMillis = x.parse(blockedUntil).getTime() - System.currentTimeMillis();
                        // Example: 90 minutes left is 5,400,000 ms. hours rounds 1.5 to 2 and
                        // minutes is 90, so the hours text with 2 is used. With 20 minutes left,
                        // minutes is 20 and the minutes text is used.
                        int hours = (int) (Math.round((((double) dateMillis) / 1000.0) / 60.0 / 60.0));
                        hours = (hours > 0 ? hours : 1);
                        int minutes = (int) (Math.round((((double) dateMillis) / 1000.0) / 60.0));
                        if (minutes < 60) {
                            String str = activity.getString(R.string.hint_delay, String.valueOf(minutes));
                            dispatchUi.showRideDialog(dispatch, activity.getString(R.string.auth_tra_end),
                                    str, activity.getString(R.string.button_okay), null, 0, true);
                        } else {
                            String str = activity.getString(R.string.hint_currency_hours, String.valueOf(hours));
                            dispatchUi.showRideDialog(dispatch, activity.getString(R.string.auth_tra_end),
                                    str, activity.getString(R.string.button_okay), null, 0, true);
                        }
                    } else {
                        dispatchUi.showRideDialog(dispatch, activity.getString(R.string.auth_tra_end),
                                activity.getString(R.string.hint_currency), activity.getString(R.string.button_okay), null, 0, true);
                    }
                } else {
                    dispatchUi.showRideDialog(dispatch, activity.getString(R.string.auth_alert),
                            message, activity.getString(R.string.button_okay), null, 0, true);
                    sessionState.clearPendingMessage();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onUserSuspended(DutyEndedEvent event) {
        // Like the blocked dialog and the Show* runnables, this is shown only for a ready session.
        if (isDispatchActive()) {
            DriverInfo2 dispatch = dispatchManager.getCurrentDispatch();
            activity.showNoCabDialog(dispatch);
        }
    }

    @Subscribe
    public void setUIApplicationNotVerified(DispatchBlockedEvent event) {
        activity.runOnUiThread(new ShowNotVerified(this));
    }

    @Subscribe
    public void setUIOnWaitingList(DispatchLimitEvent event) {
        activity.runOnUiThread(new ShowWaitingList(this));
    }

    @Subscribe
    public void setUIUserNotSubscribed(DispatchIdleEvent event) {
        activity.runOnUiThread(new ShowNotSubscribed(this));
    }

    /**
     * Updates the UI and reports the location once the driver is on duty.
     */
    @Subscribe
    public void onOnDuty(DriverAvailableEvent event) {
        activity.runOnUiThread(new ShowOnDuty(this));
        // Resetting the flag lets the out-of-area dialog be shown again after going on duty.
        outOfAreaShown = false;

        Location lastLocation = locationProvider.getLastLocation();

        if (lastLocation != null && dispatchManager.getCurrentDispatch() != null) {
            // With no tracker session, the last fix is sent to the API along with driver id, cab
            // type, bearing and speed. With a session, the current DriverInfo2 is only marked
            // busy.
            if (tracker.getSession() == null) {
                dispatchApi.sendLocationUpdate(lastLocation.getLatitude(),
                        lastLocation.getLongitude(),
                        dispatchManager.getCurrentDispatch().getDriverId(),
                        dispatchManager.getCurrentDispatch().getCabType(),
                        lastLocation.getBearing(),
                        lastLocation.getSpeed());
            } else {
                dispatchManager.getCurrentDispatch().setBusy(true);
            }
        }
    }

    @Subscribe
    public void onOffDuty(DriverOffDutyEvent event) {
        activity.runOnUiThread(new ShowOffDuty(this));
    }

    @Subscribe
    public void onOnOffDutyUiReset(OnOffDutyResetEvent event) {
        activity.runOnUiThread(new ResetOnOffDuty(this));
    }

    @Subscribe
    public void onDispatchError(Label event) {
        showToast(event.getName());
    }

    /**
     * Displays a transient alert.
     */
    public void showToast(final String str) {
        activity.runOnUiThread(new ShowToast(this, str));
    }

    public void fetchDispatchData() {
        // VersionCallback sends the check-in once the version check responds, if a location
        // is known by then.
        RequestCallback callback = new VersionCallback(this);
        dispatchApi.checkVersion(callback);
    }

    /**
     * Runs on the first location fix. It tries the profile load, then passes the relay's best
     * location to navigator.
     */
    public void refreshMapAndDispatch() {
        tryAcquireDispatch();
        navigator.trackLocation(locationProvider.getBestLocation());
    }

    /**
     * Loads the driver profile once a location is known.
     */
    protected void tryAcquireDispatch() {
        // Does nothing without a location. ProfileRetry and the first-fix path call this again
        // later.
        if (lastLocation != null) {
            if (DriverStatusStore.isRegistered(activity)) {
                // If logged-in is already set, as command 12 does, the fetch is skipped: the
                // session is marked ready and the flag is used up, so the next call fetches the
                // profile.
                if (!dispatchManager.isLoggedIn()) {
                    ProfileCallback callback = new ProfileCallback(this);
                    dispatchApi.fetchDriverInfo(callback);
                } else {
                    dispatchManager.setReady(true);
                    dispatchManager.setLoggedIn(false);
                }
                pendingStart = false;
            } else {
                // An unregistered driver gets no profile load. Only the splash is dismissed.
                activity.dismissSplash();
            }
        }
    }

    /**
     * Keeps the screen on or lets it lock, depending on the settings.
     */
    public void updateWindowFlags() {
        // Each branch clears the opposite flag first, so after any call exactly one of the two
        // flags is set.
        if (DriverSettings.load(prefs).isScreenOn()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultHandler.handleActivityResult(activity,
                requestCode, resultCode, data) != -1) {
        }
    }

    /**
     * Checks whether the GPS provider is enabled.
     */
    public boolean isGpsEnabled() {
        // Besides returning the answer, this dismisses the loading dialog when GPS is off, which
        // onCreate and buildStatusReport both trigger.
        boolean gpsEnabled = true;
        final LocationManager manager = (LocationManager) activity.getSystemService(
                Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            dispatchUi.dismissLoading();
            gpsEnabled = false;
        }
        return gpsEnabled;
    }

    /**
     * Returns true if there is current dispatch data.
     */
    public boolean hasActiveDispatch() {
        // This checks DriverInfo2, not session.hasActiveDispatch, which command 95 uses.
        DriverInfo2 dispatch = dispatchManager.getCurrentDispatch();
        return (!(dispatch == null || dispatch.isComplete()));
    }

    /**
     * Moves the camera to the current location.
     */
    public void moveCameraToLocation() {
        // Unlike updateCamera, this ignores cameraFollow. Both use zoom level 17.
        if (lastLocation != null) {
            activity.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lastLocation.getLatitude(),
                            lastLocation.getLongitude()), 17));
        }
    }

    /**
     * Pans to current location.
     */
    public void updateCamera() {
        if (lastLocation != null && cameraFollow) {
            activity.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 17));
        }
    }

    /**
     * Fits the camera to the given bounds.
     */
    public void zoomToBounds(LatLngBounds bounds) {
        if (lastLocation != null) {
            // Following is turned off so the next location fix doesn't pull the camera away from
            // the bounds. The 24 dp padding is converted to pixels.
            cameraFollow = false;
            activity.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, activity.dpToPx(24)));
        }
    }

    public void clearDispatchState() {
        session.acceptDispatch();
    }

    public void setMode(int mode) {
        session.confirmDispatch(mode);
    }

    /**
     * Toggles the driver's duty state.
     */
    public void checkDispatchStatus() {
        // No DriverInfo2 does nothing, and an incomplete one resets the on-duty UI. If it is
        // complete and not busy, onDutyTurnedOff is called when the profile is shown; otherwise a
        // loading dialog appears and tracker goes on duty. If it is complete and busy, a loading
        // dialog appears and tracker goes off duty.
        DriverInfo2 featuredDispatch = dispatchManager.getCurrentDispatch();
        if (featuredDispatch != null) {
            if (featuredDispatch.isComplete()) {
                if (!featuredDispatch.getBusy()) {
                    if (dispatchManager.getSettings().isProfileShown()) {
                        activity.onDutyTurnedOff();
                    } else {
                        dispatchUi.showLoadingDialog(
                                activity.getString(R.string.hint_available), true, false);
                        // Cleared before going on duty so the out-of-area dialog can appear again,
                        // as onOnDuty also does.
                        outOfAreaShown = false;
                        tracker.goOnDuty();
                    }
                } else {
                    dispatchUi.showLoadingDialog(
                            activity.getString(R.string.hint_average), true, false);
                    tracker.goOffDuty();
                }
            } else {
                activity.resetOnDutyState();
            }
        }
    }

    /**
     * The readiness gate for the blocked, suspended and Show* dialogs.
     */
    public boolean isDispatchActive() {
        return dispatchManager.isReady();
    }

    /**
     * Builds the status.
     */
    public FlagSet buildStatusReport() {
        // active reflects whether a location is known and locked reflects the GPS check. visible,
        // muted and pending come from driverSettings. A call can dismiss the loading dialog
        // through isGpsEnabled.
        FlagSet f = new FlagSet();
        f.setActive(lastLocation != null);
        f.setReady(DeviceInfo.isReady(activity));
        f.setLocked(isGpsEnabled());
        f.setVisible(driverSettings.isServiceConnected());
        f.setMuted(driverSettings.isInternetAvailable());
        f.setPending(driverSettings.isDebugMode());
        return f;
    }

    /**
     * Forces an update of the internal location object.
     */
    public Location refreshLastLocation() {
        // Replaces lastLocation with the relay's best location, which may be null. The camera is
        // not moved.
        lastLocation = locationProvider.getBestLocation();
        return lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setCameraFollow(boolean followMe) {
        cameraFollow = followMe;
    }

    /**
     * Adds only this controller's location request. Bus registration happens in initServices and
     * is undone in onStop.
     */
    public void registerBus() {
        locationProvider.addRequest(this);
    }

    public void unregisterBus() {
        locationProvider.removeRequest(this);
    }
}
