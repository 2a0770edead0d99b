package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CustomersErrorListener implements Response.ErrorListener {

	final CustomersRequest _this;

	private boolean sslRetried;

	CustomersErrorListener(CustomersRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// An SSL protocol error queues the request again once; other errors go to the listener.
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			_this.enqueue();
		} else {
			_this.listener.onError(error, NetworkErrorHandler.parseError(error, _this.request.getStatusCode()), _this.request.getResponseHeaders());
		}
	}

}
