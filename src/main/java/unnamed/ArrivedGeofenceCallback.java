/*
 * Receives the result of adding the arrived geofence. On failure it clears the manager's
 * registered flag, so the next ready event or proximity update registers both geofences again.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class ArrivedGeofenceCallback implements ResultCallback {

	final GeofenceManager manager;
	
	ArrivedGeofenceCallback(GeofenceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResult(Result result) {
		// The cast assumes the geofencing call delivers a Status.
		onGeofenceStatus((Status) result);
	}

	public void onGeofenceStatus(Status status) {
		if (!status.isSuccess())
			manager.registered = false;
	}

}
