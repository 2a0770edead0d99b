/*
 * Follows the same pattern as NearbyRidesRequest: the request is built once, and enqueue sends it
 * with a 10 s timeout and one Volley retry on the secondary queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

/**
 * Fetches the maintenance / connectivity message: GET /maintenance, no credentials; the body is
 * the message as text.
 */
public class ServiceAvailabilityCheck {
    private Context context;
    private AuthenticatedStringRequest request;
    private boolean sslRetried;

    public ServiceAvailabilityCheck(Context context, RequestCallback listener) {
        this.context = context;
        request = new AuthenticatedStringRequest(0, "https://live.rideservice.example/api/v1/maintenance",
                response -> listener.onSuccess(response, request.getStatusCode(), request.getResponseHeaders()), error -> {
            // Only the first SSL protocol error triggers a resend; after that, and for any other
            // error, the parsed error and headers go to onError.
            if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
                sslRetried = true;
                enqueue();
            }
            else listener.onError(error, NetworkErrorHandler.parseError(error, request.getStatusCode()), request.getResponseHeaders());
        }, null, null);
    }

    public void enqueue() {
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        RequestQueueManager.getInstance(context).addToSecondaryQueue(request);
    }
}
