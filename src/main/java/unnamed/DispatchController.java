/*
 * Drives one ride dispatch on the driver side. It holds the current RideRequest, a local RideState
 * and a no-driver timeout, and it sends each server request through DispatchStarter with a
 * callback that calls back into its package-private fields and methods. A status change goes
 * through requestStatus, which applies it only for a registered driver and only when applyStatus's
 * ordering check allows it. onStatusChanged then runs the work for that state: the timeout,
 * history, sounds, notifications and RideStatus posts on the Otto bus. reset returns to IDLE and
 * drops the dispatch and geofences. init must run after the constructor because the request and
 * status methods use the managers it fetches.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.squareup.otto.Bus;
import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;

import java.util.Date;

public class DispatchController {
	public static final String TAG = "DispatchController";
	/**
	 * Preference key for the id of the last finished ride. onCompletable writes it and removes it.
	 */
	public static final String COMPLETED_RIDE_KEY = "compl_ride";
	/**
	 * Notification id used by onDispatchTimeout. It is an int and is separate from
	 * RideState.DISPATCH_TIMEOUT.
	 */
	public static final int DISPATCH_TIMEOUT = 105;
	/**
	 * Notification id for the new-dispatch notice shown in onRequestFare.
	 */
	private static final int NOTIFICATION_DISPATCH = 0;
	/**
	 * These four fields, geocoder and serviceProvider are set by init from the application and
	 * stay null until it runs.
	 */
	DriverAppController dispatchService;
	WebRequestController geocoder;
	LocationRelay locationProvider;
	AnalyticsTracker listener;
	/**
	 * the current state of the dispatch process.
	 */
	private RideState status = RideState.IDLE;
	/**
	 * Created lazily by scheduleTimeout and reused; cancelTimeout removes it from handler.
	 */
	private Runnable timeoutTask;
	/**
	 * Created in the constructor, so it posts to the looper of the constructing thread.
	 */
	private Handler handler;
	private DispatchStarter client;
	private DriverSession serviceProvider;
	private GeofenceManager locationService;
	/**
	 * Integer.MIN_VALUE until requestDispatch takes a dispatch; reset does not clear it.
	 */
	private int lastDispatchId = Integer.MIN_VALUE;
	/**
	 * The current ride, or null when there is none. The callbacks read and write it directly.
	 */
	RideRequest dispatch;
	/**
	 * True while an accept request is outstanding. AcceptCallback clears it, and NoDriverTask
	 * skips expiry while it is set.
	 */
	boolean accepting = false;
	Bus bus;
	/**
	 * The last chosen destination and its in-flight createTrip request. onAddressSelected cancels
	 * the old request before it stores a new one.
	 */
	Address pendingAddress;
	DispatchDestination pendingRequest;
	ZabKabDriverApplication app;
	private SoundPlayer notifier;
	private SharedPreferences prefs;
	private DriverHistory history;
	/**
	 * Cleared by onNewDispatch and passed as the last argument of the new-dispatch notification.
	 */
	private boolean dispatchPending;

	/**
	 * Builds the helpers that need only the application and registers with the bus; the manager
	 * references come later, in init.
	 */
	public DispatchController(ZabKabDriverApplication app) {
		this.app = app;
		client = new DispatchStarter(this.app);
		prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
		locationService = new GeofenceManager(this.app, this.app.getLocationManager());
		history = new DriverHistory(prefs);
		handler = new Handler();
		notifier = new SoundPlayer();
		bus = BusProvider.getBus();
		bus.register(this);
	}

	/**
	 * Must be called before any dispatch work: acceptDispatch, reset and the notification paths
	 * dereference these fields.
	 */
	public void init() {
		dispatchService = app.getAnalyticsManager();
		listener = app.getSessionManager();
		serviceProvider = app.getAuthManager();
		locationProvider = app.getConnectionManager();
		geocoder = app.getNotificationManager();
	}

	public DispatchStarter getClient() {
		return client;
	}

	/**
	 * Measures the distance from the best known location to the pickup and starts the accept poll.
	 * AcceptCallback receives that distance and location for tracking.
	 */
	public void acceptDispatch() {
		if (dispatch != null) {
			Location bestLoc = locationProvider.getBestLocation();

			double distance = GeoUtils.distanceBetween(bestLoc, dispatch.getLatitude(), dispatch.getLongitude());

			AcceptCallback acceptCallback = new AcceptCallback(this, distance, bestLoc);
			// The flag is set before the request, so a NoDriverTask that fires while it is in
			// flight does not expire the ride.
			accepting = true;
			client.startPoll(acceptCallback, dispatch.getId());
		}
	}

	/**
	 * Called by consumers of this class to let the system know that a passenger
	 * pick up request has been submitted for processing. Shows a progress
	 * indicator while the request is being processed by the server.
	 */
	public void requestPickup() {
		PickupCallback pickUpCallback = new PickupCallback(this);
		if (dispatch != null) {
			bus.post(new TextToggle(app.getString(R.string.notifying_driver), true));
			client.requestPickup(pickUpCallback, dispatch.getId());
		}
	}

	/**
	 * Called by consumers of this class to let the system know that a passenger
	 * has been picked up.
	 */
	public void markPickedUp() {
		// The local status only moves forward. requestStatus runs even without a dispatch, and
		// then onPickedUp only posts the RideStatus.
		if (dispatch != null) {
			if (dispatch.getStatus().isBeforePickup())
				setDispatchStatus(RideState.PICKED_UP);
		}
		requestStatus(RideState.PICKED_UP);
	}

	public void markNearby() {
		requestStatus(RideState.NEARBY);
	}

	/**
	 * Moves the dispatch to the completable state.
	 */
	public void markCompletable(int id) {
		// Without a current dispatch nothing happens at all.
		if (dispatch != null) {
			// if this hasn't been called yet, quickly update the status
			if (dispatch.getStatus().isBeforeCompletable())
				setDispatchStatus(RideState.COMPLETABLE);
			requestStatus(RideState.COMPLETABLE);
		}
	}

	/**
	 * notifies this object that the passenger has canceled the ride. Fires the
	 * notification or switches to the passenger canceled state.
	 * 
	 * @param sendNotification
	 *            true if a notification should be shown, false otherwise.
	 */
	public void cancelDispatch(boolean sendNotification) {
		// When true, only the notification is shown and the state is left alone. The switch to
		// PASSENGER_CANCELED happens only when it is false and a dispatch exists. Id -3 is also
		// used by onPassengerCanceled.
		if (sendNotification) {
			String title = app.getString(R.string.driver_no_dispatch);
			String message = app.getString(R.string.driver_no_dispatch_message);

			Notifications.showDriverNotificationWithSound(
					app,
					serviceProvider.getSettings().isShowAsNotAvailable(),
					-3, title, message,
					SoundPlayer.getSoundUri(app, DriverEvent.DispatchCanceled),sendNotification);
		} else if (dispatch != null) {
			// switch to the passenger canceled state
			requestStatus(RideState.PASSENGER_CANCELED);
		}
	}

	public void refresh() {
		// resend the geo status update
		sendStatusUpdate();
	}

	/**
	 * Returns to IDLE and cancels the timeout before the dispatch is cleared. The dispatch and
	 * geofences are cleared only when locationService exists; the constructor always creates it.
	 */
	public void reset() {
		status = RideState.IDLE;
		cancelTimeout();
		if (locationService != null) {
			if (dispatch != null)
				setDispatch(null);
			// dispatchService comes from init, so reset needs init to have run.
			dispatchService.checkRestrictedArea();
			locationService.unregisterAll();
			pendingAddress = null;

		}
	}

	public void requestComplete() {
		CompleteCallback operationCallback = new CompleteCallback(this);
		if (dispatch != null) {
			bus.post(new TextToggle(app.getString(R.string.filing_ride), true));
			client.completeRide(operationCallback, dispatch.getId());
		}
	}

	/**
	 * Runs ReverseGeocodeTask on a new thread because Geocoder.getFromLocation blocks while it
	 * looks up the address.
	 */
	private void reverseGeocodeAsync(double lat, double lng, int id) {
		ReverseGeocodeTask task = new ReverseGeocodeTask(this, lat, lng, id);
		Thread geocodeThread = new Thread(task);
		geocodeThread.start();
	}

	public void cancelByDriver() {
		if (this.dispatch != null) {
			/*
			 * cancelled by driver. Move the state locally before notifying the server.
			 */
			setDispatchStatus(RideState.DRIVER_CANCELED);
			DriverCancelCallback driverCancelCallback = new DriverCancelCallback(this);
			bus.post(new TextToggle(app.getString(R.string.cancelling_trip), true));
			// DriverCancelCallback sets DRIVER_CANCELED again and applies it through requestStatus
			// only after the server answers with success.
			client.cancelDispatch(driverCancelCallback, this.dispatch.getId());
		}
	}

	/**
	 * Takes a dispatch from a fetch or retry reply. The accepted, active and completed flags of
	 * the previous dispatch are copied onto the new object. Those flags guard the one-time nearby
	 * sound, the pickup sound and the pickup history save, so they are not repeated.
	 */
	public void onNewDispatch(RideRequest dispatch) {
		Log.v(TAG, "------- NEW DISPATCH QUERY --------");

		if (dispatch != null) {
			if (this.dispatch != null) {
				dispatch.setAccepted(this.dispatch.isAccepted());
				dispatch.setActive(this.dispatch.isActive());
				dispatch.setCompleted(this.dispatch.isCompleted());
			}

			setDispatch(dispatch);

			Log.v(TAG, "------- PROCESS DISPATCH --------");
			// The server's status takes effect only if applyStatus's ordering check lets it
			// through.
			requestStatus(this.dispatch.getStatus());
			bus.post(new DispatchObjectEvent());
		}
		// Cleared even when the reply held no dispatch.
		dispatchPending = false;
	}

	public void notifyStatus() {
		// when idle, an existing dispatch is reported as complete
		if (status != RideState.IDLE) {
			// Nothing is posted without a dispatch, in either branch.
			if (dispatch != null) {
				bus.post(new RideStatus(dispatch.getStatus()));
			}
		} else {
			if (dispatch != null) {
				bus.post(new RideStatus(RideState.COMPLETE));
			}
		}
	}

	public RideRequest getDispatch() {
		return dispatch;
	}

	/**
	 * Registers proximity tracking around the pickup point with the nearby and immediate radii of
	 * the dispatch.
	 */
	public void sendStatusUpdate() {
		if (dispatch != null) {
			locationService.onProximityUpdate(dispatch.getId(),
					dispatch.getLatitude(), dispatch.getLongitude(),
					dispatch.getNearbyDistance(), dispatch.getImmediateDistance());
		}
	}

	/**
	 * The same NoDriverTask is reused. Two calls without cancelTimeout post it twice, and one
	 * removeCallbacks call removes both.
	 */
	public void scheduleTimeout(long delay) {
		if (timeoutTask == null) {
			timeoutTask = new NoDriverTask(this);
		}
		handler.postDelayed(timeoutTask, delay);
	}

	/**
	 * Returns -1 for an unknown distance when there is no dispatch or no location fix.
	 */
	final double distanceToPickup() {
		Location bestLocation = locationProvider.getBestLocation();
		return dispatch == null || bestLocation == null ? -1 : GeoUtils.distanceBetween(bestLocation, this.dispatch.getLatitude(), this.dispatch.getLongitude());
	}

	public void cancelTimeout() {
		if (handler != null)
			handler.removeCallbacks(timeoutTask);
	}

	public GeofenceManager getLocationService() {
		return locationService;
	}

	public RideState getStatus() {
		return status;
	}

	/**
	 * Status changes are dropped until DriverStatusStore reports the driver as registered.
	 */
	public void requestStatus(RideState state) {
		if (DriverStatusStore.isRegistered(app)) {
			applyStatus(state);
		}
	}

	/**
	 * A state for which isActiveThrough returns true against the current status is skipped, unless
	 * the current status is IDLE.
	 */
	private void applyStatus(RideState newStatus) {
		// switching is always allowed from idle, as it means a new dispatch is starting
		if (!newStatus.isActiveThrough(this.status) || this.status == RideState.IDLE) {

			// if we're switching from idle, kick off the refresher
			if (this.status == RideState.IDLE && newStatus.isInProgress()) {
				// refresh re-sends the proximity registration for the dispatch, so geofences are
				// set up as the ride starts.
				refresh();
			}
			// status is set before onStatusChanged because handlers that call reset write IDLE,
			// and that value must be the one that stays.
			status = newStatus;
			onStatusChanged(newStatus);
		}
	}

	/**
	 * Maps each state to its side effects; states without a case only update status.
	 */
	private void onStatusChanged(RideState state) {
		switch (state) {
		case CONFIRMED:
			onConfirmed();
			break;
		case REQUEST_FARE:
			onRequestFare();
			break;
		case NEARBY:
			onNearby(state);
			break;
		// IMMEDIATE shows a notification but posts no RideStatus, unlike NEARBY.
		case IMMEDIATE:
			onImmediate(state);
			break;
		case COMPLETABLE:
			onCompletable(state);
			break;
		case COMPLETE:
			onComplete();
			break;
		case PICKED_UP:
			onPickedUp(state);
			break;
		case PASSENGER_CANCELED:
			onPassengerCanceled();
			break;
		// Each of these terminal states resets first and then posts, so listeners see it with the
		// dispatch already cleared.
		case DRIVER_CANCELED:
			reset();
			bus.post(new RideStatus(state));
			break;
		case NO_DRIVER_FOUND:
			reset();
			bus.post(new RideStatus(state));
			break;
		case DISPATCH_TIMEOUT:
			reset();
			bus.post(new RideStatus(state));
			break;
		case IDLE:
			bus.post(new RideStatus(state));
			break;
		default:
			break;
		}
	}

	/**
	 * The completed flag is the once-only guard for the history save and the sound, and
	 * onNewDispatch carries it over to a replacement dispatch.
	 */
	private void onPickedUp(RideState state) {
		if (dispatch != null && !dispatch.isCompleted()) {
			// record the ride and play the sound once
			saveHistory();
			dispatch.setCompleted(true);
			notifier.playSound(app, DriverEvent.PassengerPickedUp,
					Integer.MIN_VALUE);
		}
		bus.post(new RideStatus(state));
	}

	/**
	 * The accepted flag here only guards the nearby sound.
	 */
	private void onNearby(RideState state) {
		if (dispatch != null && !dispatch.isAccepted()) {
			dispatch.setAccepted(true);
			notifier.playSound(app, DriverEvent.DriverNearby,
					Integer.MIN_VALUE);
		}
		bus.post(new RideStatus(state));
	}

	/**
	 * The active flag is set once, but the notification with id 35 and its sound are shown every
	 * time IMMEDIATE is applied.
	 */
	private void onImmediate(RideState state) {
		if (this.dispatch != null && !this.dispatch.isActive()) {
			this.dispatch.setActive(true);

		}

		String title = app.getString(R.string.driver_immediate);
		String message = app
				.getString(R.string.driver_immediate_message);

		Notifications.showDriverNotificationWithSound(
				app,
				serviceProvider.getSettings().isShowAsNotAvailable(),
				35, title, message,
				SoundPlayer.getSoundUri(app, DriverEvent.DriverImmediate),
				false);
	}

	/**
	 * The cache time left on the request is the accept window. For example, 30000 ms left
	 * schedules NoDriverTask 30 s later; 0 or less resets at once.
	 */
	private void onRequestFare() {
		if (this.dispatch != null) {

			long time_left = dispatch.getRemainingCacheMillis();

			if (time_left > 0) {
				scheduleTimeout(time_left);
				String title = app.getString(R.string.driver_notify_dispatch);
				String message = app.getString(R.string.driver_notify_dispatch_message);
				Notifications.showDriverNotification(app,serviceProvider.getSettings().isShowAsNotAvailable(),
					NOTIFICATION_DISPATCH, title, message, R.drawable.ic_start,dispatchPending);

			} else {
				reset();
			}
		}
	}

	/**
	 * Stops the no-driver timeout and re-registers proximity before posting CONFIRMED.
	 */
	private void onConfirmed() {
		if (this.dispatch != null) {
			this.cancelTimeout();
			this.refresh();
			bus.post(new RideStatus(RideState.CONFIRMED));
		}
	}

	/**
	 * For a finished dispatch the id is written only when driver_show_total is on, and the key is
	 * left alone when it is off. Without a finished dispatch the key is removed. commit writes
	 * synchronously.
	 */
	private void onCompletable(RideState state) {
		if (this.dispatch != null && dispatch.getStatus().isFinished()) {
			// remember the completed ride if totals are shown
			if (prefs.getBoolean(
					"driver_show_total", false))
				prefs.edit().putInt(COMPLETED_RIDE_KEY, dispatch.getId())
						.commit();
		} else {
			prefs.edit().remove(COMPLETED_RIDE_KEY).commit();
		}

		if (dispatch != null)
			saveHistory();

		// fire both the notification and the event
		Notifications.postDriverEvent(app,
				app.getString(R.string.driver_complete),
				app.getString(R.string.complete),
				new RideStatus(state));
	}

	/**
	 * Tracks the completion, saves history, and may start a reverse geocode. The geocode starts
	 * before reset clears the dispatch, while dispatch.getId() is still readable. It runs only
	 * when the current driver info asks for destinations, the ride has none, and a last location
	 * exists.
	 */
	private void onComplete() {
		// ==== TRACKING ====
		if (listener != null)
			if (locationProvider != null) {
				Location bestLocation = locationProvider.getBestLocation();
				listener.trackRideCompleted(bestLocation);
			}
		
		if (dispatch != null){
			saveHistory();
			
			if (serviceProvider.getCurrentDispatch()
					.getRequestDestination()
					&& !dispatch.hasDestination()
					&& locationProvider.getLastLocation() != null) {
				reverseGeocodeAsync(locationProvider.getLastLocation().getLatitude(), locationProvider.getLastLocation()
						.getLongitude(), dispatch.getId());
			} 
		}
		
		// reset sets status to IDLE, so notifyStatus reports COMPLETE afterwards.
		this.reset();

		bus.post(new RideStatus(RideState.COMPLETE));
	}

	/**
	 * Resets first, then shows the canceled notification with id -3 and its sound, then tracks the
	 * cancel.
	 */
	private void onPassengerCanceled() {
		this.reset();

		String title = app.getString(R.string.driver_no_dispatch);
		String message = app
				.getString(R.string.driver_no_dispatch_message);

		Notifications.showDriverNotificationWithSound(
				app,
				serviceProvider.getSettings().isShowAsNotAvailable(),
				-3, title, message,
				SoundPlayer.getSoundUri(app, DriverEvent.DispatchCanceled),
				false);

		// ==== TRACKING ====
		listener.trackPassengerCanceled();
	}

	/**
	 * Called by AcceptCallback when the accept request fails.
	 */
	final void onDispatchTimeout() {
		this.reset();

		String title = app.getString(R.string.driver_no_dispatch);
		String message = app
				.getString(R.string.driver_no_dispatch_message);

		Notifications.showDriverNotificationWithSound(
				app,
				serviceProvider.getSettings().isShowAsNotAvailable(),
				DISPATCH_TIMEOUT, title, message,
				SoundPlayer.getSoundUri(app, DriverEvent.DispatchCanceled),
				false);
	}

	/**
	 * Holds one dispatch at a time, so a request that arrives while one exists is dropped. With
	 * driver details present the request is taken only when they report busy; with none it is
	 * always taken. Taking it records lastDispatchId and moves to REQUEST_FARE, which starts the
	 * accept timeout.
	 */
	public void requestDispatch(RideRequest dispatch) {
		if (this.dispatch == null) {
			locationProvider.ensureLocation();

			// do a sanity check on the current driver details
			DriverInfo2 driverDetails = serviceProvider.getCurrentDispatch();

			if (driverDetails != null) {
				// ONLY accept the new notification if we're reporting as busy.
				if (driverDetails.getBusy()) {
					setDispatch(dispatch);
					lastDispatchId = this.dispatch.getId();
					requestStatus(RideState.REQUEST_FARE);
				}
			} else {
				setDispatch(dispatch);
				lastDispatchId = this.dispatch.getId();
				requestStatus(RideState.REQUEST_FARE);
			}
		}
	}

	/**
	 * Every assignment is reported to Tracker: a dispatch is tracked, and null flushes.
	 */
	private void setDispatch(RideRequest dispatch) {
		this.dispatch = dispatch;
		if (dispatch != null)
			Tracker.getInstance().trackEvent(dispatch);
		else
			Tracker.getInstance().flush();
	}

	/**
	 * REGISTERED is saved first, so later requestStatus, fetchDispatch and setAccepted calls pass
	 * their isRegistered check.
	 */
	public void onDriverRegistered() {
		DriverStatusStore.saveStatus(app, DriverStatus.REGISTERED);

		if (serviceProvider.getCurrentDispatch() != null)
			serviceProvider.getCurrentDispatch().setVerified(true);

		String title = app.getString(R.string.complete_title);
		String message = app.getString(R.string.complete_message);

		Notifications.showDriverPrompt(app,
				100, title, message,
				SoundPlayer.getSoundUri(app, DriverEvent.DriverImmediate));
	}

	/**
	 * The nearby geofence is dropped whether or not a request was sent. NearbyCallback calls
	 * onNearbyAck on both outcomes.
	 */
	public void requestNearby() {
		if (dispatch != null) {
			NearbyCallback nearbyCallback = new NearbyCallback(this);
			client.report(nearbyCallback, dispatch.getId());
		}

		// stop tracking the location update
		locationService.unregisterNearby();
	}

	/**
	 * The arrival geofence is dropped whether or not a request was sent.
	 */
	public void requestImmediate() {
		if (dispatch != null) {
			ImmediateCallback immediateCallback = new ImmediateCallback(this);
			client.requestImmediate(immediateCallback, dispatch.getId());
		}
		// stop tracking arrival
		locationService.unregisterArrived();
	}

	final void onNearbyAck() {
		// pull the status to be nearby if we haven't called this before
		if (dispatch != null && dispatch.getStatus().isBeforeNearby()) {
			// The local status is set first, so a second ack fails the isBeforeNearby check.
			setDispatchStatus(RideState.NEARBY);
			requestStatus(RideState.NEARBY);
		}
	}

	/**
	 * Needs a non-null dispatch; callers check for null before calling.
	 */
	final void setDispatchStatus(RideState state) {
		dispatch.setStatus(state);
		Tracker.getInstance().trackEvent(dispatch);
	}

	/**
	 * Only the first address line of the geocoded Address is sent.
	 */
	String geocodeAddress(Address address, int id) {
		return geocodeAndSend(address.getLatitude(), address.getLongitude(), address.getAddressLine(0), id);
	}

	/**
	 * Sends the address to the server through createTrip with a CallbackAdapter and returns the
	 * string unchanged. It is reached from the reverse-geocode paths, which leave pendingRequest
	 * alone.
	 */
	final String geocodeAndSend(final double lat, final double lng, String addressStr, int requestId) {
		CallbackAdapter addressCallback = new CallbackAdapter(this);
		serviceProvider.getWebRequests().createTrip(addressCallback, requestId, addressStr, lat, lng);
		return addressStr;
	}

	/**
	 * Returns the first address line, or an empty string when there is no dispatch. Only one
	 * destination request is kept in flight.
	 */
	public String onAddressSelected(Address address) {
		String displayAddress = "";
		if (this.dispatch != null) {
			// remember what we last operated on
			this.pendingAddress = address;
			String addressStr = address.getAddressLine(0);
			displayAddress = addressStr;
			// cancel whatever's currently processing if it was still hanging around
			if (pendingRequest != null) {
				pendingRequest.getRequest().cancel();
				pendingRequest = null;
			}

			final double lat = address.getLatitude();
			final double lng = address.getLongitude();

			AddressCallback addressCallback = new AddressCallback(this, addressStr, address, displayAddress, lat, lng);
			pendingRequest = serviceProvider.getWebRequests().createTrip(addressCallback, this.dispatch.getId(), addressStr, address.getLatitude(), address.getLongitude());
		}
		
		return displayAddress;
	}

	public void fetchDispatch() {
		final DispatchFetchCallback fetchCallback = new DispatchFetchCallback(this);
		if (DriverStatusStore.isRegistered(app))
			client.fetchDispatchOperation(fetchCallback);
	}

	/**
	 * A Label is posted only when priority is nonzero, with the message chosen from
	 * destination.sequence.
	 */
	public void onDispatchError(Destination destination) {
		if (destination.priority != 0) {
			bus.post(new Label(
					ErrorMessages.getErrorMessage(app, destination.sequence)));
		}
	}

	/**
	 * accepted true uses requestDispatch and false uses requestDispatchOnce. Both send the reply
	 * to onNewDispatch through DispatchRetryCallback.
	 */
	public void setAccepted(int id, boolean accepted) {
		DispatchRetryCallback retryCallback = new DispatchRetryCallback(this);
		if (DriverStatusStore.isRegistered(app)) {
			if (accepted)
				client.requestDispatch(retryCallback, id);
			else
				client.requestDispatchOnce(retryCallback, id);
		}
	}

	/**
	 * Needs a non-null dispatch. Expiration is now plus getLastUserCacheTime; for example, 3600000
	 * ms gives one hour from now. A passenger phone number wins and gives status 0. Otherwise an
	 * assistant first name gives status 1 with the assistant's phone. With neither, nothing is
	 * saved.
	 */
	private void saveHistory() {
		// record the dispatch, if possible
		long timeMillis = new Date().getTime();
		long ttlMillis = dispatch.getLastUserCacheTime();
		Date expiration = new Date(timeMillis + ttlMillis);

		// record the passenger if there's a phone number
		if (dispatch.getPassenger().getPhoneNumber() != null) {
			DriverRecord record = new DriverRecord();
			record.setPhone(dispatch.getPassenger().getPhoneNumber());
			record.setLicensePlate(serviceProvider.getCurrentDispatch().getLicensePlate());
			record.setExpiration(expiration);
			record.setTimestamp(new Date());
			record.setStatus(0);

			history.addDriver(record);

		} else if (dispatch.getAssistant().getFirstName() != null) {
			// can also record a record if there's a name
			DriverRecord record = new DriverRecord();
			record.setName(dispatch.getAssistant().getFirstName());
			record.setPhone(dispatch.getAssistant().getPhoneNumber());
			record.setLicensePlate(serviceProvider.getCurrentDispatch().getLicensePlate());
			record.setExpiration(expiration);
			record.setTimestamp(new Date());
			record.setStatus(1);

			history.addDriver(record);
		}
	}

	public void confirmDispatch(int id) {
		// this is basically just a pass through to the client
		ConfirmCallback confirmCallback = new ConfirmCallback(this, id);
		client.confirmDispatch(confirmCallback, id);
	}

	/**
	 * Checks the dispatch's own status, not the controller's status field.
	 */
	public boolean hasActiveDispatch() {
		return dispatch != null && dispatch.getStatus() != RideState.COMPLETE;
	}

	public int getLastDispatchId() {
		return lastDispatchId;
	}
}
