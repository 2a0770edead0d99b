package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CompleteErrorListener implements Response.ErrorListener {

	final CompleteRequest _this;

	CompleteErrorListener(CompleteRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// SSL protocol errors queue this request again each time. Other errors go to the listener
		// with the response headers.
		if (NetworkErrorHandler.isSslProtocolError(error)) {
			_this.enqueue();
		} else {
			Destination dest = NetworkErrorHandler.parseError(error, _this.request.getStatusCode());
			_this.listener.onError(error, dest, _this.request.getResponseHeaders());
		}
	}

}
