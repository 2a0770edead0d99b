/*
 * Turns a response sequence code into a warning dialog. handleResponse handles only code 4020. For
 * that code it reads the street field as a GMT timestamp to show the minutes remaining, and falls
 * back to a generic message when the field is missing or cannot be parsed. The return value tells
 * the caller whether a dialog was raised. showErrorDialog posts a ShowErrorDialogTask to the UI
 * thread.
 */
package unnamed;

import com.evdatia.driver.R;
import android.app.Activity;

import com.evdatia.driver.views.EvdaTiaDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ErrorDialogHelper {

	/**
	 * The most recently created error dialog, written by ShowErrorDialogTask on the UI thread.
	 */
	static EvdaTiaDialog currentDialog;

	public static boolean handleResponse(Activity activity, Destination response) {
		boolean result = true;
		switch (response.getSequence()) {
			case 4020:
				if (response.getStreet() == null) {
					showErrorDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.err_begin_prereserved_future),
							activity.getString(R.string.ok_pick_up), activity.getString(R.string.cancel));
				} else {
					// The Z is a literal in the pattern, so the zone comes only from the
					// setTimeZone call below.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
					sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
					Date dt = null;
					try {
						if (response.getStreet() instanceof String) dt = sdf.parse(response.getStreet());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (dt != null) {
						// Whole minutes until dt, truncated toward zero: 90 seconds ahead gives 1,
						// 30 seconds gives 0, which the next line raises to 1.
						int min = (int) ((dt.getTime() - System.currentTimeMillis()) / 1000 / 60);
						if (min == 0) min = 1;
						showErrorDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.err_begin_prereserved_future_soon, String.valueOf(min)),
								activity.getString(R.string.ok_pick_up), activity.getString(R.string.cancel));
					} else {
						showErrorDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.err_begin_prereserved_future),
								activity.getString(R.string.ok_pick_up), activity.getString(R.string.cancel));
					}
				}
				break;
			default:
				// Any other code shows nothing and reports false.
				result = false;
		}
		return result;
	}

	public static void showErrorDialog(Activity activity, String title, String message, String acceptButtonText, String declineButtonText) {
		activity.runOnUiThread(new ShowErrorDialogTask(activity, title, message, acceptButtonText, declineButtonText));
	}

}
