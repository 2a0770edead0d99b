/*
 * A Volley JSON-array request that adds Basic credentials, a configurable HTTP method, an optional
 * JSON body and an adjustable priority, with caching off. parseNetworkResponse stores the status
 * and headers so the listeners can read them through getStatusCode() and getResponseHeaders().
 * Every delivery, success or error, logs the URL and that status to Tracker.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import android.util.Base64;
import com.android.volley.*;
import com.android.volley.toolbox.*;
import org.json.JSONArray;
import org.json.JSONObject;

public class AuthenticatedJsonArrayRequest extends JsonArrayRequest {
  private int statusCode;
  private Map<String, String> responseHeaders;
  /**
   * Defaults to HIGH; getPriority() reports this value, changed only through setPriority().
   */
  private Request.Priority priority = Request.Priority.HIGH;
  private NetworkResponse lastResponse;
  private String username;
  private String password;
  /**
   * The base constructor used here takes no method, so getMethod() reports this value instead; 0
   * is Volley's GET.
   */
  private int method;
  private JSONObject jsonRequest;

  public AuthenticatedJsonArrayRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener, String u, String p) {
    super(url, listener, errorListener);
    username = u;
    password = p;
    this.method = method;
    this.jsonRequest = jsonRequest;
    setShouldCache(false);
  }

  @Override public int getMethod() { return method; }

  /**
   * The JSON object's text is sent as UTF-8 bytes; a null jsonRequest sends no body.
   */
  @Override public byte[] getBody() {
    return jsonRequest == null ? null : jsonRequest.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  @Override protected void deliverResponse(final JSONArray response) {
    // Uses the status captured in parseNetworkResponse; it is 0 if no response was parsed.
    Tracker.getInstance().logCode(getUrl(), getStatusCode());
    super.deliverResponse(response);
  }

  @Override public void deliverError(final VolleyError error) {
    Tracker.getInstance().logCode(getUrl(), getStatusCode());
    super.deliverError(error);
  }

  /**
   * With both credentials set, the map holds only the Basic Authorization header and super.getHeaders() is
   * skipped; if either is null, super.getHeaders() is returned.
   */
  @Override public Map<String, String> getHeaders() throws AuthFailureError {
    Map<String, String> headers;
    if (username != null && password != null)
    {
      headers = new HashMap<String, String>();

      // For example, user and pass become "user:pass", sent as "Basic dXNlcjpwYXNz". NO_WRAP keeps
      // the Base64 on one line with no trailing newline.
      String plain = String.format("%s:%s", username, password);
      headers.put("Authorization", "Basic " + Base64.encodeToString(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP));
    }
    else
    {
      headers = super.getHeaders();
    }
    return headers;
  }

  @Override public Request.Priority getPriority() { return priority; }

  public void setPriority(final Request.Priority priority) { this.priority = priority; }

  @Override protected Response<JSONArray> parseNetworkResponse(final NetworkResponse response) {
    // These are stored before the base parsing runs, so they are already set when the response is
    // delivered.
    statusCode = response.statusCode;
    responseHeaders = response.headers;
    lastResponse = response;

    return super.parseNetworkResponse(response);
  }

  public int getStatusCode() { return statusCode; }
  public Map<String, String> getResponseHeaders() { return responseHeaders; }
}
