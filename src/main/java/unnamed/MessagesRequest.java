/*
 * Loads messages for the driver's position and language and parses them into RideInfo objects.
 * MessagesSuccessListener shows any parsed messages through RequestMessageManager. There is no
 * RequestCallback here, and MessagesErrorListener only logs.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.evdatia.driver.activities.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load driver messages
 * 
 */
public class MessagesRequest {


	/**
	 * Package-visible so MessagesSuccessListener can hand it to RequestMessageManager.
	 */
	MainActivity activity;
	private AuthenticatedJsonArrayRequest request;
	private String url;

	public MessagesRequest(MainActivity context, String token, String secret, double latitude, double longitude,
			String language) {
		super();
		this.activity = context;
		String endPoint = "https://api.dispatch.example/api/v1/drivers/me/messages?latitude=%s&longitude=%s&language=%s";
		// Coordinates go in as Double.toString text, so 52.5 appears as "52.5" and 0.00001 as
		// "1.0E-5". The language is inserted as given, so it must already be usable in a URL.
		url = String.format(endPoint, String.valueOf(latitude), String.valueOf(longitude), language);

		request = new AuthenticatedJsonArrayRequest(0, url, null,
				new MessagesSuccessListener(this), new MessagesErrorListener(this), token, secret);
	}

	/**
	 * Enqueue
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.NORMAL);
		// Three retries at 10 s, 20 s, 40 s and 80 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		RequestQueueManager.getInstance(activity).addToPrimaryQueue(request);
	}

	/**
	 * Parse messages
	 * 
	 * @param jsonObject
	 */
	final ArrayList<RideInfo> parseMessages(JSONArray jsonObject) {
		ArrayList<RideInfo> returnValue = new ArrayList<RideInfo>();
		// One try covers the whole loop. A JSONException, such as an element that is not an object
		// or an id that is not an int, ends parsing and returns the items already added. [ok, ok,
		// "x"] gives two items.
		try {
			for(int i=0; i<jsonObject.length(); i++) {
				JSONObject milestoneObject = jsonObject.getJSONObject(i);
				RideInfo milestone = new RideInfo();

				// Message fields reuse RideInfo setters: id goes to rideId, message to
				// dropoffAddress, startDate and endDate to passengerName and passengerPhone, the
				// two display flags to accepted and paid, and frequency to rating.
				if (!milestoneObject.isNull("id")) {
					milestone.setRideId(milestoneObject.getInt("id"));
				}

				if (!milestoneObject.isNull("title")) {
					milestone.setPickupAddress(milestoneObject.getString("title"));
				} else {
					// A missing or null title becomes "", while the other absent fields stay
					// unset.
					milestone.setPickupAddress("");
				}

				if (!milestoneObject.isNull("message")) {
					milestone.setDropoffAddress(milestoneObject.getString("message"));
				}

				if (!milestoneObject.isNull("startDate")) {
					milestone.setPassengerName(milestoneObject.getString("startDate"));
				}

				if (!milestoneObject.isNull("endDate")) {
					milestone.setPassengerPhone(milestoneObject.getString("endDate"));
				}

				if (!milestoneObject.isNull("displayOnApplicationStart")) {
					milestone.setAccepted(milestoneObject.getBoolean("displayOnApplicationStart"));
				}

				if (!milestoneObject.isNull("displayOnDispatchRequest")) {
					milestone.setPaid(milestoneObject.getBoolean("displayOnDispatchRequest"));
				}

				if (!milestoneObject.isNull("frequency")) {
					milestone.setRating(milestoneObject.getInt("frequency"));
				}
				returnValue.add(milestone);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return returnValue;
	}

}
