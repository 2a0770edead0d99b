package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.m4b.maps.LocationSource.OnLocationChangedListener;

/**
 * Requests fused location updates through a <code>GoogleApiConnector</code>
 * and forwards each received location to an
 * <code>OnLocationChangedListener</code>. Updates are requested once both
 * {@link #startUpdates()} was called and the connection is ready.
 */
public class LocationUpdater implements LocationConsumer, ConnectionListener {
	/** The google play services connection for communication with the fused location api. */
	private GoogleApiConnector bus;
	/** Mutable Location Request for the fused location api. */
	private LocationRequest locationRequest;
	/** Callback to be notified of updated location. */
	private OnLocationChangedListener listener;

	/** Has this class tried to start requesting location? */
	private boolean started;
	/** Has the fused location api been requested and the update request not yet removed? */
	private boolean requested;
	/** Is there an active connection with google play services? */
	private boolean connected;

	/** Creates a new LocationUpdater with the given GoogleApiConnector. */
	public LocationUpdater(GoogleApiConnector bus) {
		started = false;
		requested = false;
		connected = false;
		this.bus = bus;
		createRequest();
		register();
	}
	
	/** Registers itself with the GoogleApiConnector consumer list for the ConnectionListener events. */
	private void register() {
		bus.addListener(this);
	}
	
	/** Creates a LocationRequest for requesting location from the fused location api. */
	public void createRequest() {
		locationRequest = LocationRequest.a();
		locationRequest.a(100);
		locationRequest.a(6000L);
		locationRequest.b(3000L);
	}
	
	/** Starts an update request if startUpdates was requested. */
	@Override
	public void onReady() {
		connected = true;
		// A reconnect starts without an active request, so clearing requested lets startUpdates
		// issue a new one on this connection.
		requested = false;
		// started remembers a startUpdates call made while disconnected.
		if (started) {
			startUpdates();
		}
	}
	
	/** Clears the update request flags until connection of the connector is restored. */
	@Override
	public void onSuspended() {
		// started is kept, so the next onReady resumes updates.
		requested = false;
		connected = false;
	}

	/** Clears the update request flags after reporting an error. */
	@Override
	public void onFailed() {
		requested = false;
		connected = false;
	}

	/** Clears the update request flags after the connector has stopped services. */
	@Override
	public void onStopped() {
		connected = false;
		requested = false;
	}
	
	/** Received when the fused location api has an updated location. */
	@Override
	public void onLocationChanged(Location location) {
		// Locations that arrive before a listener is set are dropped.
		if (listener != null) {
			listener.onLocationChanged(location);
		}
	}

	/**
	 * Starts updating the location if the connection to the fused location api
	 * has already been established or requests that it start when available.
	 * This also adds this instance as a request on the connector.
	 */
	public void startUpdates() {
		started = true;
		// The connector request is added on every call, even while disconnected.
		bus.addRequest(this);
		// Updates are requested only when connected and none is active, so repeated calls don't
		// register this listener twice. Otherwise onReady requests later.
		if (!requested && connected) {
			requested = true;
			LocationServicesApi.fusedLocationApi.requestLocationUpdates(bus.getApiClient(), locationRequest, this);
		}
	}

	/** Stops location updates if there was an active request and clears the request. */
	public void stopUpdates() {
		started = false;
		// Updates are removed only if a request is active. The connector request is removed either
		// way.
		if (requested) {
			requested = false;
			LocationServicesApi.fusedLocationApi.removeLocationUpdates(bus.getApiClient(), this);
		}
		bus.removeRequest(this);
	}

	public void setLocationListener(OnLocationChangedListener locationListener) {
		listener = locationListener;
	}

}
