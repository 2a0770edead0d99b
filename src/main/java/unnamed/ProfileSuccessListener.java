package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class ProfileSuccessListener implements Response.Listener<JSONObject> {

	final DriverProfileRequest _this;

	ProfileSuccessListener(DriverProfileRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONObject response) {

		String error = response.optString("error", null);
		int code = response.optInt("errorId", Integer.MIN_VALUE);

		// Without an errorId the body is parsed as a profile. With one, onSuccess gets a String
		// array of the error text and the code, such as {error, "12"}, and the error text may be
		// null.
		if (code == Integer.MIN_VALUE) {
			_this.listener.onSuccess(_this.parseProfile(response), _this.request.getStatusCode(), null);
		} else {
			_this.listener.onSuccess(new String[] { error, String.valueOf(code) }, _this.request.getStatusCode(),
					null);
		}

		NetworkErrorHandler.postNetworkAvailable();

	}

}
