package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.auth.BasicScheme;
import org.json.JSONObject;

public class AuthenticatedJsonObjectRequest extends qn {
    private int statusCode;
    private Map<String, String> responseHeaders;
    private ov lastResponse;
    private String requestBody;

    /**
     * Defaults to HIGH; t() reports this value, changed only through setPriority().
     */
    private pa priority = pa.HIGH;
    private String username;
    private String password;

    public AuthenticatedJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                          ph<JSONObject> listener, pg errorListener, String username, String password) {
        super(method, url, jsonRequest, listener, errorListener);
        this.username = username;
        this.password = password;
        a(false);
    }

    /**
     * With both credentials set, the map holds only the Basic Authorization header and super.j()
     * is skipped; if either is null, super.j() is returned.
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
     * A set requestBody replaces super.r() as UTF-8 bytes; when it is null, or encoding fails,
     * super.r() is used.
     */
    @Override
    public byte[] r() {
        byte[] body;
        if (requestBody == null) {
            body = super.r();
        } else {
            try {
                body = requestBody.getBytes("utf-8");
            } catch (UnsupportedEncodingException uee) {
                body = super.r();
            }
        }
        return body;
    }

    @Override
    protected void a(final JSONObject response) {
        // Uses the status captured in a(ov); it is 0 if no response was parsed.
        Tracker.getInstance().logCode(e(), getStatusCode());
        super.a(response);
    }

    @Override
    public void b(final pm error) {
        Tracker.getInstance().logCode(e(), getStatusCode());
        super.b(error);
    }

    @Override
    public pa t() {
        return priority;
    }

    public void setPriority(final pa priority) {
        this.priority = priority;
    }

    /**
     * Captures status and headers before delegating, so tracking and error handling can read them
     * afterwards.
     */
    @Override
    protected pf<JSONObject> a(final ov response) {
        statusCode = response.a;
        responseHeaders = response.c;
        lastResponse = response;

        return super.a(response);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * Read on the next r() call; null restores the base body.
     */
    public void setRequestBody(final String body) {
        requestBody = body;
    }
}
