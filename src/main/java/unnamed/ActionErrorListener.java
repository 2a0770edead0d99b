package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActionErrorListener implements Response.ErrorListener {

	final DispatchConfirmRequest owner;

	private boolean sslRetried;

	ActionErrorListener(DispatchConfirmRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The first SSL protocol error resends the same request. Any other error
		// goes to the callback.
		if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
			sslRetried = true;
			owner.send();
		} else {
			Destination destination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
			owner.callback.onError(error, destination, owner.request.getResponseHeaders());
		}
	}

}
