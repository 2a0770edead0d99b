package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.auth.BasicScheme;

public class AuthenticatedStringRequest extends qs
{
  private int statusCode;
  private Map<String, String> responseHeaders;
  private pa priority = pa.HIGH;
  private ov lastResponse;
  private String requestBody;
  private String username;
  private String password;

  /**
   * Routes through d(String) so the tracking override runs; a non-String response throws
   * ClassCastException.
   */
  @Override protected void a(final Object response) { d((String) response); }

  public AuthenticatedStringRequest(int method, String url, ph<String> listener, pg errorListener, String u, String p) {
    super(method, url, listener, errorListener);
    username = u;
    password = p;
    a(false);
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

  /**
   * A set requestBody is sent as UTF-8 bytes; if super.r() throws oi, the trace is printed and the
   * body is null.
   */
  @Override public byte[] r() {
    byte[] body;
    try {
      if (requestBody == null) {
        body = super.r();
      } else {
        try {
          body = requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
          body = super.r();
        }
      }
    } catch (oi e) {
      e.printStackTrace();
      body = null;
    }
    return body;
  }

  @Override public pa t() { return priority; }

  public void setPriority(final pa priority) { this.priority = priority; }

  @Override
  protected void d(final String response) {
    Tracker.getInstance().logCode(e(), getStatusCode());
    super.d(response);
  }

  @Override public void b(final pm error) {
    Tracker.getInstance().logCode(e(), getStatusCode());
    super.b(error);
  }

  /**
   * Captures status and headers before delegating, so tracking and error handling can read them
   * afterwards.
   */
  @Override protected pf<String> a(final ov response) {
    statusCode = response.a;
    responseHeaders = response.c;
    lastResponse = response;

    return super.a(response);
  }

  public int getStatusCode() { return statusCode; }
  public Map<String, String> getResponseHeaders() { return responseHeaders; }
}
