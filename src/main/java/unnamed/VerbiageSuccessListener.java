/*
 * Hands the parsed key-to-string map and the request's status code to the owner's callback, with
 * null headers.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONArray;

class VerbiageSuccessListener implements Response.Listener<JSONArray> {
		final VerbiageRequest owner;

		VerbiageSuccessListener(VerbiageRequest owner) {
			this.owner = owner;
		}

		@Override
		public void onResponse(JSONArray arg0) {
			owner.callback.onSuccess(owner.parseVerbiage(arg0), owner.request.getStatusCode(), null);

		}
	}
