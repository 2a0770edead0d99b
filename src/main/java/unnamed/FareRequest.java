/*
 * Builds a call to a dispatch operation's fare endpoint that carries fare, tip and payment type in
 * its body. submitFare() fills the body and enqueue() queues it at high priority, and
 * FareSuccessListener reports success with only the status code.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accept fare request
 * 
 */
public class FareRequest {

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
	 * @param id
	 */
	public FareRequest(Context context, RequestCallback listener, String token, String secret, int id) {
		super();
		this.context = context;
		this.listener = listener;
		String endPoint = String.format("https://api.dispatch.example/api/v1/dispatchOperations/%s/fare", id);
		request = new AuthenticatedJsonObjectRequest(2, endPoint, null, new FareSuccessListener(this), new FareErrorListener(this), token, secret);
	}

	/**
	 * Enqueue
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.HIGH);
		// Three retries at 10 s, 20 s, 40 s and 80 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}




	/**
	 * Call this before enqueue(), since the request is built with a null body and this is the only
	 * place that sets one. At least three arguments are needed: fare, tip and paymentType, in that
	 * order. Fewer throw ArrayIndexOutOfBoundsException, which is not caught.
	 */
	public void submitFare(String... submitFare) {

		try {
			JSONObject jsonRequest = new JSONObject();
			// ("12.50", "2", "1") gives fare 12.5, tip 2 and paymentType 1. All three are parsed
			// before setRequestBody, so a failure leaves the body unset.
			jsonRequest.put("fare", Double.valueOf(submitFare[0]).doubleValue());
			jsonRequest.put("tip", Double.valueOf(submitFare[1]).doubleValue());
			jsonRequest.put("paymentType", Integer.valueOf(submitFare[2]).intValue());
			request.setRequestBody(jsonRequest.toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
