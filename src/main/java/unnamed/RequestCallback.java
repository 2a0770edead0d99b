/*
 * Receives a request's outcome: data and status on success, or the error and its parsed
 * Destination.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.Map;

public interface RequestCallback {
	void onSuccess(Object data, int statusCode, Map<String, String> headers);

	void onError(VolleyError e, Destination dest, Map<String, String> headers);
}
