/*
 * Handles failures of a DispatchRequest. It differs from the other error listeners in the retry
 * path it takes and in reporting no response headers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DispatchErrorListener implements Response.ErrorListener {

	final DispatchRequest owner;

	private boolean sslRetried;

	DispatchErrorListener(DispatchRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			// Every SSL resend goes through enqueueOnce(), so it lands on the secondary queue with
			// one retry, even when the first send used enqueue().
			owner.enqueueOnce();
		} else {
			Destination err = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
			// The third argument is null here, where other listeners pass the response headers.
			owner.listener.onError(error, err, null);
		}
	}

}
