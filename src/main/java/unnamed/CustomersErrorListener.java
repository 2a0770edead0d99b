package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CustomersErrorListener implements Response.ErrorListener {

	final CustomersRequest owner;

	private boolean sslRetried;

	CustomersErrorListener(CustomersRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// An SSL protocol error queues the request again once; other errors go to the listener.
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			owner.enqueue();
		} else {
			owner.listener.onError(error, NetworkErrorHandler.parseError(error, owner.request.getStatusCode()), owner.request.getResponseHeaders());
		}
	}

}
