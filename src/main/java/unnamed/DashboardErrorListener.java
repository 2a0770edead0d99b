package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DashboardErrorListener implements Response.ErrorListener {

	final DashboardRequest owner;

	private boolean sslRetried;

	DashboardErrorListener(DashboardRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The first SSL protocol error queues this request again. Other errors go to the listener
		// with the response headers.
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			owner.enqueue();
		} else {
			Destination destination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
			owner.listener.onError(error, destination, owner.request.getResponseHeaders());
		}
	}

}
