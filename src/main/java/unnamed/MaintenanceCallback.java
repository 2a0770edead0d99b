/*
 * Receives a maintenance message for ConnectionStatusPresenter. A non-empty string becomes the
 * presenter's errorMessage and is stored under connectivity_error_message. With retry set, the
 * message is shown on either outcome, on error using whatever getErrorMessage already holds. A
 * null or empty reply returns early and leaves loadingIndicator set.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;

class MaintenanceCallback implements RequestCallback {
	final ConnectionStatusPresenter controller;
	final boolean retry;

	MaintenanceCallback(ConnectionStatusPresenter presenter, boolean shouldRetry) {
		controller = presenter;
		retry = shouldRetry;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
		if (response == null)
			return;

		String message = (String) response;

		if (null == message || message.isEmpty())
			return;

		controller.errorMessage = message;
		// save it in the preferences
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(controller.activity).edit();
		prefs.putString("connectivity_error_message", message);
		// apply writes to disk in the background, unlike commit.
		prefs.apply();

		if (retry)
			controller.showErrorMessage(controller.getErrorMessage());

		// clear the loading indicator
		controller.loadingIndicator = null;
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		if (retry)
			controller.showErrorMessage(controller.getErrorMessage());

		controller.loadingIndicator = null;
		Log.e("BaseMainActivity", "Couldn't get maintenance message. status code " + destination.getPriority());
	}
}
