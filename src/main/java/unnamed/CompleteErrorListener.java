package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CompleteErrorListener implements Response.ErrorListener {

	final CompleteRequest _this;

	private boolean sslRetried;

	CompleteErrorListener(CompleteRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The first SSL protocol error queues this request again. Other errors go to the listener
		// with the response headers.
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			_this.enqueue();
		} else {
			Destination dest = NetworkErrorHandler.parseError(error, _this.request.getStatusCode());
			_this.listener.onError(error, dest, _this.request.getResponseHeaders());
		}
	}

}
