package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActionErrorListener implements Response.ErrorListener {

	final DispatchConfirmRequest _this;

	private boolean sslRetried;

	ActionErrorListener(DispatchConfirmRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The first SSL protocol error resends the same request. Any other error
		// goes to the callback.
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			_this.send();
		} else {
			Destination error1 = NetworkErrorHandler.parseError(error, _this.request.getStatusCode());
			_this.callback.onError(error, error1, _this.request.getResponseHeaders());
		}
	}

}
