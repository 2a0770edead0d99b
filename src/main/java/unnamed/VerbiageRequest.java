/*
 * Builds a GET request (Volley method 0) for the verbiage list of one language, and enqueue sends
 * it. On success, the listener runs parseVerbiage to turn the returned array into a key-to-string
 * map for the callback.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerbiageRequest {
	AuthenticatedJsonArrayRequest request;
	RequestCallback callback;
	private Context context;

	public VerbiageRequest(Context context, RequestCallback callback, String language) {
		this.context = context;
		this.callback = callback;
		this.request = new AuthenticatedJsonArrayRequest(
				0,
				"https://live.rideservice.example/api/v1/verbiage?language=" + language,
				null, new VerbiageSuccessListener(this), new VerbiageErrorListener(this), null, null);

	}

	public void enqueue() {
		request.setPriority(Request.Priority.HIGH);
		// Ten-second timeout, one retry and a backoff multiplier of 0, so the retry keeps the same
		// timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 0.0F));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}

	/**
	 * Non-object elements are skipped. An entry lacking key or string throws a JSONException that
	 * is caught per entry, so only that entry is dropped. A repeated key keeps the later string,
	 * and an empty array gives an empty map.
	 */
	public Object parseVerbiage(JSONArray json) {
		HashMap<String, String> verbiageMap = new HashMap<String, String>();
		for (int i = 0; i < json.length(); i++) {
			JSONObject jsonVerbiage = json.optJSONObject(i);
			if (jsonVerbiage == null) {
				continue;
			}
			try {
				verbiageMap.put(jsonVerbiage.getString("key"), jsonVerbiage.getString("string"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return verbiageMap;
	}
}
