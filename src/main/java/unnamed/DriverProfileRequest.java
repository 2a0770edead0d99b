/*
 * Loads the signed-in driver's profile and copies its JSON fields into a DriverInfo2.
 * ProfileSuccessListener calls parseProfile() only when the response has no errorId; otherwise it
 * passes an error pair. ProfileErrorListener queues the request once more after an SSL protocol
 * error.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load driver profile
 * 
 */
public class DriverProfileRequest {

	private Context context;
	AuthenticatedJsonObjectRequest request;
	RequestCallback listener;

	/**
	 * Constructor
	 *
	 * @param context	- context of the application
	 * @param listener	- callback listener
	 * @param token		- authentication token
	 * @param secret	- authentication secret
	 */
	public DriverProfileRequest(Context context, RequestCallback listener, String token, String secret) {
		super();
		this.context = context;
		this.listener = listener;

		String endPoint = "https://api.dispatch.example/api/v1/drivers/me";
		request = new AuthenticatedJsonObjectRequest(0, endPoint, null,
				new ProfileSuccessListener(this), new ProfileErrorListener(this), token, secret);
	}

	/**
	 * Enqueue
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.NORMAL);
		// Three retries at 10 s, 20 s, 40 s and 80 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}

	/**
	 * Parse profile
	 * 
	 * @param jsonObject
	 */
	public Object parseProfile(JSONObject jsonObject) {
		// A null body yields null rather than an empty profile.
		if (jsonObject == null) {
			return null;
		}

		
		DriverInfo2 response = new DriverInfo2();

		// A missing or non-numeric id becomes 0.
		response.setDriverId(jsonObject.optInt("id"));

		// isNull is true both for a missing key and for JSON null. In either case the setter is
		// skipped and the field keeps the value it had. When the key is present, its value is read
		// as a string, so a number 123 becomes "123".
		if (!jsonObject.isNull("phoneNumber")) {
			response.setPhone(jsonObject.optString("phoneNumber", null));
		}

		if (!jsonObject.isNull("apiToken")) {
			response.setApiToken(jsonObject.optString("apiToken", null));
		}

		if (!jsonObject.isNull("apiSecret")) {
			response.setApiSecret(jsonObject.optString("apiSecret", null));
		}

		if (!jsonObject.isNull("userEmail")) {
			response.setUserEmail(jsonObject.optString("userEmail", null));
		}

		if (!jsonObject.isNull("activeUntil")) {
			response.setActiveUntil(jsonObject.optString("activeUntil", null));
		}

		if (!jsonObject.isNull("firstName")) {
			response.setFirstName(jsonObject.optString("firstName", null));
		}

		if (!jsonObject.isNull("lastName")) {
			response.setLastName(jsonObject.optString("lastName", null));
		}

		if (!jsonObject.isNull("language")) {
			response.setLanguage(jsonObject.optString("language", "en"));
		}

		// onDuty sets the busy flag unconditionally, false when missing or not a boolean.
		// cabColor, cabType and wheelChairAccessible below are also always set, with 0 or false.
		response.setBusy(jsonObject.optBoolean("onDuty", false));

		if (!jsonObject.isNull("cabNumber")) {
			response.setCabNumber(jsonObject.optString("cabNumber"));
		}

		response.setCabColor(jsonObject.optInt("cabColor"));

		if (!jsonObject.isNull("cabCompany")) {
			response.setCabCompany(jsonObject.optString("cabCompany", null));
		}

		response.setCabType(jsonObject.optInt("cabType"));

		if (!jsonObject.isNull("licenseNumber")) {
			response.setLicenseNumber(jsonObject.optString("licenseNumber", null));
		}

		response.setWheelchairAccessible(jsonObject.optBoolean("wheelChairAccessible", false));

		if (!jsonObject.isNull("licensePlate")) {
			response.setLicensePlate(jsonObject.optString("licensePlate", null));
		}

		// cityId falls back to -1, not 0, when missing or not numeric.
		response.setCity(jsonObject.optInt("cityId", -1));

		if (!jsonObject.isNull("blockedUntil")) {
			response.setBlockedUntil(jsonObject.optString("blockedUntil", null));
		}

		if (!jsonObject.isNull("isSuspended")) {
			response.setSuspended(jsonObject.optBoolean("isSuspended", false));
		}

		if (!jsonObject.isNull("isVerified")) {
			response.setVerified(jsonObject.optBoolean("isVerified", false));
		}

		if (!jsonObject.isNull("isCreditCardSupported")) {
			response.setCreditCardSupported(jsonObject.optBoolean("isCreditCardSupported", false));
		}

		if (!jsonObject.isNull("seats")) {
			// A seat count that reads as 0 is replaced by 3, and a non-numeric value also becomes
			// 3 through the fallback. For example, seats 0 gives 3, 4 gives 4, and "x" gives 3. A
			// missing or null key leaves seats unset.
			response.setSeats(jsonObject.optInt("seats", 3));
			if (response.getSeats() == 0) {
				response.setSeats(3);
			}
		}

		if (!jsonObject.isNull("promoCode")) {
			response.setPromoCode(jsonObject.optString("promoCode"));
		}

		if (!jsonObject.isNull("showDestinationDialog")) {
			response.setRequestDestination(jsonObject.optBoolean("showDestinationDialog", false));
		}

		if (!jsonObject.isNull("configuration")) {
			JSONObject configuration = jsonObject.optJSONObject("configuration");
			// A configuration that is not an object, or that has no requiredFields, adds nothing.
			if (configuration == null || configuration.isNull("requiredFields")) {
				// do nothing
			} else {
				JSONArray fields = configuration.optJSONArray("requiredFields");
				if (fields != null) {
					for (int i = 0; i < fields.length(); i++) {
						try {
							// Inserting at index 0 reverses the order: ["a","b","c"] ends as c, b,
							// a ahead of anything already in the list. An element that throws
							// JSONException is logged and skipped, and the loop goes on.
							response.getRequiredFields().add(0, fields.getString(i));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		return response;
	}

}
