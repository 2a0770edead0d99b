/*
 * Failures of a messages load are only logged at verbose level. There is no resend, no callback
 * and no postNetworkAvailable() call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class MessagesErrorListener implements Response.ErrorListener {

	final MessagesRequest owner;

	MessagesErrorListener(MessagesRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		Log.v("WSRDynamicMessagesVolley", "Dynamic Messages not loaded!");

	}

}
