/*
 * Passes a null result and the status code of a successful pickup call to the owner's callback,
 * then calls postNetworkAvailable().
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class PickupSuccessListener implements Response.Listener<JSONObject> {

	final PickupRequest owner;

	PickupSuccessListener(PickupRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {
		owner.listener.onSuccess(null, owner.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
