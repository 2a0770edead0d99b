package unnamed;

import org.json.JSONObject;

class DriverProfileSuccessListener implements ph<JSONObject> {
		final DriverProfileRequest2 owner;

		DriverProfileSuccessListener(DriverProfileRequest2 owner) {
			this.owner = owner;
		}

		@Override
		public void a(JSONObject arg0) {
			// The response body is dropped; callers get only the status code.
			owner.callback.onSuccess(null, owner.request.getStatusCode(), null);
		}
	}
