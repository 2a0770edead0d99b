/*
 * On success, ignores the response body and reports only the request's status code to the
 * callback, with null data and null headers.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DriverProfileSuccessListener implements Response.Listener<JSONObject> {
		final DriverProfileRequest2 owner;

		DriverProfileSuccessListener(DriverProfileRequest2 owner) {
			this.owner = owner;
		}

		@Override
		public void onResponse(JSONObject arg0) {
			owner.callback.onSuccess(null, owner.request.getStatusCode(), null);
		}
	}
