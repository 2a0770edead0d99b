package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DispatchErrorListener implements Response.ErrorListener {

	final DispatchRequest _this;

	private boolean sslRetried;

	DispatchErrorListener(DispatchRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			// A resend after an SSL error always goes to the secondary queue. Errors are passed on
			// with null headers.
			sslRetried = true;
			_this.enqueueOnce();
		} else {
			Destination err = NetworkErrorHandler.parseError(error, _this.request.getStatusCode());
			_this.listener.onError(error, err, null);
		}
	}

}
