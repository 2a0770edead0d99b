/*
 * A Volley string request that follows the same scheme as the JSON requests. It has optional Basic
 * credentials in getHeaders(), an optional raw string body and a priority that starts at HIGH,
 * with caching off. parseNetworkResponse captures the status and headers for the listeners, and
 * each success or error delivery logs the URL and that status to Tracker before passing it on.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import android.util.Base64;
import com.android.volley.*;
import com.android.volley.toolbox.*;

public class AuthenticatedStringRequest extends StringRequest
{
  private int statusCode;
  private Map<String, String> responseHeaders;
  /**
   * getPriority() reports this value, and only setPriority() changes it; Volley's queue serves
   * higher priorities first.
   */
  private Request.Priority priority = Request.Priority.HIGH;
  private NetworkResponse lastResponse;
  private String requestBody;
  private String username;
  private String password;

  public AuthenticatedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String u, String p) {
    super(method, url, listener, errorListener);
    username = u;
    password = p;
    setShouldCache(false);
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

      // For example, user and pass give "user:pass", sent as "Basic dXNlcjpwYXNz". NO_WRAP leaves
      // out the line breaks, which a header value cannot hold.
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
   * A set requestBody is sent as UTF-8 bytes; if super.getBody() throws AuthFailureError, the trace is printed and the
   * body is null.
   */
  @Override public byte[] getBody() {
    byte[] body;
    try {
      if (requestBody == null) {
        body = super.getBody();
      } else {
        try {
          // Every Java platform must support UTF-8, so the fallback below does not run in
          // practice.
          body = requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
          body = super.getBody();
        }
      }
    } catch (AuthFailureError e) {
      e.printStackTrace();
      body = null;
    }
    return body;
  }

  @Override public Request.Priority getPriority() { return priority; }

  public void setPriority(final Request.Priority priority) { this.priority = priority; }

  @Override
  protected void deliverResponse(final String response) {
    Tracker.getInstance().logCode(getUrl(), getStatusCode());
    super.deliverResponse(response);
  }

  @Override public void deliverError(final VolleyError error) {
    Tracker.getInstance().logCode(getUrl(), getStatusCode());
    super.deliverError(error);
  }

  @Override protected Response<String> parseNetworkResponse(final NetworkResponse response) {
    // These are stored before parsing so that deliverResponse and the listeners see this
    // response's status and headers.
    statusCode = response.statusCode;
    responseHeaders = response.headers;
    lastResponse = response;

    return super.parseNetworkResponse(response);
  }

  public int getStatusCode() { return statusCode; }
  public Map<String, String> getResponseHeaders() { return responseHeaders; }
}
