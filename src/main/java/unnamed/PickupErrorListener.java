package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PickupErrorListener implements Response.ErrorListener {

	final PickupRequest owner;

	private boolean sslRetried;

	PickupErrorListener(PickupRequest owner) {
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
			Destination dest = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
			owner.listener.onError(error, dest, owner.request.getResponseHeaders());
		}
	}

}
