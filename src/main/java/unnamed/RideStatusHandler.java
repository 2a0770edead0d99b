/*
 * Turns numeric dispatch messages and ride states into driver screen updates. handleMessage maps
 * message codes to ride states or direct actions, and showStatus posts a runnable to the UI
 * thread, which calls back into handleStatus to pick the screen. Ride data comes from the dispatch
 * manager, and drawRoute hands route results to a route callback. The routePending flag, set after
 * a confirmed ride's route request and cleared by the immediate, pickup, completable, cancel and
 * idle states, blocks further route requests while set. A stored "compl_ride" preference is read
 * once at the completable state and cleared on cancellations and on message 105.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.MainActivity;

public class RideStatusHandler {
    MainActivity activity;
    protected SharedPreferences prefs;
    DispatchController2 rideTracker;
    DispatchController rideManager;
    private DriverSession driverSession;
    private LocationRelay locationProvider;
    private boolean routePending;
    private DriverDialogController dispatchController;

    public RideStatusHandler(MainActivity mainActivity, DriverDialogController ddc, DispatchController2 tracker) {
        this.activity = mainActivity;
        dispatchController = ddc;
        prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity);
        rideTracker = tracker;
        initDependencies();
    }

    private void initDependencies() {
        rideManager = ((ZabKabDriverApplication) activity.getApplicationContext()).getSettingsManager();
        driverSession = ((ZabKabDriverApplication) activity.getApplicationContext()).getAuthManager();
        locationProvider = ((ZabKabDriverApplication) activity.getApplicationContext()).getConnectionManager();
    }

    /**
     * Returns false only for codes not listed; a listed code returns true even when its status
     * check fails and nothing happens.
     */
    public boolean handleMessage(int messageType) {
        boolean handled = true;
        switch (messageType) {
            case -3:
                showStatus(RideState.PASSENGER_CANCELED);
                break;
            case 0:
                // Only a status whose value lies in [0, 20) leads to the fare request screen; for
                // example 10 passes and 20 does not. The splash, progress and loading views are
                // dismissed and the tracker's last location refreshed before the state is shown.
                if (rideManager.getStatus().getValue() >= 0
                        && rideManager.getStatus().getValue() < 20) {
                    activity.dismissSplash();
                    dispatchController.hideProgress();
                    dispatchController.dismissLoading();
                    rideTracker.refreshLastLocation();
                    showStatus(RideState.REQUEST_FARE);
                }
                break;
            case 30:
                // Code 30 acts only when the current status is already NEARBY.
                if (rideManager.getStatus() == RideState.NEARBY) {
                    rideManager.markNearby();
                }
                break;
            case 40:
                showStatus(RideState.PICKED_UP);
                break;
            case 50:
                // Code 50 acts only when the current status is already COMPLETE.
                if (rideManager.getStatus() == RideState.COMPLETE) {
                    rideManager.requestComplete();
                }
                break;
            case 105:
                // Dropping the stored ride id before the alert means a later completable state
                // opens its dialog without asking for a review.
                prefs.edit().remove("compl_ride").apply();
                activity.showAlert();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /** State management */

    public void showStatus(final RideState state) {
        // The state is not applied here: the posted runnable first checks the driver's sign-in
        // status and only then may call handleStatus, so callers on any thread get the screen
        // change on the UI thread.
        activity.runOnUiThread(new RideStatusRunnable(this, state));
    }

    final void handleStatus(RideState state) {
        // A fare-requested state is handled before the switch, so it takes precedence over any
        // matching case below.
        if (state.isFareRequested()) {
            showRideInfo();
            return;
        }
        switch (state) {
            case CONFIRMED:
               showConfirmedRide();
                break;
            case NEARBY:
                showNearbyRide();
               break;
            case IMMEDIATE:
                showImmediateRide();
                break;
            case PICKED_UP:
                showPickedUpRide();
                break;
            case COMPLETABLE:
                showCompletableRide();
               break;
            case COMPLETE:
                showCompleteRide();
                break;
            case NO_DRIVER_FOUND:
                activity.dismissNotificationAndReset();
               break;
            case PASSENGER_CANCELED:
                showPassengerCanceled();
                break;
            case DRIVER_CANCELED:
                showDriverCanceled();
               break;
            // A dispatch timeout, the idle state and any state not listed all reset to the idle
            // screen.
            case DISPATCH_TIMEOUT:
                showIdleState();
                break;
            case IDLE:
                showIdleState();
                break;
            default:
                showIdleState();
        }
    }

    private void showRideInfo() {
        RideRequest ride = rideManager.getDispatch();
        String msg = RequestMessageManager.getRequestMessage(activity);
        // Both texts start as the unknown string and keep it when there is no last location or no
        // dispatch.
        String eta = activity.getString(R.string.txt_unknown);
        String dst = activity.getString(R.string.txt_unknown);
        Location location = locationProvider.getLastLocation();
        if (location != null && ride != null) {
            // Example: 5000 metres gives 5.0 km, times 0.621 is about 3.105, formatted with one
            // decimal as "3.1" in the default locale.
            eta = GeoUtils.formatEta(activity, location, ride.getLatitude(), ride.getLongitude());
            // metres to miles
            dst = String.format("%.1f", GeoUtils.getDistance(location, ride.getLatitude(), ride.getLongitude()) / 1000.0 * 0.621);
        }
        // With no dispatch nothing is shown at all, not even the unknown placeholders.
        if (ride != null) {
            activity.showRideRequest(ride.getAddress(), eta, dst, msg, ride.getNote());
        }
    }

    private void showConfirmedRide() {
        RideRequest ride = rideManager.getDispatch();
        if (ride != null) {
            drawRoute(ride);
            // Set after the request is started, so while it stays set a later NEARBY update's
            // drawRoute call requests nothing.
            routePending = true;
            activity.showTrip(ride);
        }
    }

    private void showNearbyRide() {
        RideRequest ride = rideManager.getDispatch();
        if (ride != null) {
            drawRoute(ride);
            activity.showTripWithToolbar(ride);
        }
    }

    private void showImmediateRide() {
        RideRequest ride = rideManager.getDispatch();
        if (ride != null) {
            drawRoute(ride);
            // Cleared only after drawRoute, so this state draws only if no route was pending, then
            // allows later requests again.
            routePending = false;
            activity.showTripOnMap(ride);
        }
    }

    private void showPickedUpRide() {
        routePending = false;
        activity.clearRouteAndShowToolbar();
    }

    private void showCompletableRide() {
        routePending = false;
        // Integer.MIN_VALUE marks an absent ride id. A stored id is removed so the review is asked
        // for once; when absent the dialog still opens, with MIN_VALUE and no review.
        int ride_id = prefs.getInt("compl_ride", Integer.MIN_VALUE);
        boolean reviewNeeded = false;
        if (ride_id != Integer.MIN_VALUE) {
            prefs.edit().remove("compl_ride").apply();
            reviewNeeded = true;
        }
        activity.showDialog(ride_id, reviewNeeded);
    }

    private void showCompleteRide() {
        // Camera following is switched back on here; the route callback turns it off when a route
        // arrives.
        rideTracker.setCameraFollow(true);
        activity.returnToIdle();
    }

    private void showDriverCanceled() {
        routePending = false;
        prefs.edit().remove("compl_ride").apply();
        activity.resetToStart();
    }

    private void showPassengerCanceled() {
        routePending = false;
        prefs.edit().remove("compl_ride").apply();
        activity.showErrorDialog();
    }

    private void showIdleState() {
        routePending = false;
        activity.resetMapState();
    }

    public void drawRoute(RideRequest ride) {
        // A route is requested only when none is pending, the tracker has a last location and the
        // activity has no route yet; the tracker's position is the start and the ride's
        // coordinates are the end.
        if (!routePending && rideTracker.getLastLocation() != null) {
            double pickupLat = rideTracker.getLastLocation().getLatitude();
            double pickupLon = rideTracker.getLastLocation().getLongitude();
            double destLat = ride.getLatitude();
            double destLng = ride.getLongitude();
            RouteCallback callback = new RouteCallback(this, destLat, destLng);
            if (!activity.hasRoute()) {
                DirectionsRequest directionsRequest = new DirectionsRequest(activity, callback, pickupLat, pickupLon, destLat, destLng, "driving");
                // The result is delivered to the callback, not returned here.
                directionsRequest.execute();
            }
        }
    }
}
