package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared part of the request classes that send one JSON object request: the callback (may be null)
 * gets parse()'s result; an SSL protocol error queues the request again once, as in the other error
 * listeners.
 */
abstract class ApiTask {
    Context context;
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private boolean sslRetried;

    ApiTask(Context context, RequestCallback listener, int method, String url, String user, String password) {
        this.context = context;
        this.listener = listener;
        request = new AuthenticatedJsonObjectRequest(method, url, null, response -> {
            if (this.listener != null)
                this.listener.onSuccess(parse(response), request.getStatusCode(), request.getResponseHeaders());
        }, this::onError, user, password);
    }

    Object parse(JSONObject response) {
        return null;
    }

    void onError(VolleyError error) {
        if (NetworkErrorHandler.isSslProtocolError(error) && !sslRetried) {
            sslRetried = true;
            execute();
        } else {
            Destination dest = NetworkErrorHandler.parseError(error, request.getStatusCode());
            if (listener != null)
                listener.onError(error, dest, request.getResponseHeaders());
        }
    }

    /** Body from key, value pairs. */
    void setBody(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2)
                json.put((String) pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setRequestBody(json.toString());
    }

    public void execute() {
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    public void enqueue() {
        execute();
    }
}
