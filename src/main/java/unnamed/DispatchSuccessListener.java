package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DispatchSuccessListener implements Response.Listener<JSONObject> {

	final DispatchRequest owner;

	DispatchSuccessListener(DispatchRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {

		// Load ride object
		RideRequest req = (RideRequest) owner.parseDispatch(response);

		// An id of 0 means no dispatch: the caller gets null.
		owner.listener.onSuccess(req != null && req.getId() != 0 ? req : null, owner.request.getStatusCode(), null);
	}

}
