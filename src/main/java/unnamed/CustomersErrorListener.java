package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CustomersErrorListener implements Response.ErrorListener {

	final CustomersRequest _this;

	CustomersErrorListener(CustomersRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// SSL protocol errors queue the request again; other errors go to the listener.
		if (NetworkErrorHandler.isSslProtocolError(error)) {
			_this.enqueue();
		} else {
			_this.listener.onError(error, NetworkErrorHandler.parseError(error, _this.request.getStatusCode()), _this.request.getResponseHeaders());
		}
	}

}
