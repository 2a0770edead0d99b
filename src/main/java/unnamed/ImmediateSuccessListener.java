package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class ImmediateSuccessListener implements Response.Listener<JSONObject> {

	final ImmediateRequest _this;

	ImmediateSuccessListener(ImmediateRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The response body is ignored; only the status code reaches the listener.
		_this.listener.onSuccess(null, _this.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
