/*
 * Parses a successful customers response through the owner's parseCustomers(), passes the
 * resulting list and the status code to the listener, then calls postNetworkAvailable().
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONArray;

class CustomersSuccessListener implements Response.Listener<JSONArray> {

	final CustomersRequest owner;

	CustomersSuccessListener(CustomersRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONArray response) {

		owner.listener.onSuccess(owner.parseCustomers(response), owner.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
