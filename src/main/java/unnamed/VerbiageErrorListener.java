package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerbiageErrorListener implements Response.ErrorListener {
		final VerbiageRequest owner;

		VerbiageErrorListener(VerbiageRequest owner) {
			this.owner = owner;
		}

		@Override
		public void onErrorResponse(VolleyError e) {
			// SSL protocol errors put the same request back on the queue, and the callback is not
			// told.
			if (NetworkErrorHandler.isSslProtocolError(e)) {
				owner.enqueue();
			} else {
				Destination dest = NetworkErrorHandler.parseError(e, owner.request.getStatusCode());
				owner.callback.onError(e, dest, owner.request.getResponseHeaders());
			}
		}
	}
