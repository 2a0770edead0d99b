package unnamed;

import com.android.volley.Response;
import org.json.JSONArray;

class CustomersSuccessListener implements Response.Listener<JSONArray> {

	final CustomersRequest _this;

	CustomersSuccessListener(CustomersRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONArray response) {

		// The list is passed on as Object, so callers cast it to ArrayList of ResponseMessage.
		_this.listener.onSuccess(_this.parseCustomers(response), _this.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
