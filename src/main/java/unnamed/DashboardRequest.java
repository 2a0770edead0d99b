/*
 * Loads the driver dashboard and maps its JSON onto a RideRecord, with one RideStop for each day
 * object in lastWeek. DashboardSuccessListener passes parseDashboard()'s result to the listener.
 * DashboardErrorListener queues the request once more after an SSL protocol error.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Load driver dashboard
 * 
 */
public class DashboardRequest {

	private Context context;
	AuthenticatedJsonObjectRequest request;
	RequestCallback listener;
	

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param listener
	 * @param token
	 * @param secret
	 */
	public DashboardRequest(Context context, RequestCallback listener, String token, String secret) {
		super();
		this.context = context;
		this.listener = listener;
		String endPoint = "https://api.dispatch.example/api/v1/drivers/me/dashboard";
		
		request = new AuthenticatedJsonObjectRequest(0, endPoint, null,
				new DashboardSuccessListener(this), new DashboardErrorListener(this), token, secret);
	}

	/**
	 * Enqueue
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.NORMAL);
		// One retry: a 10 s attempt, then a 20 s one.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}

	/**
	 * Parse dashboard
	 * 
	 * @param jsonObject
	 */
	public Object parseDashboard(JSONObject jsonObject) {
		// A null body yields a null result rather than an empty record.
		if (jsonObject == null) {
			return null;
		}

		RideRecord response = new RideRecord();

		// optString without a fallback gives "" for a missing key.
		response.setDate(jsonObject.optString("activeAt"));
		response.setAddress(jsonObject.optString("city"));
		JSONObject requests = jsonObject.optJSONObject("requests");
		// Without a requests object, the four counters are left unset. total, completed, missed
		// and cancelled go into passengers, duration, distance and wait, and any missing one reads
		// as 0.
		if (requests != null) {
			response.setPassengers(requests.optInt("total"));
			response.setDuration(requests.optInt("completed"));
			response.setDistance(requests.optInt("missed"));
			response.setWait(requests.optInt("cancelled"));
		}

		JSONArray lastWeek = jsonObject.optJSONArray("lastWeek");
		if (lastWeek != null) {
			for(int i=0; i<lastWeek.length(); i++) {
				// Entries that are not objects are skipped, so the stop count can be smaller than
				// lastWeek's length.
				JSONObject devInfo = lastWeek.optJSONObject(i);
				if (devInfo == null) {
					continue;
				}
				// The stop is built with its parent record. Its name takes the date, and sequence,
				// durationMinutes, distanceMeters and fare take total, completed, missed and
				// cancelled.
				RideStop rs = new RideStop(Objects.requireNonNull(response));
				rs.setName(devInfo.optString("date"));
				rs.setSequence(devInfo.optInt("total"));
				rs.setDurationMinutes(devInfo.optInt("completed"));
				rs.setDistanceMeters(devInfo.optInt("missed"));
				rs.setFare(devInfo.optInt("cancelled"));
				response.getStops().add(rs);
			}
		}

		return response;
	}

}
