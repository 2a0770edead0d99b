package unnamed;

import com.android.volley.Response;
import java.util.ArrayList;

import org.json.JSONArray;

class MessagesSuccessListener implements Response.Listener<JSONArray> {

	final MessagesRequest _this;

	MessagesSuccessListener(MessagesRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onResponse(JSONArray response) {

		ArrayList<RideInfo> messages = _this.parseMessages(response);
		// Lets show this message to user
		if (messages != null && !messages.isEmpty()) {
			new RequestMessageManager(_this.activity).show(messages, _this.activity);
		}

		NetworkErrorHandler.postNetworkAvailable();
	}

}
