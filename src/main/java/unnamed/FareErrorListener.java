/*
 * Error handler for a FareRequest: the first SSL protocol error re-enqueues the same request;
 * other errors are parsed and passed on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FareErrorListener implements Response.ErrorListener {

	final FareRequest owner;

	/**
	 * Kept per listener, so a second SSL failure takes the error path.
	 */
	private boolean sslRetried;

	FareErrorListener(FareRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			owner.enqueue();
		} else {
			Destination dest = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
			owner.listener.onError(error, dest, owner.request.getResponseHeaders());
		}
	}

}
