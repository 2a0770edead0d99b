package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActionErrorListener implements Response.ErrorListener {

	final DispatchConfirmRequest _this;

	ActionErrorListener(DispatchConfirmRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// SSL protocol errors resend the same request with no retry count kept. Any other error
		// goes to the callback.
		if (NetworkErrorHandler.isSslProtocolError(error)) {
			_this.send();
		} else {
			Destination error1 = NetworkErrorHandler.parseError(error, _this.request.getStatusCode());
			_this.callback.onError(error, error1, _this.request.getResponseHeaders());
		}
	}

}
