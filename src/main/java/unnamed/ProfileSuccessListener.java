/*
 * Both outcomes of a profile response go through onSuccess: a parsed DriverInfo2, or a String
 * array holding the error text and code.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class ProfileSuccessListener implements Response.Listener<JSONObject> {

	final DriverProfileRequest owner;

	ProfileSuccessListener(DriverProfileRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {

		String error = response.optString("error", null);
		// A missing or non-numeric errorId becomes Integer.MIN_VALUE, and so does a literal value
		// of that size, which the code then treats as a normal profile.
		int code = response.optInt("errorId", Integer.MIN_VALUE);

		if (code == Integer.MIN_VALUE) {
			owner.listener.onSuccess(owner.parseProfile(response), owner.request.getStatusCode(), null);
		} else {
			// {"error":"blocked","errorId":7} gives {"blocked", "7"}. If error is missing, the
			// first element is null.
			owner.listener.onSuccess(new String[] { error, String.valueOf(code) }, owner.request.getStatusCode(),
					null);
		}

		NetworkErrorHandler.postNetworkAvailable();

	}

}
