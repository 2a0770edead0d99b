package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.auth.BasicScheme;
import org.json.JSONArray;
import org.json.JSONObject;

public class AuthenticatedJsonArrayRequest extends qm {
  private int statusCode;
  private Map<String, String> responseHeaders;
  /**
   * Defaults to HIGH; t() reports this value, changed only through setPriority().
   */
  private pa priority = pa.HIGH;
  private ov lastResponse;
  private String username;
  private String password;

  public AuthenticatedJsonArrayRequest(int method, String url, JSONObject jsonRequest, ph<JSONArray> listener, pg errorListener, String u, String p) {
    super(url, listener, errorListener);
    username = u;
    password = p;
    a(false);
  }

  @Override protected void a(final JSONArray response) {
    // Uses the status captured in a(ov); it is 0 if no response was parsed.
    Tracker.getInstance().logCode(e(), getStatusCode());
    super.a(response);
  }

  @Override public void b(final pm error) {
    Tracker.getInstance().logCode(e(), getStatusCode());
    super.b(error);
  }

  @Override public String d() {
    return super.d();
  }

  /**
   * With both credentials set, the map holds only the Basic Authorization header and super.j() is
   * skipped; if either is null, super.j() is returned.
   */
  @Override public Map<String, String> j() {
    Map<String, String> headers;
    if (username != null && password != null)
    {
      headers = new HashMap<String, String>();

      String plain = String.format("%s:%s", username, password);
      Header authHeader = BasicScheme.authenticate(new UsernamePasswordCredentials(username, password), "UTF-8", false);
      headers.put(authHeader.getName(), authHeader.getValue());
    }
    else
    {
      headers = super.j();
    }
    return headers;
  }

  @Override public pa t() { return priority; }

  public void setPriority(final pa priority) { this.priority = priority; }

  /**
   * Captures status and headers before delegating, so tracking and error handling can read them
   * afterwards.
   */
  @Override protected pf<JSONArray> a(final ov response) {
    statusCode = response.a;
    responseHeaders = response.c;
    lastResponse = response;

    return super.a(response);
  }

  public int getStatusCode() { return statusCode; }
  public Map<String, String> getResponseHeaders() { return responseHeaders; }
}
