package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import android.util.Base64;
import com.android.volley.*;
import com.android.volley.toolbox.*;
import org.json.JSONObject;

public class AuthenticatedJsonObjectRequest extends JsonObjectRequest {
    private int statusCode;
    private Map<String, String> responseHeaders;
    private NetworkResponse lastResponse;
    private String requestBody;

    /**
     * Defaults to HIGH; getPriority() reports this value, changed only through setPriority().
     */
    private Request.Priority priority = Request.Priority.HIGH;
    private String username;
    private String password;

    public AuthenticatedJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String username, String password) {
        super(method, url, jsonRequest, listener, errorListener);
        this.username = username;
        this.password = password;
        setShouldCache(false);
    }

    /**
     * With both credentials set, the map holds only the Basic Authorization header and super.getHeaders()
     * is skipped; if either is null, super.getHeaders() is returned.
     */
    @Override public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers;
        if (username != null && password != null)
        {
            headers = new HashMap<String, String>();

            String plain = String.format("%s:%s", username, password);
            headers.put("Authorization", "Basic " + Base64.encodeToString(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        else
        {
            headers = super.getHeaders();
        }
        return headers;
    }

    /**
     * A set requestBody replaces super.getBody() as UTF-8 bytes; when it is null, or encoding fails,
     * super.getBody() is used.
     */
    @Override
    public byte[] getBody() {
        byte[] body;
        if (requestBody == null) {
            body = super.getBody();
        } else {
            try {
                body = requestBody.getBytes("utf-8");
            } catch (UnsupportedEncodingException uee) {
                body = super.getBody();
            }
        }
        return body;
    }

    @Override
    protected void deliverResponse(final JSONObject response) {
        // Uses the status captured in parseNetworkResponse; it is 0 if no response was parsed.
        Tracker.getInstance().logCode(getUrl(), getStatusCode());
        super.deliverResponse(response);
    }

    @Override
    public void deliverError(final VolleyError error) {
        Tracker.getInstance().logCode(getUrl(), getStatusCode());
        super.deliverError(error);
    }

    @Override
    public Request.Priority getPriority() {
        return priority;
    }

    public void setPriority(final Request.Priority priority) {
        this.priority = priority;
    }

    /**
     * Captures status and headers before delegating, so tracking and error handling can read them
     * afterwards.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(final NetworkResponse response) {
        statusCode = response.statusCode;
        responseHeaders = response.headers;
        lastResponse = response;

        return super.parseNetworkResponse(response);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * Read on the next getBody() call; null restores the base body.
     */
    public void setRequestBody(final String body) {
        requestBody = body;
    }
}
