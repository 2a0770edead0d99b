/*
 * Reports a successful fare call to the owner's callback with a null result and the status code,
 * then calls postNetworkAvailable().
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class FareSuccessListener implements Response.Listener<JSONObject> {

	final FareRequest owner;

	FareSuccessListener(FareRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {
		owner.listener.onSuccess(null, owner.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
