/*
 * Loads a single dispatch operation by id and parses it into a RideRequest. It can be queued two
 * ways: enqueueOnce() or enqueue(). DispatchSuccessListener turns a parsed ride whose id is 0 into
 * a null result, and DispatchErrorListener resends through enqueueOnce() after the first SSL
 * protocol error.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONObject;

/**
 * Load individual ride request information
 * 
 */
public class DispatchRequest {

	private Context context;
	/**
	 * The formatted endpoint URL is kept in a field and also used to build the request.
	 */
	private String url;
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
	public DispatchRequest(Context context, RequestCallback listener, String token, String secret, int id) {
		super();
		this.context = context;
		this.url = String.format("https://api.dispatch.example/api/v1/dispatchOperations/%s", id);
		this.listener = listener;
		request = new AuthenticatedJsonObjectRequest(0, url, null, new DispatchSuccessListener(this), new DispatchErrorListener(this), token, secret);
	}

	/**
	 * Enqueue once
	 */
	public void enqueueOnce() {
		// Uses the secondary queue with one retry (10 s, then 20 s), and this path is the one the
		// SSL resend uses.
		request.setPriority(Request.Priority.NORMAL);
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
		RequestQueueManager.getInstance(context).addToSecondaryQueue(request);
	}

	/**
	 * Enqueue
	 */
	public void enqueue() {
		request.setPriority(Request.Priority.NORMAL);
		// Uses the primary queue with three retries at 10 s, 20 s, 40 s and 80 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
	}

	/**
	 * Parse dispatch operation
	 * 
	 * @param jsonObject
	 */
	public Object parseDispatch(JSONObject jsonObject) {
		// Always returns a new RideRequest, filled in by its own populateFromJson(). The caller
		// checks its id to tell whether a dispatch exists.
		RideRequest request = new RideRequest();
		request.populateFromJson(jsonObject);
		return request;
	}

}
