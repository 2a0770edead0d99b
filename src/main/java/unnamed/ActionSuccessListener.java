package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class ActionSuccessListener implements Response.Listener<JSONObject> {

	final DispatchConfirmRequest _this;

	ActionSuccessListener(DispatchConfirmRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONObject response) {

		// The response body is ignored; the callback gets a null result and only the status code.
		_this.callback.onSuccess(null, _this.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
