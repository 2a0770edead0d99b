package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class CompleteSuccessListener implements Response.Listener<JSONObject> {

	final CompleteRequest _this;

	CompleteSuccessListener(CompleteRequest __this) {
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
