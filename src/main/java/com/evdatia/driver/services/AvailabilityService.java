/*
 * Sticky driver service that keeps the on-duty work running: heartbeat, polling through
 * AvailabilityPoller on a Handler, a driver info lookup, restricted-area monitoring, and reactions
 * to proximity triggers. Each start command first passes its intent to the push controller and
 * handles any proximity extras. It then either takes the driver off duty and stops, when
 * "driver_go_off_duty" is set, or runs the on-duty setup once per instance. Other classes reach
 * its private state through the static accessors. onDestroy tears all of this down.
 */
package com.evdatia.driver.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evdatia.driver.ZabKabDriverApplication;

import unnamed.AnalyticsTracker;
import unnamed.AvailabilityBinder;
import unnamed.AvailabilityDispatchCallback;
import unnamed.AvailabilityDriverCallback;
import unnamed.AvailabilityErrorCallback;
import unnamed.AvailabilityObjectCallback;
import unnamed.AvailabilityPoller;
import unnamed.DispatchController;
import unnamed.DriverAppController;
import unnamed.DriverInfo2;
import unnamed.DriverSession;
import unnamed.DriverStatusStore;
import unnamed.LocationRelay;
import unnamed.Notifications;
import unnamed.RequestCallback;
import unnamed.RestrictedAreaListener;
import unnamed.RestrictedAreasController;
import unnamed.RideRequest;
import unnamed.ServiceArea;
import unnamed.WebRequestController;

public class AvailabilityService extends Service implements RestrictedAreaListener {

	/**
	 * The same binder instance is returned for every bind.
	 */
	IBinder binder = new AvailabilityBinder(this);
	/**
	 * Guards startOnDuty so that repeated start commands, such as one per proximity trigger, set
	 * up the heartbeat, polling and listeners only once. A new instance starts with it false.
	 */
	private boolean started = false;

    private DispatchController dispatchController;
    private DriverSession dispatchManager;
    private DriverAppController dutyManager;
    private AnalyticsTracker analytics;

    private RestrictedAreasController locationReporter;

    /**
     * True while a single-dispatch request is outstanding. requestDispatches sets it, and in this
     * class only setDispatchRequested clears it.
     */
    private boolean dispatchRequested;
    /**
     * Counts re-subscribe attempts: bumpRetryCount adds one, resetRetryCounter sets it to zero,
     * and both then subscribe again.
     */
    private int retryCount= 0;

    private RequestCallback dispatchListener =  new AvailabilityDriverCallback(this);

	private Handler handler;
	private SharedPreferences preferences;
	private Runnable pollRunnable;
    private WebRequestController geofenceManager;
    /**
     * Cleared when requestLocationUpdates issues a fetch, so no second fetch starts until
     * setUpdatesAllowed sets it back.
     */
    private boolean updatesAllowed = true;

    public static DispatchController getDispatchController(AvailabilityService service) {
        return service.dispatchController;
    }

    /**
     * Setters such as this one return the value they stored.
     */
    public static boolean setDispatchRequested(AvailabilityService service, boolean dispatchRequested) {
        service.dispatchRequested = dispatchRequested;
        return dispatchRequested;
    }

    public static DriverSession getDispatchManager(AvailabilityService service) {
        return service.dispatchManager;
    }

    public static boolean setUpdatesAllowed(AvailabilityService service, boolean updatesAllowed) {
        service.updatesAllowed = updatesAllowed;
        return updatesAllowed;
    }

    public static Runnable getPollRunnable(AvailabilityService service) {
        return service.pollRunnable;
    }

    public static Handler getHandler(AvailabilityService service) {
        return service.handler;
    }

    public static void resetRetryCounter(AvailabilityService service) {
        service.resetRetries();
    }

    public static void updateDriverState(AvailabilityService service) {
        service.applyDriverState();
    }

    public static void refreshLocationReporter(AvailabilityService service) {
        service.requestLocationRefresh();
    }

    public static int getRetryCount(AvailabilityService service) {
        return service.retryCount;
    }

    public static void bumpRetryCount(AvailabilityService service) {
        service.incrementRetryCount();
    }

    public static void logDispatchLoadError(AvailabilityService service) {
        service.logLoadFailure();
    }

	@Override
	public void onCreate() {
		super.onCreate();
		initDependencies();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
        started = false;
        Log.v("BackgroundLocationSrv","------------------------- Create SERVICE -------------------------");
	}

    public void initDependencies(){
        analytics = ((ZabKabDriverApplication)getApplication()).getSessionManager();
        dispatchController = ((ZabKabDriverApplication)getApplication()).getSettingsManager();
        geofenceManager = ((ZabKabDriverApplication)getApplication()).getNotificationManager();
        dispatchManager = ((ZabKabDriverApplication)getApplication()).getAuthManager();
        dutyManager = ((ZabKabDriverApplication)getApplication()).getAnalyticsManager();
        LocationRelay connection = ((ZabKabDriverApplication)getApplication()).getConnectionManager();
        // The reporter gets this service and the application's LocationRelay; its listener is
        // attached only during on-duty setup.
        locationReporter = new RestrictedAreasController(this, connection);
    }

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v("BackgroundLocationSrv","------------------------- Start Command SERVICE -------------------------");
		super.onStartCommand(intent, flags, startId);
		// With START_STICKY the system may restart the service with a null intent, and then only
		// the duty decision below runs.
		if (intent != null) {
			dispatchManager.getPushController().handleServiceIntent(intent, preferences);
			// Integer.MIN_VALUE marks the extra as absent, so any stored value, such as the
			// receivers' 1, triggers the handler.
			if (intent.getIntExtra("prox_rec_nearby",
			 		Integer.MIN_VALUE) != Integer.MIN_VALUE) {
				handleNearbyTrigger(intent);
			}
			if (intent.getIntExtra("prox_rec_immediate",
					Integer.MIN_VALUE) != Integer.MIN_VALUE) {
				handleImmediateTrigger(intent);
			}
        }

        // Once this flag is set, every start command goes off duty and stops; nothing in this
        // class clears it.
        if(preferences.getBoolean("driver_go_off_duty", false)){
            goOffDuty();
            analytics.trackAppTerminated();
        }else {
            startOnDuty();
        }
		return START_STICKY;
	}

    private void goOffDuty(){
        Log.d("AvailabilityService", "onStartCommand - Going Off duty");
        // The pending automatic-unavailable alarm is cancelled so its sequence does not continue
        // after going off duty.
        AutomaticUnavailableIntentService.cancelUnavailableAlarm(this);
        dutyManager.goOffDuty();
        // stopSelf leads to onDestroy, which releases polling, notifications, the heartbeat and
        // the area reporter.
        stopSelf();
    }

    private void startOnDuty(){
        if(!started){
            started = true;
            dutyManager.startHeartbeat();
            registerGeofenceListener();
            startPolling();
            locationReporter.setListener(this);
            syncDriverStateToReporter();
        }
    }

    @Override
	public void onTaskRemoved(Intent rootIntent) {
		Log.d("OffDutyIntentService", "onTaskRemoved BEGINN");
		SharedPreferences.Editor edit = preferences.edit();
        DriverInfo2 driverState = dispatchManager.getCurrentDispatch();
        // Removing the app's task while the driver is busy with no active dispatch marks the
        // driver to go off duty at the next start command. apply writes asynchronously.
        if(driverState.getBusy() && !dispatchController.hasActiveDispatch())
            edit.putBoolean("driver_go_off_duty", true);
        edit.apply();
		Log.d("OffDutyIntentService", "onTaskRemoved END");
		super.onTaskRemoved(rootIntent);
	}

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        Log.v("BackgroundLocation","------------------------- DESTROYED SERVICE -------------------------");
        stopPolling();
        Notifications.cancelDriverNotifications(this);
        Notifications.cancelSecondaryNotification(this);
        dutyManager.stopHeartbeat();
        releaseLocationReporter();
        super.onDestroy();
    }



    private void releaseLocationReporter(){
        locationReporter.stop();
        locationReporter = null;
    }

	public void startPolling()
	{
        // Polling starts only for a registered driver and only when no poller exists; stopPolling
        // nulls the poller so polling can start again. The Handler is created lazily on the
        // calling thread and then reused.
        if (DriverStatusStore.isRegistered(this) && (pollRunnable == null)) {
            pollRunnable = new AvailabilityPoller(this);
            if (handler == null) {
                handler = new Handler();
            }
            handler.post(pollRunnable);
        }
	}

    public void requestDispatches(){
        // At most one request is in flight, and only for a registered driver with an active
        // dispatch. The current dispatch's id selects what is fetched.
        if (!dispatchRequested && DriverStatusStore.isRegistered(this)) {
            if(dispatchController.hasActiveDispatch()) {
                dispatchRequested = true;
                int dispatchId = dispatchController.getDispatch().getId();
                dispatchController.getClient().requestDispatchOnce(dispatchListener, dispatchId);
            }
        }
    }
    
    public void stopPolling()
   	{
   		if(handler != null){
	   		// pollRunnable is only set together with handler, so a null handler means nothing was
	   		// ever posted.
	   		handler.removeCallbacks(pollRunnable);
	   		pollRunnable = null;
        }
   	}

    public void requestLocationUpdates(){
        // Fetches only for a registered driver with no active dispatch, and only when the previous
        // fetch has released the gate.
        if(DriverStatusStore.isRegistered(this) && !dispatchController.hasActiveDispatch() && updatesAllowed) {
            AvailabilityObjectCallback listener = new AvailabilityObjectCallback(this);
            updatesAllowed = false;
            dispatchController.getClient().fetchDispatchOperation(listener);
        }
    }

    private void handleNearbyTrigger(Intent intent){
        if(dispatchController != null) {
            Log.v("NearbyProximityReceiver", "triggered");
            if(dispatchController.getDispatch() != null) {
                dispatchController.requestNearby();
                Log.d("REMOVE", "ProximityAlert removed");
            }
        }
    }

    private void handleImmediateTrigger(Intent intent){
        if(dispatchController != null) {
            // The default of -1 means no immediate trigger has been handled yet. Each dispatch id
            // is handled once: with 42 stored, dispatch 42 is ignored, while dispatch 43 requests
            // immediate and stores 43. Because the id lives in preferences, this holds across
            // service restarts.
            int lastId = preferences.getInt("driver_lst_trg_imm_id", -1);

            RideRequest dispatch = dispatchController.getDispatch();
            if(dispatch != null && dispatch.getId() != lastId) {
                dispatchController.requestImmediate();
                preferences.edit().putInt("driver_lst_trg_imm_id", dispatch.getId()).commit();
            }
        }
        Log.d("REMOVE", "ProximityAlert removed");
    }

    private void registerGeofenceListener(){
        AvailabilityDispatchCallback listener = new AvailabilityDispatchCallback(this);
        geofenceManager.fetchDriverInfo(listener);
    }

    private void applyDriverState(){
        // Driver state is rebuilt from preferences, not taken from the session, before it is
        // handed to handleDispatch.
        DriverInfo2 ds = DriverInfo2.fromPreferences(preferences);
        dispatchManager.handleDispatch(ds);
    }

    private void resetRetries(){
        retryCount = 0;
        subscribeToDispatches();
    }

    private void incrementRetryCount(){
        retryCount += 1;
        subscribeToDispatches();
    }

    public void subscribeToDispatches(){
        AvailabilityErrorCallback listener = new AvailabilityErrorCallback(this);
        // Each call creates a new error callback, which can later bump or reset the retry counter
        // through the static accessors.
        dispatchController.getClient().refresh(listener);
    }

    private void logLoadFailure(){
        Log.e("AvailabilityService", "Failed to load running dispatches");
    }

    public RestrictedAreasController getLocationReporter() {
        return locationReporter;
    }

    private void syncDriverStateToReporter(){
        DriverInfo2 driverState = dispatchManager.getCurrentDispatch();
        // locationReporter is null after onDestroy has released it, so the fetch is skipped then.
        if(locationReporter != null)
            locationReporter.fetchAreas(driverState);
    }

    private void requestLocationRefresh(){
        if(locationReporter != null) {
            locationReporter.start();
        }
    }

    @Override
    public void onAreaEntered(ServiceArea area) {
        // The restricted-area notice is raised only when a current driver state exists and the
        // duty manager reports that a trip can be accepted.
        if(dispatchManager.getCurrentDispatch() != null && dutyManager.canAcceptTrip()){
            dutyManager.notifyRestrictedArea(area);
        }
    }

    @Override
    public void onAreaExited() {
    }

}
