package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DispatchSuccessListener implements Response.Listener<JSONObject> {

	final DispatchRequest _this;

	DispatchSuccessListener(DispatchRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONObject response) {

		// Load ride object
		RideRequest req = (RideRequest) _this.parseDispatch(response);

		// An id of 0 means no dispatch: the caller gets null.
		_this.listener.onSuccess(req != null && req.getId() != 0 ? req : null, _this.request.getStatusCode(), null);
	}

}
