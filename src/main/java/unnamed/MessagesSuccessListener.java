/*
 * Parses a successful messages response and hands the list to a new RequestMessageManager on the
 * owner's activity. An empty list shows nothing. postNetworkAvailable() runs in both cases.
 */
package unnamed;

import com.android.volley.Response;
import java.util.ArrayList;

import org.json.JSONArray;

class MessagesSuccessListener implements Response.Listener<JSONArray> {

	final MessagesRequest owner;

	MessagesSuccessListener(MessagesRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONArray response) {

		ArrayList<RideInfo> messages = owner.parseMessages(response);
		// Lets show this message to user
		if (messages != null && !messages.isEmpty()) {
			new RequestMessageManager(owner.activity).show(messages, owner.activity);
		}

		NetworkErrorHandler.postNetworkAvailable();
	}

}
