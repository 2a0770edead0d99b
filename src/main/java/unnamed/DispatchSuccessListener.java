package unnamed;

import org.json.JSONObject;

class DispatchSuccessListener implements BitmapLoadListener<JSONObject> {

	final DispatchRequest _this;

	DispatchSuccessListener(DispatchRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONObject response) {

		// Load ride object
		RideRequest req = (RideRequest) _this.parseDispatch(response);

		// With an id of 0, neither onSuccess nor onError is called, so the caller hears nothing.
		if (req != null && req.getId() != 0) {
			_this.listener.onSuccess(req, _this.request.getStatusCode(), null);
		}
	}

}
