package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FareErrorListener implements Response.ErrorListener {

	final FareRequest _this;

	private boolean sslRetried;

	FareErrorListener(FareRequest __this) {
		_this = __this;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			_this.enqueue();
		} else {
			Destination dest = NetworkErrorHandler.parseError(error, _this.request.getStatusCode());
			_this.listener.onError(error, dest, _this.request.getResponseHeaders());
		}
	}

}
