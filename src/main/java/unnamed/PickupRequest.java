/*
 * Builds a call to a dispatch operation's pickup endpoint and queues it at high priority.
 * PickupErrorListener calls enqueue() again once after an SSL protocol error.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

/**
 * Pick-up request
 * 
 */
public class PickupRequest {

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
	public PickupRequest(Context context, RequestCallback listener, String token, String secret, int id) {
		super();
		this.listener = listener;
		this.context = context;
		String endPoint = String.format("https://api.dispatch.example/api/v1/dispatchOperations/%s/pickup", id);
		request = new AuthenticatedJsonObjectRequest(2, endPoint, null, new PickupSuccessListener(this), new PickupErrorListener(this), token, secret);
	}

	/**
	 * Enqueue
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.HIGH);
		// The longest policy in these requests: 15 s, then 37.5 s, about 94 s, about 234 s and
		// about 586 s over four retries with multiplier 1.5.
		request.setRetryPolicy(new DefaultRetryPolicy(15000, 4, 1.5f));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}

}
