package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AcceptErrorListener implements Response.ErrorListener {

	final AcceptRequest _this;

	private boolean sslRetried;

	AcceptErrorListener(AcceptRequest __this) {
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
			Destination error1 = NetworkErrorHandler.parseError(error, _this.request.getStatusCode());
			_this.listener.onError(error, error1, _this.request.getResponseHeaders());
		}
	}

}
