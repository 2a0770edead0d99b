package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a PUT-style update of the signed-in driver's profile. The body is set by
 * updateOnDuty, and enqueue sends it.
 */
public class DriverProfileRequest2 {
	AuthenticatedJsonObjectRequest request;
	RequestCallback callback;
	private Context context;

	public DriverProfileRequest2(Context context, RequestCallback callback, String accessToken, String userEmail) {
		this.callback = callback;
		this.context = context;

		request = new AuthenticatedJsonObjectRequest(2,
				"https://live.rideservice.example/api/v1/drivers/me", null, new DriverProfileSuccessListener(
						this), new DriverProfileErrorListener(this), accessToken, userEmail);
	}

	/**
	 * Sends whatever body is set at that moment, so call updateOnDuty first.
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.HIGH);
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.2F));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}

	/**
	 * Only driver[0] is read. Boolean.valueOf gives true only for "true" in any letter case, so
	 * null or other text sends false.
	 */
	public void updateOnDuty(String... driver) {
		JSONObject params = new JSONObject();
		try {
			params.put("onDuty", Boolean.valueOf(driver[0]));
			request.setRequestBody(params.toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	}
