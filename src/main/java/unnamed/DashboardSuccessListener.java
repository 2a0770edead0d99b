package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class DashboardSuccessListener implements Response.Listener<JSONObject> {

	final DashboardRequest _this;

	DashboardSuccessListener(DashboardRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONObject response) { 

		// parseDashboard returns null for a null body, and that null is passed on as the result.
		_this.listener.onSuccess(_this.parseDashboard(response), _this.request.getStatusCode(), null);

		NetworkErrorHandler.postNetworkAvailable();
	}

}
