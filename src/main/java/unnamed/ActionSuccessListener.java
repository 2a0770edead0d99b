/*
 * When a DispatchConfirmRequest succeeds, its callback gets a null result and the status code,
 * then postNetworkAvailable() runs. The JSON body is ignored.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class ActionSuccessListener implements Response.Listener<JSONObject> {

	final DispatchConfirmRequest owner;

	ActionSuccessListener(DispatchConfirmRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {

		owner.callback.onSuccess(null, owner.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
