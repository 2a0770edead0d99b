/*
 * Passes the RideRecord from parseDashboard(), or null for a null body, and the status code to the
 * listener, then calls postNetworkAvailable().
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DashboardSuccessListener implements Response.Listener<JSONObject> {

	final DashboardRequest owner;

	DashboardSuccessListener(DashboardRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) { 

		owner.listener.onSuccess(owner.parseDashboard(response), owner.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
