/*
 * The constructor builds one AuthenticatedStringRequest with method 0, and enqueue sends it with a
 * 10 s timeout and one Volley retry on the secondary queue. Success hands the body, status code
 * and headers to the callback.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

/**
 * Reverse-geocode fallback: GET /geocode?latitude=&longitude=, no credentials; the body is the
 * address line as text.
 */
public class NearbyRidesRequest {
    private Context context;
    private AuthenticatedStringRequest request;
    private boolean sslRetried;

    public NearbyRidesRequest(Context context, RequestCallback listener, double latitude, double longitude) {
        this.context = context;
        request = new AuthenticatedStringRequest(0, "https://live.rideservice.example/api/v1/geocode?latitude=" + latitude
                + "&longitude=" + longitude, response -> listener.onSuccess(response, request.getStatusCode(), request.getResponseHeaders()), error -> {
            // The first SSL protocol error resends the same request through enqueue. sslRetried is
            // not reset, so a second such error goes to onError.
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
