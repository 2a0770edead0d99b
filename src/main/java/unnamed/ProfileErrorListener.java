package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileErrorListener implements Response.ErrorListener {

	final DriverProfileRequest owner;

	private boolean sslRetried;

	ProfileErrorListener(DriverProfileRequest owner) {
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
			Destination err = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
			owner.listener.onError(error, err, owner.request.getResponseHeaders());
		}
	}

}
