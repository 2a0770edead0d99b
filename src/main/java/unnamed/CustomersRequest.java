/*
 * Loads the driver's customers and turns the returned JSON array into a list of ResponseMessage
 * objects. CustomersSuccessListener calls parseCustomers() on the response and hands the list to
 * the listener. CustomersErrorListener queues the request once more after an SSL protocol error.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load customers list
 * 
 */
public class CustomersRequest {

	private Context context;
	AuthenticatedJsonArrayRequest request;
	RequestCallback listener;
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param listener
	 * @param token
	 * @param secret
	 */
	public CustomersRequest(Context context, RequestCallback listener, String token, String secret) {
		super();
		this.context = context;
		this.listener = listener;
		String endPoint = "https://api.dispatch.example/api/v1/drivers/me/customers";
				

		// Method code 0 with a null body, the same code the dashboard, profile, dispatch and
		// messages loads use.
		request = new AuthenticatedJsonArrayRequest(0, endPoint, null, new CustomersSuccessListener(this), new CustomersErrorListener(this), token, secret);
	}

	/**
	 * Enqueue
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.HIGH);
		// Multiplier 1 doubles the timeout on each retry: 10 s, 20 s, 40 s and 80 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}

	/**
	 * Parse customers
	 * 
	 * @param jsonObject
	 */
	public Object parseCustomers(JSONArray jsonObject) {
		ArrayList<ResponseMessage> returnValue = new ArrayList<ResponseMessage>();
		// The array must not be null. An empty array yields an empty list.
		for (int i = 0; i < jsonObject.length(); i++) {
			try {
				JSONObject object = jsonObject.getJSONObject(i);
				ResponseMessage message = new ResponseMessage();
				// A missing or non-numeric id becomes Integer.MIN_VALUE. firstName is stored as
				// the title and phoneNumber as the body, both defaulting to "".
				message.setCode(object.optInt("id", Integer.MIN_VALUE));
				message.setTitle(object.optString("firstName", ""));
				message.setBody(object.optString("phoneNumber", ""));
				returnValue.add(message);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		
		}
		

		return returnValue;
	}

}
